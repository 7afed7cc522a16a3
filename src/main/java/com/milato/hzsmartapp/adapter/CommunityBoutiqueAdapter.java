/*
 * Shows featured topics as rows with a title, a read count and a cover image, loaded through the
 * shared XGlideUtil instance. The constructor sets up that instance's transforms, and
 * onBindViewHolder applies getTransform4 to every cover load. Clicks are reported with the tapped
 * position and entity to an optional AdapterCallback. setDataSource replaces the rows;
 * addDataSource appends to them.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.ADImageEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.util.ArrayList;

/**
 * 社区精选列表适配器
 */
public class CommunityBoutiqueAdapter extends RecyclerView.Adapter<CommunityBoutiqueAdapter.BoutiqueHolder> implements View.OnClickListener {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<TopicEntity> list = null;

    private AdapterCallback<TopicEntity> listener = null;

    public CommunityBoutiqueAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        list = new ArrayList<>();
        // Runs before any bind, because onBindViewHolder asks the same instance for getTransform4.
        XGlideUtil.getInstance().initTransform(mContext.getApplicationContext());
    }

    @Override
    public BoutiqueHolder onCreateViewHolder(ViewGroup parent, int type) {
        View mView = mInflater.inflate(R.layout.follow_boutique_item_layout, parent, false);
        BoutiqueHolder mHolder = new BoutiqueHolder(mView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(BoutiqueHolder holder, int p) {
        TopicEntity mEntity = list.get(p);
        holder.tv_name.setText(mEntity.getTitle());
        String follow = mContext.getString(R.string.boutique_read_num);
        // Every {0} in the string resource becomes the count; a read count of 12 puts "12" in its
        // place.
        follow = follow.replace("{0}", mEntity.getReadCount() + "");
        holder.tv_follownum.setText(follow);
        if (mEntity.getUploadFiles() != null && mEntity.getUploadFiles().size() > 0) {
            // Only the first upload file is shown, cast to ADImageEntity for its URL; with no
            // uploads, img_default_3 is loaded with the same transform.
            XGlideUtil.getInstance().loadImage(mContext.getApplicationContext(), holder.iv_icon,
                    ((ADImageEntity) (mEntity.getUploadFiles().get(0))).getFileUrl(), R.drawable.img_default_3, XGlideUtil.getInstance().getTransform4());
        } else {
            XGlideUtil.getInstance().loadImageWithNoCache(mContext.getApplicationContext(), holder.iv_icon, R.drawable.img_default_3, XGlideUtil.getInstance().getTransform4());
        }
        // onClick reads this position back to index the list.
        holder.itemView.setTag(p);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BoutiqueHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_follownum;
        ImageView iv_icon;

        public BoutiqueHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_community_boutique_name);
            tv_follownum = (TextView) itemView.findViewById(R.id.tv_community_boutique_follow);
            iv_icon = (ImageView) itemView.findViewById(R.id.tv_community_boutique_img);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click does nothing; with one, it gets the position and the entity
        // at it.
        if (listener != null) {
            int p = (int) v.getTag();
            listener.onItemClick(p, list.get(p));
        }
    }

    public void setDataSource(ArrayList<TopicEntity> l) {
        list.clear();
        // A null argument keeps the emptied list; otherwise the caller's list is used by
        // reference.
        if (l != null) {
            list = l;
        }
        notifyDataSetChanged();
    }

    public void addDataSource(ArrayList<TopicEntity> l) {
        int index = list.size();
        if (l != null && l.size() > 0) {
            // The new topics go after the existing rows, and index is the position of the first
            // one.
            list.addAll(l);
            notifyItemChanged(index);
        }
    }

    public void setOnAdapterItemListener(AdapterCallback<TopicEntity> cb) {
        listener = cb;
    }
}
