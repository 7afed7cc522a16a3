/*
 * Shows a list of RelationEntity fans in a RecyclerView, each row with a circular avatar or
 * default image, a nickname and a relation label that is visible only for mutual followers. Taps
 * on that label go through onClick, which reads the row position stored as the label's tag and
 * hands the view id, position and entity to the registered AdapterCallback. The public mutators
 * change the shared list in place and then issue the matching notify call so the RecyclerView
 * stays in step with the data.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.RelationEntity;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.util.ArrayList;

/**
 * 我的粉丝adapter
 */

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.MyViewHolder> implements View.OnClickListener{
    private ArrayList<RelationEntity> list = null;
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private MyViewHolder mHolder = null;
    private AdapterCallback<RelationEntity> callback = null;

    /**
     * A non-null list is kept by reference, so changes made through this adapter also change the
     * caller's list; null starts the adapter with its own empty list.
     */
    public MyFansAdapter(Context context, ArrayList<RelationEntity> list){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        if(list != null){
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = mInflater.inflate(R.layout.my_fans_item_layout, viewGroup, false);
        mHolder = new MyViewHolder(mView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        RelationEntity entity = list.get(i);
        //1.显示头像
        if(!TextUtils.isEmpty(entity.getAvatarUrl())){
            XGlideUtil.getInstance().loadImageWithCircle(mContext.getApplicationContext(), myViewHolder.iv_icon, entity.getAvatarUrl(), R.drawable.img_default_5);
        } else {
            myViewHolder.iv_icon.setImageResource(R.drawable.img_default_5);
        }

        //2.显示昵称
        if(!TextUtils.isEmpty(entity.getNickName())){
            myViewHolder.tv_name.setText(entity.getNickName());
        } else {
            // The text is reset to empty rather than left alone, because the holder may be
            // recycled from another row.
            myViewHolder.tv_name.setText("");
        }

        //3. 显示双向关注或者互粉
        if(entity.isCrosssFriend()){
            myViewHolder.tv_relation.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.tv_relation.setVisibility(View.GONE);
        }

        // The adapter itself is the single listener for every row, so the position tag is what
        // lets onClick find the right entity.
        myViewHolder.tv_relation.setOnClickListener(this);
        myViewHolder.tv_relation.setTag(i);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_my_fans_relation){
            if(callback != null){
                // The tag is the position stored in onBindViewHolder, unboxed from Integer.
                int pos = (int)v.getTag();
                callback.onViewClick(v.getId(), pos, list.get(pos));
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_icon = null;
        TextView tv_name = null;
        TextView tv_relation = null;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.tv_my_fans_icon);
            tv_name = itemView.findViewById(R.id.tv_my_fans_name);
            tv_relation = itemView.findViewById(R.id.tv_my_fans_relation);
        }
    }

    /**
     * Does nothing and sends no notification when the list is already empty.
     */
    public void clear() {
        if(list != null && list.size() > 0){
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents with mList, but a null or empty mList leaves the current items
     * unchanged rather than clearing them.
     */
    public void clear(ArrayList<RelationEntity> mList) {
        if(list != null && mList != null && mList.size() > 0){
            list.clear();
            list.addAll(mList);
            notifyDataSetChanged();
        }
    }

    /**
     * Positions outside 0 to size-1 are ignored; a valid one removes the item and notifies only
     * that row's removal.
     */
    public void remove(int pos) {
        if(list != null && list.size() > 0 && pos > -1 && pos < list.size()){
            list.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    public void addData(ArrayList<RelationEntity> mList) {
        if(mList != null && mList.size() > 0){
            if(list == null){
                list = new ArrayList<>();
            }
            list.addAll(mList);
            notifyDataSetChanged();
        }
    }

    /**
     * A null listener is ignored, so a callback already set stays in place.
     */
    public void setAdapterClickListener(AdapterCallback<RelationEntity> listener) {
        if(listener != null){
            callback = listener;
        }
    }

    /**
     * Marks the entry as no longer a mutual follower and rebinds only that row, which hides its
     * relation label.
     */
    public void cancelAttention(int pos) {
        if(list != null && list.size() > 0 && pos > -1 && pos < list.size()){
            list.get(pos).setCrosssFriend(false);
            notifyItemChanged(pos);
        }
    }

}
