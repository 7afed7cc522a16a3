/*
 * Lists followed communities and always ends with one extra footer row for adding a community. The
 * footer is backed by a shared placeholder CommunityEntity appended in the constructor and again
 * by setDataSource, and getItemViewType treats the last position as the footer, so the list is
 * never empty and real entries sit at positions 0 to size-2. Clicks come back through onClick: the
 * footer's add button calls the callback's onViewClick with its id, while a normal row calls
 * onItemClick with its position and entity.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.util.ArrayList;

public class MyFollowAdapter extends RecyclerView.Adapter<MyFollowAdapter.FollowHolder> implements View.OnClickListener{

    private LayoutInflater mInflater = null;
    private ArrayList<CommunityEntity> mList = null;
    /**
     * Holds the view inflated in onCreateViewHolder until it is wrapped in a holder.
     */
    private View mView = null;
    private CommunityEntity entity = null;
    private Context mContext = null;
    private AdapterCallback<CommunityEntity> listener = null;
    private final int Type_Normal = 0;
    private final int Type_Footer = 1;
    private int type = Type_Normal;
    /**
     * Placeholder entity backing the footer row; it carries no community data.
     */
    private CommunityEntity objEntity = null;
    public MyFollowAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
        objEntity = new CommunityEntity();
        mList.add(objEntity);
    }

    @Override
    public FollowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == Type_Normal){
            mView = mInflater.inflate(R.layout.community_item_myfollow_layout, parent, false);
        } else if(viewType == Type_Footer){
            mView = mInflater.inflate(R.layout.add_community_item_layout, parent, false);
        }
        FollowHolder mHolder = new FollowHolder(mView, viewType);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(FollowHolder holder, int position) {
        entity = mList.get(position);
        // Removes any listener from the root view first; only normal rows put one back, so in a
        // footer row only rl_item reacts to clicks.
        holder.itemView.setOnClickListener(null);
        if(getItemViewType(position) == Type_Normal){
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
            // Without an upload file the default icon is shown.
            if(entity.getUploadFile() != null){
                XGlideUtil.getInstance().loadImageWithCircle(mContext.getApplicationContext(), holder.iv_icon, entity.getUploadFile().getFileUrl(), R.drawable.img);
            } else {
                holder.iv_icon.setImageResource(R.drawable.img);
            }
            holder.tv_name.setText(entity.getSubject());
            holder.tv_describe.setText(entity.getContent());
            // The number is joined to an empty string so setText receives text and not an int that
            // it would read as a resource id.
            holder.tv_topicNum.setText(""+entity.getPublishCount());
            // A zero new-share count hides the badge; otherwise each {0} in the update_number
            // string is replaced by the count, e.g. a count of 3 puts 3 in its place.
            if(entity.getNewShareCount() == 0){
                holder.tv_updateNum.setVisibility(View.GONE);
            } else {
                holder.tv_updateNum.setVisibility(View.VISIBLE);
                String newStr = mContext.getString(R.string.update_number);
                newStr = newStr.replace("{0}", "" + entity.getNewShareCount());
                holder.tv_updateNum.setText(newStr);
            }
            holder.tv_followNum.setText("" + entity.getSubscribeCount());
        } else {
            holder.rl_item.setTag(position);
            holder.rl_item.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        type = Type_Normal;
        // With one item (only the footer) position 0 is the footer; with three items positions 0
        // and 1 are normal and 2 is the footer.
        if(position == getItemCount() - 1){
            type = Type_Footer;
        }
        return type;
    }


    @Override
    public void onClick(View v) {
        // The footer's tag and listener are on rl_item, whose id is checked here, and the entity
        // passed on is the placeholder.
        if(v.getId() == R.id.rl_add_community_item){
            if(listener != null){
                int pos = (Integer)v.getTag();
                listener.onViewClick(R.id.rl_add_community_item, mList.get(pos));
            }
        } else {
            if(listener != null) {
                int pos = (Integer) v.getTag();
                listener.onItemClick(pos, mList.get(pos));
            }
        }
    }

    class FollowHolder extends RecyclerView.ViewHolder{
        ImageView iv_icon = null;
        TextView tv_name = null;
        TextView tv_describe = null;
        TextView tv_topicNum = null;
        TextView tv_followNum = null;
        TextView tv_updateNum = null;
        RelativeLayout rl_item = null;

        public FollowHolder(View itemView, int itemType) {
            super(itemView);
            if(itemType == Type_Normal) {
                iv_icon = itemView.findViewById(R.id.iv_community_item_myfollow_icon);
                tv_name = itemView.findViewById(R.id.tv_community_item_myfollow_name);
                tv_describe = itemView.findViewById(R.id.tv_community_item_myfollow_describe);
                tv_topicNum = itemView.findViewById(R.id.tv_community_item_myfollow_count);
                tv_followNum = itemView.findViewById(R.id.tv_community_item_myfollow_follownum);
                tv_updateNum = itemView.findViewById(R.id.tv_community_item_myfollow_follow);
            } else if(itemType == Type_Footer){
                rl_item = itemView.findViewById(R.id.rl_add_community_item);
            }
        }
    }

    /**
     * Copies the given items and then re-appends the placeholder so the footer stays last; null or
     * empty input leaves only the footer.
     */
    public void setDataSource(ArrayList<CommunityEntity> list){
        mList.clear();
        if(list != null && list.size() > 0){
            mList.addAll(list);
        }
        mList.add(objEntity);
        notifyDataSetChanged();
    }

    /**
     * Null is accepted and simply stops clicks from being reported, since onClick checks for it.
     */
    public void setOnViewClickListener(AdapterCallback<CommunityEntity> listener){
        this.listener = listener;
    }
}
