/*
 * Shows a grid of local images and videos, each with a check box, using one layout per file type.
 * getItemViewType maps each entity's file type to a view type, and the holder picks its image and
 * check box views from that type. Row clicks pass only the position to the OnAdapterItemClick
 * listener; the check state comes from each entity's selected flag when the row is bound.
 * getSelectFile gathers the selected entities in list order.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.entity.FileEntity;

import java.io.File;
import java.util.ArrayList;

public class ChooseFileAdapter extends RecyclerView.Adapter<ChooseFileAdapter.FileHolder> implements View.OnClickListener {

    String Tag = getClass().getSimpleName();

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<FileEntity> list = null;

    private OnAdapterItemClick mItemClick = null;
    /**
     * Reused across getSelectFile calls rather than created anew on each one.
     */
    private ArrayList<FileEntity> selectList = null;

    public ChooseFileAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        list = new ArrayList<>();
        selectList = new ArrayList<>();
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int type) {
        FileHolder mHolder = null;
        View mView;
        // View type 1 inflates the image layout and 2 the video layout; FileHolder finds its views
        // by comparing the same type with the Img and Video values.
        if (type == 1) {
            mView = mInflater.inflate(R.layout.choose_file_img_item_layout, parent, false);
            mHolder = new FileHolder(mView, type);
        } else if (type == 2) {
            mView = mInflater.inflate(R.layout.choose_file_video_item_layout, parent, false);
            mHolder = new FileHolder(mView, type);
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int p) {
        FileEntity mEntity = list.get(p);
        holder.itemView.setTag(p);
        holder.itemView.setOnClickListener(this);
        if (getItemViewType(p) == Type.FileType.Img.getVal()) {
            holder.cb_select.setChecked(mEntity.isSelected());
            // Images are loaded from the entity's path as a local file.
            Glide.with(mContext).load(new File(mEntity.getPath())).into(holder.iv_img);
        } else if (getItemViewType(p) == Type.FileType.Video.getVal()) {
            holder.cb_select.setChecked(mEntity.isSelected());
            // A null or empty thumbnail skips the load and shows img_default_2. When a load does
            // run, img_default_2 shows while loading and on error.
            if (mEntity.getThumbnail() != null && !"".equals(mEntity.getThumbnail())) {
                Glide.with(mContext).load(mEntity.getThumbnail())
                        .error(R.drawable.img_default_2)
                        .placeholder(R.drawable.img_default_2)
                        .into(holder.iv_img);
            } else {
                // Clearing first cancels any load still pending for a recycled view, so it cannot
                // overwrite the default image set next.
                Glide.with(mContext).clear(holder.iv_img);
                holder.iv_img.setImageResource(R.drawable.img_default_2);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        FileEntity mEntity = list.get(position);
        if (Type.FileType.Img == mEntity.getType()) {
            return Type.FileType.Img.getVal();
        } else if (Type.FileType.Video == mEntity.getType()) {
            return Type.FileType.Video.getVal();
        }
        // Entities with any other file type get the Unknow value.
        return Type.FileType.Unknow.getVal();
    }

    class FileHolder extends RecyclerView.ViewHolder {

        ImageView iv_img;
        CheckBox cb_select;

        public FileHolder(View itemView, int type) {
            super(itemView);
            if (type == Type.FileType.Img.getVal()) {
                iv_img = (ImageView) itemView.findViewById(R.id.iv_choose_file_img);
                cb_select = (CheckBox) itemView.findViewById(R.id.cb_choose_file_img);
            } else if (type == Type.FileType.Video.getVal()) {
                iv_img = (ImageView) itemView.findViewById(R.id.iv_choose_file_video);
                cb_select = (CheckBox) itemView.findViewById(R.id.cb_choose_file_video);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set in onBindViewHolder.
        int p = (int) v.getTag();
        if (mItemClick != null) {
            mItemClick.onItemClick(p);
        }
    }

    public void setDataSource(ArrayList<FileEntity> l) {
        list.clear();
        // A null argument leaves the emptied list; otherwise the caller's list is used by
        // reference, so both sides see the same rows.
        if (l != null) {
            list = l;
        }
        notifyDataSetChanged();
    }

    public ArrayList<FileEntity> getDataSource() {
        // Returns the live list, not a copy.
        return list;
    }

    public ArrayList<FileEntity> getSelectFile() {
        // The same list object is emptied and refilled on every call, so a result kept from an
        // earlier call changes too.
        selectList.clear();
        for (FileEntity mEntity : list) {
            if (mEntity.isSelected()) {
                selectList.add(mEntity);
            }
        }
        return selectList;
    }

    public void setOnAdapterItemClick(OnAdapterItemClick cb) {
        mItemClick = cb;
    }
}
