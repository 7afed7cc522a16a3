/*
 * Lists the users the current user follows, each row with a round avatar, a nickname and a
 * relation label that reads mutual or followed. A tap on the relation label goes to the
 * AdapterCallback with the row's current position and entity. The caller can then call remove with
 * that index to drop the row with an item animation. The rows live in one list shared with the
 * caller: clear empties it, clear(newList) replaces it and addData appends.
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

public class MyAttentionAdapter extends RecyclerView.Adapter<MyAttentionAdapter.MyViewHolder> implements View.OnClickListener {

    private ArrayList<RelationEntity> list = null;
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private MyViewHolder mHolder = null;
    private AdapterCallback<RelationEntity> callback = null;


    /**
     * The caller's list is kept, not copied, so later changes to it show up here; a null list
     * becomes a new empty one.
     */
    public MyAttentionAdapter(Context mContext, ArrayList<RelationEntity> list) {
        this.mContext = mContext;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);

        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
    }

    @Override
    public @NonNull
    MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View mView = mInflater.inflate(R.layout.my_attention_item_layout, viewGroup, false);
        mHolder = new MyViewHolder(mView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        RelationEntity entity = list.get(position);

        // An empty avatar URL sets the default image directly, which also replaces any image left
        // on a recycled holder.
        if (!TextUtils.isEmpty(entity.getAvatarUrl())) {
            XGlideUtil.getInstance().loadImageWithCircle(mContext.getApplicationContext(), myViewHolder.iv_icon, entity.getAvatarUrl(), R.drawable.img_default_5);
        } else {
            myViewHolder.iv_icon.setImageResource(R.drawable.img_default_5);
        }

        if (!TextUtils.isEmpty(entity.getNickName())) {
            myViewHolder.tv_name.setText(entity.getNickName());
        } else {
            myViewHolder.tv_name.setText("");
        }

        if (entity.isCrosssFriend()) {
            myViewHolder.tv_relation.setText(R.string.attention_each_other);
        } else {
            myViewHolder.tv_relation.setText(R.string.followed);
        }

        // Only the relation label is clickable, not the whole row. Its tag carries the holder, so
        // the position is read at tap time and stays right after a row above is removed.
        myViewHolder.tv_relation.setOnClickListener(this);
        myViewHolder.tv_relation.setTag(myViewHolder);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon = null;
        TextView tv_name = null;
        TextView tv_relation = null;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_icon = itemView.findViewById(R.id.iv_my_attention_icon);
            tv_name = itemView.findViewById(R.id.tv_my_attention_name);
            tv_relation = itemView.findViewById(R.id.tv_my_attention_relation);
        }
    }

    @Override
    public void onClick(View v) {
        // The adapter is the click listener, so the id check confirms the tap came from a relation
        // label.
        if (v.getId() == R.id.tv_my_attention_relation) {
            if (callback != null) {
                int index = ((MyViewHolder) v.getTag()).getAdapterPosition();
                // The callback receives the view id, the row index and the entity. A row that is
                // being removed has no position any more.
                if (index != RecyclerView.NO_POSITION) {
                    callback.onViewClick(v.getId(), index, list.get(index));
                }
            }
        }
    }


    /**
     * 清空数据源
     */
    public void clear() {
        // Refreshes only when there was something to remove.
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 用新的数据源替换旧的数据源
     *
     * @param newList 数据源
     */
    public void clear(ArrayList<RelationEntity> newList) {
        // A null or empty newList changes nothing and leaves the old rows in place, so this method
        // cannot be used to empty the list.
        if (list != null && newList != null && newList.size() > 0) {
            list.clear();
            list.addAll(newList);
            notifyDataSetChanged();
        }
    }


    /**
     * 删除指定下标的数据
     *
     * @param index
     */
    public void remove(int index) {
        if (list != null && list.size() > 0) {
            // Negative or out-of-range indices are ignored. notifyItemRemoved animates just that
            // row away instead of rebinding every row.
            if (index > -1 && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    /**
     * 在list集合尾部添加新的数据
     */
    public void addData(ArrayList<RelationEntity> newList) {
        // New rows are appended after the current ones; empty input triggers no refresh.
        if (newList != null && newList.size() > 0) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(newList);

            notifyDataSetChanged();
        }
    }


    public void setAdapterClickListener(AdapterCallback<RelationEntity> callback) {
        // A null callback is ignored, so any earlier callback stays set.
        if (callback != null) {
            this.callback = callback;
        }
    }

}
