/*
 * Renders topic posts in a RecyclerView. Each bind fills in the media (a video frame or the first
 * image), title, time, city, tags and counters, the author's name and avatar, and a follow or
 * delete control depending on whether the logged-in user wrote the post. Author details come from
 * userInfoCache. On a miss, the bind records the row position in requestCache under the author id
 * and calls requestUserInfo, and addUserInfo later stores the user and rebinds each recorded
 * position. Clicks on four controls store the row in selectIndex before calling the callback, and
 * the update, delete and getSelectItem methods act on that index, so they rely on an earlier
 * click.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.entity.ADImageEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.support.WrapLinearLayout;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.NumUtil;
import com.milato.hzsmartapp.util.TimeUtil;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.TopicHolder> implements View.OnClickListener{

    /**
     * Used as the log tag.
     */
    String Tag = this.getClass().getSimpleName();
    private ArrayList<TopicEntity> list = null;
    private LayoutInflater mInflater = null;
    private Context mContext = null;
    private View mView = null;
    private TopicHolder mHolder = null;
    private AdapterCallback mItemClick = null;
    /**
     * Author details keyed by user id. Rows whose author id is a key here take their name and
     * avatar from the stored entity.
     */
    private HashMap<String, XLUserInfoEntity> userInfoCache = null;
    /**
     * Maps an author id to the adapter positions that were bound while that author's details were
     * missing. The positions are indexes as of bind time.
     */
    private HashMap<String,ArrayList<Integer>> requestCache = null; //请求不到的 需要缓存起来
    /**
     * Ids of the topics liked through this list. The topic data carries no liked state, so each
     * bind checks the like box from here.
     */
    private HashSet<String> likeCache = null;
    /**
     * Stays -1 until the first handled click.
     */
    private int selectIndex = -1;

    public TopicListAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        list = new ArrayList<>();
        userInfoCache = new HashMap<>();
        requestCache = new HashMap<>();
        likeCache = new HashSet<>();
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both fields are overwritten on every creation, so they only ever refer to the most
        // recently created holder.
        mView = mInflater.inflate(R.layout.topic_item_layout, parent, false);
        mHolder = new TopicHolder(mView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(TopicHolder holder, int position) {
        TopicEntity mEntity = list.get(position);

        holder.cl_item.setTag(position);
        holder.cl_item.setOnClickListener(this);
        holder.rl_follow.setTag(position);
        holder.ll_like.setTag(position);
        holder.ll_like.setOnClickListener(this);
        // String tags such as "like-2" and "likenum-2" let updateItemByIndex(View,int) find this
        // row's views from a root view.
        holder.cb_like.setTag("like-"+position);
        // The check state is restored from likeCache on every bind, so a liked row stays checked
        // after recycling.
        holder.cb_like.setChecked(likeCache.contains(mEntity.getId()));
        holder.tv_likenum.setTag("likenum-"+position);
        holder.tv_replynum.setTag("replynum-"+position);
        holder.cb_follow.setTag("follow-"+position);
        holder.tv_delete.setTag(position);

        // With a null file list both the video and cover views are hidden.
        if (mEntity.getUploadFiles() !=null){
            boolean isVideo = false;
            // A file counts as video when its trimmed, lower-cased type occurs inside a
            // lower-cased Config.VideoSuffix entry (lastIndexOf > -1). The break only leaves the
            // inner loop, but isVideo stays true once set.
            for (String sub:Config.VideoSuffix){
                for(ADImageEntity entity:mEntity.getUploadFiles()){
                    if(entity.getFileType()!=null && sub.toLowerCase().lastIndexOf(entity.getFileType().toLowerCase().trim()) > -1){
                        isVideo = true;
                        break;
                    }
                }
            }
            if (isVideo){
                holder.cl_video.setVisibility(View.VISIBLE);
                holder.iv_imgs_cover.setVisibility(View.GONE);
                boolean isfinish = false;

                // Looks for the first file whose type occurs inside a Config.ImgSuffix entry and
                // uses it as the video frame. Neither side is lower-cased here. The isfinish flag
                // also breaks the outer loop.
                for (int i=0;i<mEntity.getUploadFiles().size();i++){
                    for (String sub:Config.ImgSuffix){
                        if (mEntity.getUploadFiles().get(i).getFileType()!=null && sub.lastIndexOf(mEntity.getUploadFiles().get(i).getFileType().trim()) > -1){
                            isfinish = true;
                            XGlideUtil.getInstance().loadImage(mContext.getApplicationContext(), holder.iv_videoframe, mEntity.getUploadFiles().get(i).getFileUrl(), R.drawable.img_default_2,R.drawable.img_default_2);
                            break;
                        }
                    }
                    if (isfinish){
                        break;
                    }
                }
                // With no image file, the default drawable is shown so a recycled row does not
                // keep an old frame.
                if (!isfinish){
                    holder.iv_videoframe.setImageResource(R.drawable.img_default_2);
                }

            }else {
                holder.cl_video.setVisibility(View.GONE);
                holder.iv_imgs_cover.setVisibility(View.VISIBLE);
                if(mEntity.getUploadFiles()!=null ){
                    // A non-video post shows the first file's URL whatever its type, and an empty
                    // file list hides the cover.
                    if (mEntity.getUploadFiles().size() > 0){
                        XGlideUtil.getInstance().loadImage(mContext.getApplicationContext(), holder.iv_imgs_cover, mEntity.getUploadFiles().get(0).getFileUrl(), R.drawable.img_default_2,R.drawable.img_default_2);
                    }else{
                        holder.iv_imgs_cover.setVisibility(View.GONE);
                    }
                }
            }
        }else{
            holder.cl_video.setVisibility(View.GONE);
            holder.iv_imgs_cover.setVisibility(View.GONE);
        }

        // A null or blank title hides the content text entirely.
        if(mEntity.getTitle()!=null){
            if (!"".equals(mEntity.getTitle().trim())){
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText(mEntity.getTitle());
            }else{
                holder.tv_content.setVisibility(View.GONE);
            }
        }else{
            holder.tv_content.setVisibility(View.GONE);
        }

        //show time
        holder.tv_time.setText(TimeUtil.getInstance().showTimeForNow(mContext,mEntity.getCreateTs()));
        // A missing or blank city uses INVISIBLE, so the location area keeps its space in the
        // layout.
        if(mEntity.getCity()!=null){
            if (!"".equals(mEntity.getCity().trim())){
                holder.tv_location.setText(mEntity.getCity());
                holder.ll_location_container.setVisibility(View.VISIBLE);
            }else{
                holder.tv_location.setText("");
                holder.ll_location_container.setVisibility(View.INVISIBLE);
            }
        }else{
            holder.tv_location.setText("");
            holder.ll_location_container.setVisibility(View.INVISIBLE);
        }

        // Only the value 1 counts as followed, and any other value shows the follow state. The
        // click listener is set in both branches.
        if (mEntity.getSubscribeStatus() == 1){
            holder.cb_follow.setChecked(true);
            holder.cb_follow.setText(R.string.followed);
            holder.rl_follow.setOnClickListener(this);
        }else{
            holder.cb_follow.setChecked(false);
            holder.cb_follow.setText(R.string.follow);
            holder.rl_follow.setOnClickListener(this);
        }

        // The holder is recycled, so tag views from the previous bind are removed first.
        holder.wll_tags.removeAllViews();
        holder.wll_tags.setVisibility(View.GONE);
        if (mEntity.getLabels()!=null && !"".equals(mEntity.getLabels().trim())){
            String []  tags = mEntity.getLabels().split(",");
            // Every tag is still added, but the container stays GONE for a single tag. For
            // example, "a,b" shows two tags, while "a" adds one hidden view.
            if(tags.length > 1){//2个以上才显示
                holder.wll_tags.setVisibility(View.VISIBLE);
            }
            for (String tag:tags){
                TextView tv_tag = (TextView) mInflater.inflate(R.layout.topic_item_tag2,null,false);
                tv_tag.setText(tag);
                holder.wll_tags.addView(tv_tag);
            }
        }

        // Raw counts are shown here, while updateItemByIndex(View,int) writes the like count
        // through NumUtil formatting.
        holder.tv_likenum.setText(""+mEntity.getSupplyCount());
        holder.tv_replynum.setText(""+mEntity.getCommentCount());
        holder.tv_readnum.setText(""+mEntity.getReadCount());

        holder.tv_delete.setOnClickListener(this);

        // The author id is compared with the logged-in user's id, ignoring case. The author sees
        // delete and others see follow. If either id is missing, both controls are hidden.
        if(UserInfoHelper.getLoginUserInfo()!=null
                && UserInfoHelper.getLoginUserInfo().getId()!=null
                && mEntity.getCreateUserId()!=null){
            if(!(mEntity.getCreateUserId().equalsIgnoreCase(UserInfoHelper.getLoginUserInfo().getId()))){
                holder.rl_follow.setVisibility(View.VISIBLE);
                holder.tv_delete.setVisibility(View.INVISIBLE);
            }else{
                holder.rl_follow.setVisibility(View.INVISIBLE);
                holder.tv_delete.setVisibility(View.VISIBLE);
            }
        }else{
            holder.rl_follow.setVisibility(View.INVISIBLE);
            holder.tv_delete.setVisibility(View.INVISIBLE);
        }

        // Resets the avatar to the default first so a recycled row does not show the previous
        // author's picture.
        XGlideUtil.getInstance().loadImageWithNoCache(mContext.getApplicationContext(), holder.iv_icon, R.drawable.img_default_5);

        if (userInfoCache.containsKey(mEntity.getCreateUserId())){
            XLUserInfoEntity xlUser = userInfoCache.get(mEntity.getCreateUserId());
            if (xlUser!=null){
                if(xlUser.getNickName()!=null){
                    holder.tv_name.setText(xlUser.getNickName());
                }else if(xlUser.getPhone()!=null){
                    // A phone longer than 8 characters has the three characters at indexes 4 to 6
                    // replaced by "***" wherever that substring occurs. For example, "13812345678"
                    // has substring "234" and becomes "1381***5678".
                    if (xlUser.getPhone().length() > 8) {
                        String middleDigits = xlUser.getPhone().substring(4, 7);
                        holder.tv_name.setText(xlUser.getPhone().replace(middleDigits, "***"));
                    } else {
                        holder.tv_name.setText(xlUser.getPhone());
                    }
                }else{
                    // With neither nickname nor phone, the user id is shown.
                    holder.tv_name.setText(xlUser.getId());
                }
                if (xlUser.getAvatarUrl()!=null) {
                    LogUtil.E(Tag, "url=" + xlUser.getAvatarUrl());
                    XGlideUtil.getInstance().loadImageWithCircle(mContext.getApplicationContext(), holder.iv_icon, xlUser.getAvatarUrl(), R.drawable.img_default_5);
                }
            }
        }else{
            // The raw author id is shown until details arrive. A null id shows the text "null".
            holder.tv_name.setText(""+mEntity.getCreateUserId());

            // Positions are kept unique per author, so rebinding the same row does not add it
            // twice.
            if(requestCache.containsKey(mEntity.getCreateUserId())){
                ArrayList<Integer> posList = requestCache.get(mEntity.getCreateUserId());
                if(!posList.contains(position)){
                    posList.add(position);
                }
            }else{
                ArrayList<Integer> posList = new ArrayList<>();
                posList.add(position);
                requestCache.put(mEntity.getCreateUserId(),posList);
            }
            // Called on every miss, including when a request for this author is already pending.
            requestUserInfo(mEntity.getCreateUserId());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {

        // Without a callback, clicks do nothing and selectIndex is not updated.
        if (mItemClick!=null){
            if (v.getId() == R.id.cl_topic_item_container) {
                // The Integer tag set in onBindViewHolder is unboxed back to the row position.
                int position = (int) v.getTag();
                selectIndex = position;
                mItemClick.onViewClick(v.getId(), position);
            } else if (v.getId() == R.id.rl_topic_item_follow_container) {
                int position = (int) v.getTag();
                selectIndex = position;
                mItemClick.onViewClick(v.getId(), position);
            } else if (v.getId() == R.id.ll_topic_item_like_container) {
                int position = (int) v.getTag();
                selectIndex = position;
                mItemClick.onViewClick(v.getId(), position);
            }else if (v.getId() == R.id.tv_topic_item_delete) {
                int position = (int) v.getTag();
                selectIndex = position;
                mItemClick.onViewClick(v.getId(), position);
            }
        }
    }

    class TopicHolder extends RecyclerView.ViewHolder{

        WrapLinearLayout wll_tags = null;
        ConstraintLayout cl_item;//container
        ImageView iv_icon;
        TextView tv_name;
        ImageView iv_imgs_cover;
        TextView tv_content;

        TextView tv_time;
        TextView tv_location;
        LinearLayout ll_location_container;

        CheckBox cb_follow;
        LinearLayout rl_follow;
        TextView tv_delete;

        TextView tv_likenum;
        TextView tv_readnum;
        TextView tv_replynum;

        ConstraintLayout cl_video;
        ImageView iv_videoframe;
        CheckBox cb_like;
        LinearLayout ll_like;

        public TopicHolder(View itemView) {
            super(itemView);

            cl_item  = (ConstraintLayout) itemView.findViewById(R.id.cl_topic_item_container);

            iv_icon  = (ImageView) itemView.findViewById(R.id.iv_topic_item_icon);
            tv_name  = (TextView) itemView.findViewById(R.id.tv_topic_item_name);

            iv_imgs_cover  = (ImageView) itemView.findViewById(R.id.iv_topic_item_imgs_cover);
            tv_content = (TextView) itemView.findViewById(R.id.tv_topic_item_content);

            tv_time  = (TextView) itemView.findViewById(R.id.tv_topic_item_time);
            tv_location = (TextView) itemView.findViewById(R.id.tv_topic_item_location);
            ll_location_container = (LinearLayout) itemView.findViewById(R.id.ll_topic_item_location_container);

            cb_follow = (CheckBox) itemView.findViewById(R.id.cb_topic_item_follow);
            rl_follow = (LinearLayout) itemView.findViewById(R.id.rl_topic_item_follow_container);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_topic_item_delete);

            wll_tags = (WrapLinearLayout)itemView.findViewById(R.id.wll_topic_item_tags_container);

            tv_likenum  = (TextView) itemView.findViewById(R.id.tv_topic_item_like_num);
            tv_readnum  = (TextView) itemView.findViewById(R.id.tv_topic_item_read_num);
            tv_replynum  = (TextView) itemView.findViewById(R.id.cb_topic_item_reply_num);

            cl_video  = (ConstraintLayout) itemView.findViewById(R.id.cl_topic_item_video_container);
            iv_videoframe = (ImageView) itemView.findViewById(R.id.iv_topic_item_video_frame);

            cb_like = (CheckBox) itemView.findViewById(R.id.cb_topic_item_like);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_topic_item_like_container);
        }
    }

    /**
     * A different list clears the current one, and then the caller's list itself becomes the
     * adapter's storage, so later changes to it show up here. A null argument leaves the current
     * list cleared. Passing the same list only refreshes.
     */
    public void setDataSource(ArrayList<TopicEntity> list){
        if (this.list != list) {
            this.list.clear();
        }
        if (list!=null) {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list, which may be a list handed to setDataSource. Null or
     * empty input is ignored without a refresh.
     */
    public void addDataSource(ArrayList<TopicEntity> list){
        this.list.size();
        if (list !=null && list.size() > 0){
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnAdapterItemClick(AdapterCallback<TopicEntity> mItemClick){
        this.mItemClick = mItemClick;
    }

    /**
     * After the user is cached, each recorded position is rebound and now hits the cache. The
     * pending entry is then dropped.
     */
    public void addUserInfo(XLUserInfoEntity entity,View mView){
        if(entity!=null){
            userInfoCache.put(entity.getId(),entity);
             //check  if any fail request user
            if(requestCache.containsKey(entity.getId())){
                ArrayList<Integer> posList = requestCache.get(entity.getId());
                if (posList!=null){
                    for(Integer position:posList){
                        notifyItemChanged(position);
                    }
                }
                requestCache.remove(entity.getId());
            }
        }
    }

    public void requestUserInfo(String uid){

    }

    /**
     * Returns null for any index outside the list.
     */
    public TopicEntity getItemByIndex(int index){
        if (index >=0 && index < list.size()){
            return list.get(index);
        }
        return null;
    }

    /**
     * Changes the selected topic's data and rebinds only that row. A follow sets status 1, and a
     * like adds one to the count without touching likeCache.
     */
    @Deprecated
    public void updateItemByIndex(int vid){
        if(vid == R.id.rl_topic_item_follow_container){
            list.get(selectIndex).setSubscribeStatus(1);
        }else if(vid == R.id.ll_topic_item_like_container){
            int likeCount = list.get(selectIndex).getSupplyCount();
            list.get(selectIndex).setSupplyCount(likeCount+1);
        }
        notifyItemChanged(selectIndex);
    }

    /**
     * Removes the selected topic when the index is in range and refreshes in either case.
     * selectIndex is left as is, so it then refers to the item that moved into that slot.
     */
    public void deleteItemByIndex(){
        if (selectIndex > -1 && selectIndex < list.size()){
            list.remove(selectIndex);
        }
        notifyDataSetChanged();
    }

    /**
     * Updates the row's views directly through their tags instead of rebinding. A follow only
     * changes the data, which shows on the next bind. A like adds one to the count, records the id
     * in likeCache, checks the box and writes the formatted count.
     */
    public void updateItemByIndex(View rootView,int vid){
        View view1 = rootView.findViewWithTag("like-"+selectIndex);
        View view2 = rootView.findViewWithTag("likenum-"+selectIndex);

        if(vid == R.id.rl_topic_item_follow_container){
            list.get(selectIndex).setSubscribeStatus(1);
        }else if(vid == R.id.ll_topic_item_like_container){
            int likeCount = list.get(selectIndex).getSupplyCount();
            list.get(selectIndex).setSupplyCount(likeCount+1);
            likeCache.add(list.get(selectIndex).getId());
            if (view1!=null){
                CheckBox cb_like = (CheckBox)view1;
                cb_like.setChecked(true);
            }
            if (view2!=null){
                TextView tv_likenum = (TextView)view2;
                tv_likenum.setText(NumUtil.getInstance().num2String(list.get(selectIndex).getSupplyCount(),mContext));
            }
        }
    }

    /**
     * Toggles the follow status of every topic by the selected topic's author. For example, if the
     * selected author is followed (1), all of that author's topics are set to 0, and then the
     * whole list is redrawn.
     */
    public void updateItemFollow(View rootView){
        TopicEntity entity = list.get(selectIndex);
        int status = entity.getSubscribeStatus() == 1 ? 0 : 1;
        LogUtil.E(Tag,"0---      ");
        for(int i=0;i<list.size();i++){
            TopicEntity item = list.get(i);
            LogUtil.E(Tag,"1---      "+i);
            if (entity.getCreateUserId().equalsIgnoreCase(item.getCreateUserId())){
                item.setSubscribeStatus(status);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself rather than a copy.
     */
    public ArrayList<TopicEntity> getDataSource(){
        return list;
    }

    /**
     * Returns the last clicked topic, or null if there was none or the index is out of range.
     */
    public TopicEntity getSelectItem(){
        if(selectIndex > -1 && selectIndex < list.size()){
            return list.get(selectIndex);
        }
        return null;
    }
}
