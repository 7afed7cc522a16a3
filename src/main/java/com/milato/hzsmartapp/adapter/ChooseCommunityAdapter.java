/*
 * Shows communities, each with an icon, name, description, topic and follower counts and a check
 * box, and lets exactly one be chosen. Each check box is tagged with its position, so a click on a
 * row can tick it and untick the previous choice on the RecyclerView directly, without rebinding.
 * The choice is also stored in each entity's choose flag, so rows bound later show it. chooseIndex
 * and lastchooseIndex track the current and previous choice, and getChooseEntity reads the chosen
 * entity from them. setDataSource resets both indexes; addDataSource appends without touching
 * them.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.util.ArrayList;

/**
 * 选择社区
 */
public class ChooseCommunityAdapter extends RecyclerView.Adapter<ChooseCommunityAdapter.CommunityHolder> implements View.OnClickListener {

    private LayoutInflater mInflater = null;
    private ArrayList<CommunityEntity> list = null;
    private Context mContext = null;
    private CircleCrop mCircleCrop = null;

    private int selectIndex = -1;
    /**
     * Both indexes hold a position in the list, or -1 for none; lastchooseIndex is the row whose
     * check must be cleared when another row is chosen.
     */
    private int chooseIndex = -1;
    private int lastchooseIndex = -1;

    /**
     * onClick searches this view for tagged check boxes that are on screen.
     */
    private RecyclerView rv_list = null;

    public ChooseCommunityAdapter(Context context, RecyclerView rv) {
        mInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        mContext = context;
        mCircleCrop = new CircleCrop();
        rv_list = rv;
    }

    @Override
    public CommunityHolder onCreateViewHolder(ViewGroup parent, int type) {
        View mView = mInflater.inflate(R.layout.choose_community_item_layout, parent, false);
        CommunityHolder mHolder = new CommunityHolder(mView, type);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(CommunityHolder holder, int p) {
        // The row's position, read back as chooseIndex in onClick.
        holder.itemView.setTag(p);
        holder.itemView.setOnClickListener(this);
        CommunityEntity mEntity = list.get(p);
        // The counts are converted to text by concatenation, so setText is not given a bare int.
        holder.tv_unfollow_topicnums.setText(mEntity.getPublishCount() + "");
        holder.tv_unfollow_follownums.setText(mEntity.getSubscribeCount() + "");
        holder.tv_unfollow_describe.setText(mEntity.getContent());
        holder.tv_unfollow_name.setText(mEntity.getSubject());
        if (mEntity.getUploadFile() != null) {
            XGlideUtil.getInstance().loadImageWithCircle(mContext.getApplicationContext(), holder.iv_unfollow_icon, mEntity.getUploadFile().getFileUrl(),R.drawable.img);
        } else {
            XGlideUtil.getInstance().loadImageWithNoCache(mContext.getApplicationContext(), holder.iv_unfollow_icon,R.drawable.img);
        }
        // The tag "choose-" plus the position lets onClick find and tick this check box while it
        // is visible; rows off screen pick up the entity's choose flag when bound again.
        holder.cb_choose.setTag("choose-" + p);
        holder.cb_choose.setChecked(mEntity.isChoose());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_community_item_root://点击了item
                chooseIndex = (int) v.getTag();
                // Clicking the already chosen row changes nothing, so it cannot be unticked this
                // way. Example: choosing row 2 and then row 5 sets row 5 chosen and row 2
                // unchosen, and 5 becomes lastchooseIndex.
                if (chooseIndex != lastchooseIndex) {
                    CheckBox cb_choose;
                    if (chooseIndex != -1) {
                        list.get(chooseIndex).setChoose(true);
                        View view = rv_list.findViewWithTag("choose-" + chooseIndex);
                        // The view is null when the row is scrolled off screen; the entity flag
                        // set above still shows when it is bound.
                        if (view != null) {
                            cb_choose = (CheckBox) view;
                            cb_choose.setChecked(true);
                        }
                    }
                    if (lastchooseIndex != -1) {
                        list.get(lastchooseIndex).setChoose(false);
                        View view = rv_list.findViewWithTag("choose-" + lastchooseIndex);
                        if (view != null) {
                            cb_choose = (CheckBox) view;
                            cb_choose.setChecked(false);
                        }
                    }
                    lastchooseIndex = chooseIndex;
                }
                break;
        }
    }

    /**
     * 设置数据
     */
    public void setDataSource(ArrayList<CommunityEntity> l) {
        // Empties the current list, then takes the caller's list by reference if it is non-empty.
        // Otherwise the emptied list stays. The chosen row belonged to the old list, so no row is
        // chosen afterwards.
        list.clear();
        chooseIndex = -1;
        lastchooseIndex = -1;
        if (l != null && l.size() > 0) {
            list = l;
        }
        notifyDataSetChanged();
    }

    /**
     * 增加数据
     */
    public void addDataSource(ArrayList<CommunityEntity> l) {
        // The new items start at this index, just after the existing ones.
        int index = list.size();
        if (l != null && l.size() > 0) {
            list.addAll(index, l);
            notifyItemChanged(index);
        }
    }

    /**
     * 获取点击时数据
     */
    public CommunityEntity getEntityByIndex(int p) {
        // Negative or too-large positions give null instead of throwing.
        if (p >= 0 && p < list.size()) {
            return list.get(p);
        }
        return null;
    }

    /**
     * 修改关注状态
     */
    public void changeFollowStatus() {
        if (list != null && selectIndex >= 0) {
            list.get(selectIndex).setSubscribeStatus(1);
            notifyItemChanged(selectIndex);
        }
    }

    /**
     * 获取选中的数据
     */
    public CommunityEntity getChooseEntity() {
        // Null until a row of the current list has been clicked.
        if (chooseIndex != -1) {
            return list.get(chooseIndex);
        }
        return null;
    }

    class CommunityHolder extends RecyclerView.ViewHolder {
        ImageView iv_unfollow_icon;
        TextView tv_unfollow_name;
        TextView tv_unfollow_describe;
        TextView tv_unfollow_topicnums;
        TextView tv_unfollow_follownums;
        CheckBox cb_choose;

        public CommunityHolder(View itemView, int type) {
            super(itemView);
            iv_unfollow_icon = (ImageView) itemView.findViewById(R.id.iv_community_item_normal_icon);
            tv_unfollow_name = (TextView) itemView.findViewById(R.id.tv_community_item_normal_name);
            tv_unfollow_describe = (TextView) itemView.findViewById(R.id.tv_community_item_normal_describe);
            tv_unfollow_topicnums = (TextView) itemView.findViewById(R.id.tv_community_item_normal_count);
            tv_unfollow_follownums = (TextView) itemView.findViewById(R.id.tv_community_item_normal_follownum);
            cb_choose = (CheckBox) itemView.findViewById(R.id.cb_choose_commuity);
        }
    }
}
