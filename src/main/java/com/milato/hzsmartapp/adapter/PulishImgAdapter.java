/*
 * Shows the image tiles of a post being composed, keeping an "add" entry (type Unknow) at the end
 * of the list while there is room. setDataSource loads the picked files and appends that entry
 * when there are fewer than nine, the delete icon removes an image and brings the entry back, and
 * getDataSource hands back only the image entries. Clicks from tiles and delete icons all go
 * through one onClick to the registered OnAdapterItemClick, which is told -1 when the user asks to
 * add more.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.entity.FileEntity;

import java.io.File;
import java.util.ArrayList;

public class PulishImgAdapter extends RecyclerView.Adapter<PulishImgAdapter.ImgHolder> implements View.OnClickListener {
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * Holds the image entries followed by at most one Unknow entry; the constructor seeds that
     * entry so an empty adapter still shows one add tile.
     */
    private ArrayList<FileEntity> imgList = null;
    private OnAdapterItemClick mItemClick = null;

    public PulishImgAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        imgList = new ArrayList<>();
        FileEntity addFile = new FileEntity();
        addFile.setType(Type.FileType.Unknow);
        imgList.add(addFile);
    }

    @Override
    public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.img_item_layout, parent, false);
        ImgHolder holder = new ImgHolder(mView);

        return holder;
    }

    @Override
    public void onBindViewHolder(ImgHolder holder, int position) {
        FileEntity entity = imgList.get(position);
        // The item view gets a tag and this listener too, but onClick only acts on the
        // cl_publish_img_item and iv_publish_img_delete ids.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        // Img entries load the file at getPath through Glide and show the delete icon; any other
        // entry shows the add drawable with the delete icon hidden, so the add entry itself can't
        // be deleted.
        if (entity.getType() == Type.FileType.Img) {
            Glide.with(mContext).load(new File(entity.getPath())).into(holder.iv_img);
            holder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.iv_img.setImageResource(R.drawable.community_post_bg_add);
            holder.iv_delete.setVisibility(View.GONE);
        }
        // These tags are the position at bind time and are read back in onClick, so they stay
        // right only while items after a removal get rebound.
        holder.iv_delete.setTag(position);
        holder.iv_delete.setOnClickListener(this);
        holder.cl_item.setTag(position);
        holder.cl_item.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    @Override
    public void onClick(View view) {
        if (mItemClick != null) {
            // A tap on any tile body reports -1 only while the last entry is the add entry, so
            // with nine images and no add entry nothing is reported.
            if (view.getId() == R.id.cl_publish_img_item) {
                FileEntity entity = imgList.get(imgList.size() - 1);
                if (entity.getType() == Type.FileType.Unknow) {
                    mItemClick.onItemClick(-1);
                }
            } else if (view.getId() == R.id.iv_publish_img_delete) {
                int pos = (int) view.getTag();
                // Example: with images at 0..8 and no add entry, deleting index 3 leaves eight
                // images, and the check below appends a fresh add entry at index 8.
                imgList.remove(pos);
                notifyItemRemoved(pos);
                // a full list has no add entry; bring it back once there is room again
                if (imgList.isEmpty() || imgList.get(imgList.size() - 1).getType() != Type.FileType.Unknow) {
                    FileEntity addFile = new FileEntity();
                    addFile.setType(Type.FileType.Unknow);
                    imgList.add(addFile);
                    notifyItemInserted(imgList.size() - 1);
                }
                // rebind the shifted items so their position tags stay valid
                notifyItemRangeChanged(pos, imgList.size() - pos);
            }
        }
    }

    public void setOnAdapterItemClick(OnAdapterItemClick itemClick) {
        mItemClick = itemClick;
    }

    public void setDataSource(ArrayList<FileEntity> data) {
        imgList.clear();
        if (data != null) {
            imgList.addAll(data);
        }
        // Nine is the image cap: eight images give eight tiles plus the add entry, while nine
        // images give nine tiles and no add entry.
        if (imgList.size() < 9) {//少于九张
            FileEntity entity = new FileEntity();
            entity.setType(Type.FileType.Unknow);
            imgList.add(entity);
        }
        notifyDataSetChanged();
    }

    public ArrayList<FileEntity> getDataSource() {
        ArrayList<FileEntity> filelist = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            // skip the add entry
            if (imgList.get(i).getType() == Type.FileType.Unknow) {
                continue;
            }
            // uploadPath is set on the adapter's own entries, and the returned list holds those
            // same objects, so callers share both the entries and this change.
            imgList.get(i).setUploadPath(imgList.get(i).getPath());
            filelist.add(imgList.get(i));
        }
        return filelist;
    }

    class ImgHolder extends RecyclerView.ViewHolder {
        ImageView iv_img = null;
        ImageView iv_delete = null;
        ConstraintLayout cl_item = null;

        public ImgHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_publish_img_item);
            iv_delete = itemView.findViewById(R.id.iv_publish_img_delete);
            cl_item = itemView.findViewById(R.id.cl_publish_img_item);
        }
    }
}
