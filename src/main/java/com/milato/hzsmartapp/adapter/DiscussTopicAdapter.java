/*
 * Shows the comments on a topic, each with its author's name and avatar, a relative time and its
 * text, and adds "@" plus the target user's name to replies. User details come from userInfoCache.
 * When a comment's author is not cached, the row shows a placeholder name, its position is
 * recorded in requestCache under the user id, and requestUserInfo is called. addUserInfo() later
 * stores the user and updates the waiting rows in place, finding their views through the string
 * tags set in onBindViewHolder instead of rebinding them. setDataSource clears requestCache along
 * with the list, so positions recorded for an earlier list are dropped.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.CommentEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.TimeUtil;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class DiscussTopicAdapter extends
        RecyclerView.Adapter<DiscussTopicAdapter.DiscussHolder> implements View.OnClickListener
        , CompoundButton.OnCheckedChangeListener {
    String Tag = getClass().getSimpleName();

    public interface OnViewClickListener {
        void onViewClick(View v);
    }

    private LayoutInflater mInflater = null;
    private Context mContext = null;
    private ArrayList<CommentEntity> list = null;
    private TopicEntity mEntity = null;
    private OnViewClickListener listener = null;
    /**
     * Maps a user id to its fetched details; the shown code only adds entries, filled by
     * addUserInfo.
     */
    private HashMap<String, XLUserInfoEntity> userInfoCache = null;
    /**
     * Maps a user id to the row positions that showed a placeholder while waiting for that user's
     * details.
     */
    private HashMap<String, ArrayList<Integer>> requestCache = null;

    public DiscussTopicAdapter(Context mContext, TopicEntity mEntity) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        list = new ArrayList<>();
        this.mEntity = mEntity;
        userInfoCache = new HashMap<>();
        requestCache = new HashMap<>();
    }

    @Override
    public DiscussHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.discuss_topic_item_layout, parent, false);
        DiscussHolder mHolder = new DiscussHolder(mView, viewType);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(DiscussHolder holder, int position) {
        holder.itemView.setOnClickListener(this);
        CommentEntity mCommentEntity = list.get(position);
        // The tag is reset to empty first, so a recycled view tagged for an earlier reply is not
        // updated by addUserInfo with another comment's text.
        holder.iv_item_content.setTag("");
        holder.iv_item_content.setText("" + mCommentEntity.getContent());
        // Only comments with both a comment id and a target user id are treated as replies and get
        // the "@" prefix.
        if (!TextUtils.isEmpty(mCommentEntity.getCommentId())
                && !TextUtils.isEmpty(mCommentEntity.getCommentToUserId())) {
            if (userInfoCache.containsKey(mCommentEntity.getCommentToUserId())) {
                XLUserInfoEntity userInfoEntity = userInfoCache.get(mCommentEntity.getCommentToUserId());
                if (userInfoEntity != null) {
                    if (!TextUtils.isEmpty(userInfoEntity.getNickName())) {
                        holder.iv_item_content.setText("@" + userInfoEntity.getNickName()
                                + " " + mCommentEntity.getContent());
                    } else if (!TextUtils.isEmpty(userInfoEntity.getPhone())) {
                        // mask the middle digits of the phone number
                        if (userInfoEntity.getPhone().length() > 8) {
                            // Characters 4 to 6 of a phone longer than 8 digits are masked; for
                            // example "12345678901" gives "567", which becomes "1234***8901".
                            // Every occurrence of those three characters is replaced.
                            String middleDigits = userInfoEntity.getPhone().substring(4, 7);
                            holder.iv_item_content.setText("@" + userInfoEntity.getPhone().replace(middleDigits, "***") + " "
                                    + mCommentEntity.getContent());
                        } else {
                            holder.iv_item_content.setText("@" + userInfoEntity.getPhone() + " "
                                    + mCommentEntity.getContent());
                        }
                    }
                }
            } else {
                // tagged so addUserInfo() can fill in the reply target later
                holder.iv_item_content.setTag("content" + mCommentEntity.getId());
            }
        }
        holder.iv_item_time.setText(TimeUtil.getInstance()
                .showTimeForNow(mContext, mCommentEntity.getCreateTs()));
        // These tags let addUserInfo find the name view and the row root by position; the icon
        // gets its comment and the root its position under R.id.viewTag, for the click listener to
        // read.
        holder.iv_item_name.setTag("name" + position);
        holder.iv_item_icon.setTag(R.id.viewTag, mCommentEntity);
        holder.cl_root.setTag("root_" + position);
        holder.cl_root.setTag(R.id.viewTag, position);
        holder.iv_item_icon.setOnClickListener(this);
        // The default avatar is loaded first so a recycled row drops its old picture; it is
        // replaced below when a cached user has an avatar URL.
        XGlideUtil.getInstance().loadFixImageWithCircleNoCache(
                mContext.getApplicationContext(), holder.iv_item_icon, R.drawable.img_default_5);
        if (userInfoCache.containsKey(mCommentEntity.getCreateUserId())) {
            XLUserInfoEntity xlUser = userInfoCache.get(mCommentEntity.getCreateUserId());
            if(xlUser!=null){
                // Unlike the reply prefix, only null is checked here, so an empty nickname gives
                // an empty name instead of falling back to the phone.
                if(xlUser.getNickName()!=null){
                    holder.iv_item_name.setText(xlUser.getNickName());
                }else if (xlUser.getPhone() == null) {
                    holder.iv_item_name.setText(mContext.getString(R.string.none));
                }else {
                    if(xlUser.getPhone().length()>8){
                        String middleDigits = xlUser.getPhone().substring(4,7);
                        holder.iv_item_name.setText(xlUser.getPhone().replace(middleDigits,"***"));
                    }else {
                        holder.iv_item_name.setText(xlUser.getPhone());
                    }
                }
                if (xlUser.getAvatarUrl() != null) {
                    LogUtil.E(Tag, "url=" + xlUser.getAvatarUrl());
                    XGlideUtil.getInstance().loadImageWithCircle(
                            mContext.getApplicationContext(), holder.iv_item_icon, xlUser.getAvatarUrl()
                            , R.drawable.img_default_5, 200, 200);
                }
            }
        }else {
            holder.iv_item_name.setText(mContext.getString(R.string.none));
            // remember which positions wait for this user's info
            if (requestCache.containsKey(mCommentEntity.getCreateUserId())) {
                ArrayList<Integer> posList = requestCache.get(mCommentEntity.getCreateUserId());
                // Each position is recorded once per user id, even if the row is bound several
                // times before the details arrive.
                if (!posList.contains(position)) {
                    posList.add(position);
                }
            } else {
                ArrayList<Integer> posList = new ArrayList<>();
                posList.add(position);
                requestCache.put(mCommentEntity.getCreateUserId(), posList);
            }
            // Called on every bind of an uncached author, even while an earlier request for that
            // user is still pending.
            requestUserInfo(mCommentEntity.getCreateUserId());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DiscussHolder extends RecyclerView.ViewHolder {
        ImageView iv_item_icon;
        TextView iv_item_name;
        TextView iv_item_content;
        TextView iv_item_time;
        ConstraintLayout cl_root;

        public DiscussHolder(View itemView, int type) {
            super(itemView);
            iv_item_icon = itemView.findViewById(R.id.iv_discuss_topic_item_icon);
            iv_item_name = itemView.findViewById(R.id.tv_discuss_topic_item_comment_name);
            iv_item_content = itemView.findViewById(R.id.tv_discuss_topic_item_comment_content);
            iv_item_time = itemView.findViewById(R.id.tv_discuss_topic_item_comment_time);
            cl_root = itemView.findViewById(R.id.cl_discuss_topic_item_content);
        }
    }

    /**
     * All four ids forward the same view, so the listener tells them apart by its id; without a
     * listener clicks are ignored.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == R.id.ll_discuss_topic_report) {
                listener.onViewClick(v);
            } else if (v.getId() == R.id.cb_discuss_topic_follow) {
                listener.onViewClick(v);
            } else if (v.getId() == R.id.cl_discuss_topic_item_content) {
                listener.onViewClick(v);
            } else if (v.getId() == R.id.iv_discuss_topic_item_icon) {
                listener.onViewClick(v);
            }

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public void setDataSource(ArrayList<CommentEntity> list) {
        // The passed list's items are copied into the adapter's own list, so later changes to the
        // caller's list don't show here.
        this.list.clear();
        requestCache.clear();
        if (list != null && list.size() > 0)
            this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeDataSourceAfterIndex(int index) {
        // Each pass removes the element at index while later ones shift down, until the size
        // equals index; for example, size 5 and index 2 remove three items and leave items 0 and
        // 1. The view is not notified here.
        for (int i = list.size() - 1; i >= index; i--) {
            if (i >= index) {
                list.remove(index);
            }
        }
    }

    public void addDataSource(ArrayList<CommentEntity> list) {
        // Items are appended and the whole view is refreshed, even when nothing was added.
        if (list != null && list.size() > 0)
            this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addDataSource(CommentEntity item) {
        // A null item adds nothing, but the view is still refreshed.
        if (item != null)
            list.add(item);
        notifyDataSetChanged();
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * mView must contain the rows, as the RecyclerView does, because findViewWithTag searches only
     * its subtree; rows not currently attached pick up the cached details when they are next
     * bound.
     */
    public void addUserInfo(XLUserInfoEntity entity, View mView) {
        if (entity != null) {
            userInfoCache.put(entity.getId(), entity);
            if (requestCache.containsKey(entity.getId())) {
                ArrayList<Integer> list = requestCache.get(entity.getId());
                for (Integer position : list) {
                    // Positions recorded in requestCache match the "name" and "root_" tags set at
                    // bind time.
                    View view1 = mView.findViewWithTag("name" + position);
                    View view2 = mView.findViewWithTag("root_" + position);
                    if (view1 != null) {
                        TextView tv_name = (TextView) view1;
                        if (entity.getNickName() != null) {
                            tv_name.setText(entity.getNickName());
                        } else if (entity.getPhone() != null) {
                            if (entity.getPhone().length() > 8) {
                                String middleDigits = entity.getPhone().substring(4, 7);
                                tv_name.setText(entity.getPhone().replace(middleDigits, "***"));
                            } else {
                                tv_name.setText(entity.getPhone());
                            }
                        }
                    }
                    if (view2 != null) {
                        View view3 = view2.findViewById(R.id.iv_discuss_topic_item_icon);
                        if (view3 != null) {
                            ImageView iv_icon = (ImageView) view3;
                            XGlideUtil.getInstance().loadImageWithCircle(
                                    mContext.getApplicationContext(), iv_icon
                                    , entity.getAvatarUrl(), R.drawable.img_default_5, 200, 200);
                        }
                    }
                }
                // The pending entry is dropped once its rows are updated; later binds read the
                // user from userInfoCache.
                requestCache.remove(entity.getId());
            }
            if (!TextUtils.isEmpty(entity.getId())) {
                // Also fills in the "@" prefix on replies whose content view was tagged because
                // the target user was not cached at bind time.
                for (CommentEntity commentEntity : this.list) {
                    // Ids are compared without regard to case.
                    if (entity.getId().equalsIgnoreCase(commentEntity.getCommentToUserId())) {
                        View view = mView.findViewWithTag("content"+ commentEntity.getId());
                        if (view != null) {
                            TextView tv_content = (TextView) view;
                            if(!TextUtils.isEmpty(entity.getNickName())){
                                tv_content.setText("@" + entity.getNickName()
                                        + " " + commentEntity.getContent());
                            }else if (!TextUtils.isEmpty(entity.getPhone())) {
                                if (entity.getPhone().length() > 8) {
                                    String middleDigits = entity.getPhone().substring(4, 7);
                                    tv_content.setText("@" + entity.getPhone().replace(middleDigits, "***") + " "
                                            + commentEntity.getContent());
                                } else {
                                    tv_content.setText("@" + entity.getPhone() + " "
                                            + commentEntity.getContent());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void requestUserInfo(String uid) {

    }

    public CommentEntity getCommentEntityByIndex(int index) {
        // Returns null for an index outside the list.
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
