/*
 * Shows community topics in a RecyclerView, picking one of two row layouts for each item from its
 * subscribe status. getItemViewType chooses the layout, onCreateViewHolder inflates it, and the
 * holder looks up only that layout's views; onBindViewHolder then fills them from the entity at
 * the same position. Clicks on rows, and on the follow and delete buttons of unfollowed rows, come
 * back to this adapter. It passes the clicked view's id and the position kept in its tag to the
 * callback. A follow click also stores its position, so a later changeFollowStatus() call can
 * switch that item to the followed layout.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.util.ArrayList;

public class CommunityTopicAdapter extends
        RecyclerView.Adapter<CommunityTopicAdapter.CommunityHolder> implements View.OnClickListener {
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and in the
     * holder constructor, so the two values must stay distinct.
     */
    private int Type_Normal = 1;
    private int Type_Follow = 2;

    private LayoutInflater mInflater = null;
    private AdapterCallback<Object> callback = null;
    private ArrayList<CommunityEntity> list = null;
    private Context mContext = null;
    private CircleCrop mCircleCrop = null;
    /**
     * Position of the last follow-button click, or -1 until one happens; changeFollowStatus()
     * reads it.
     */
    private int selectIndex = -1;

    /**
     * The list starts empty, so getItemCount() is 0 until setDataSource or addDataSource supplies
     * items.
     */
    public CommunityTopicAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        list = new ArrayList<>();
        this.mContext = mContext;
        mCircleCrop = new CircleCrop();
    }

    @Override
    public CommunityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType matching neither code would return null, but getItemViewType only ever yields
        // the two codes.
        CommunityHolder mHolder = null;
        View mView = null;
        if (viewType == Type_Normal) {
            mView = mInflater.inflate(R.layout.community_item_normal_layout,
                    parent, false);
            mHolder = new CommunityHolder(mView, viewType);
        } else if (viewType == Type_Follow) {
            mView = mInflater.inflate(R.layout.community_item_follow_layout,
                    parent, false);
            mHolder = new CommunityHolder(mView, viewType);
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(CommunityHolder holder, int position) {
        // The position is stored as an Integer tag, and onClick casts it back to int; it is the
        // position at bind time.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        CommunityEntity mEntity = list.get(position);
        // Unfollowed rows show both counts, a description and working follow and delete buttons,
        // while followed rows show counts and content with no buttons wired here.
        if (getItemViewType(position) == Type_Normal) {
            // Appending to "" turns the int counts into text; the follow branch uses
            // String.valueOf for the same result.
            holder.tv_unfollow_topicnums.setText(mEntity.getPublishCount() + "");
            holder.tv_unfollow_follownums.setText(mEntity.getSubscribeCount() + "");
            holder.tv_unfollow_describe.setText(mEntity.getContent());
            holder.tv_unfollow_name.setText(mEntity.getSubject());
            // With an upload file, its URL is loaded as a circular image with R.drawable.img as
            // placeholder; without one, that drawable alone is loaded, so a recycled row never
            // keeps an earlier row's icon.
            if (mEntity.getUploadFile() != null) {
                XGlideUtil.getInstance().loadImageWithCircle(
                        mContext.getApplicationContext(), holder.iv_unfollow_icon,
                        mEntity.getUploadFile().getFileUrl(),
                        R.drawable.img);
            } else {
                XGlideUtil.getInstance().loadImageWithNoCache(
                        mContext.getApplicationContext(), holder.iv_unfollow_icon,
                        R.drawable.img);
            }
            // The buttons carry the same position tag as the row, so onClick can tell which item's
            // button was pressed.
            holder.tv_follow.setTag(position);
            holder.tv_follow.setOnClickListener(this);
            holder.tv_delete.setTag(position);
            holder.tv_delete.setOnClickListener(this);
        } else if (getItemViewType(position) == Type_Follow) {
            holder.tv_follow_topicnums.setText(String.valueOf(mEntity.getPublishCount()));
            holder.tv_follow_follownums.setText(String.valueOf(mEntity.getSubscribeCount()));
            holder.tv_follow_name.setText(mEntity.getSubject());
            holder.tv_follow_content.setText(
                    mEntity.getContent());
            if (mEntity.getUploadFile() != null) {
                XGlideUtil.getInstance().loadImageWithCircle(
                        mContext.getApplicationContext(), holder.iv_follow_icon,
                        mEntity.getUploadFile().getFileUrl(),
                        R.drawable.img);
            } else {
                XGlideUtil.getInstance().loadImageWithNoCache(
                        mContext.getApplicationContext(), holder.iv_follow_icon,
                        R.drawable.img);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds views for both layouts, but the constructor sets only the fields for its type and the
     * rest stay null, so binding code must use the fields that match the row's view type.
     */
    class CommunityHolder extends RecyclerView.ViewHolder {
        ImageView iv_unfollow_icon;
        TextView tv_unfollow_name;
        TextView tv_unfollow_describe;
        TextView tv_unfollow_topicnums;
        TextView tv_unfollow_follownums;
        TextView tv_follow, tv_delete;

        ImageView iv_follow_icon;
        TextView tv_follow_name;
        TextView tv_follow_topicnums;
        TextView tv_follow_follownums;
        TextView tv_follow_content;

        public CommunityHolder(View itemView, int type) {
            super(itemView);
            if (type == Type_Normal) {
                iv_unfollow_icon = itemView.findViewById(R.id.iv_community_item_normal_icon);
                tv_unfollow_name = itemView.findViewById(R.id.tv_community_item_normal_name);
                tv_unfollow_describe = itemView.findViewById(R.id.tv_community_item_normal_describe);
                tv_unfollow_topicnums = itemView.findViewById(R.id.tv_community_item_normal_count);
                tv_unfollow_follownums = itemView.findViewById(R.id.tv_community_item_normal_follownum);
                tv_follow = itemView.findViewById(R.id.tv_community_item_normal_follow);
                tv_delete = itemView.findViewById(R.id.tv_community_item_normal_self);
            } else if (type == Type_Follow) {
                iv_follow_icon = itemView.findViewById(R.id.iv_community_item_follow_icon);
                tv_follow_name = itemView.findViewById(R.id.tv_community_item_follow_name);
                tv_follow_topicnums = itemView.findViewById(R.id.tv_community_item_follow_count);
                tv_follow_follownums = itemView.findViewById(R.id.tv_community_item_follow_follownum);
                tv_follow_content = itemView.findViewById(R.id.tv_community_item_follow_describe);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Subscribe status 1 gives the followed layout and any other value the normal one; for
        // example, status 0 yields Type_Normal.
        return list.get(position).getSubscribeStatus() == 1 ? Type_Follow : Type_Normal;
    }

    @Override
    public void onClick(View v) {
        // Each branch casts the tag set at bind time back to an int and reports the view id with
        // it; if no callback is set, clicks are ignored.
        if (v.getId() == R.id.ll_community_item_follow_root) {
            if (callback != null) {
                int position = (int) v.getTag();
                callback.onViewClick(v.getId(), position);
            }
        } else if (v.getId() == R.id.ll_community_item_normal_root) {
            if (callback != null) {
                int position = (int) v.getTag();
                callback.onViewClick(v.getId(), position);
            }
        } else if (v.getId() == R.id.tv_community_item_normal_follow) {
            if (callback != null) {
                int position = (int) v.getTag();
                // remembered so changeFollowStatus() can update this item
                selectIndex = position;
                callback.onViewClick(v.getId(), position);
            }
        } else if (v.getId() == R.id.tv_community_item_normal_self) {
            if (callback != null) {
                int position = (int) v.getTag();
                callback.onViewClick(v.getId(), position);
            }
        }
    }

    public void setAdapterCallback(AdapterCallback<Object> callback) {
        this.callback = callback;
    }

    public void setDataSource(ArrayList<CommunityEntity> list) {
        // The current list object is cleared before the swap, unless it is the list passed in.
        // When the new list has items, the adapter keeps the caller's own list object, so the
        // caller's later edits show here and the next call with another list clears that list.
        if (this.list != list)
            this.list.clear();
        // A null or empty list leaves the old list cleared but still in place, so the view shows
        // no rows.
        if (list != null && list.size() > 0)
            this.list = list;
        notifyDataSetChanged();
    }

    public void addDataSource(ArrayList<CommunityEntity> list) {
        // New items go after the current last one; with 10 items, adding 5 inserts positions 10 to
        // 14 and only that range is notified. A null or empty list changes nothing.
        int index = this.list.size();
        if (list != null && list.size() > 0) {
            this.list.addAll(index, list);
            notifyItemRangeInserted(index, list.size());
        }
    }

    public CommunityEntity getEntityByIndex(int index) {
        // An index outside 0..size-1 returns null instead of throwing.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public void changeFollowStatus() {
        // Acts only after a follow click has set selectIndex, marking that item as followed so it
        // rebinds with the followed layout; selectIndex is not reset, so a repeat call updates the
        // same item again.
        if (list != null && selectIndex >= 0) {
            list.get(selectIndex).setSubscribeStatus(1);
            notifyItemChanged(selectIndex);
        }
    }
}
