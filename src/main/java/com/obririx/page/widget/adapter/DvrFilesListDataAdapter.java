/*
 * Binds one device file per grid cell, showing its size, a play badge for non-image formats,
 * either download progress or the time of day, a thumbnail and a selection marker. Images are
 * loaded over HTTP from the camera's address, while other formats get a fixed background instead.
 * The parent row adapter sets the choose and download flags before data is bound. Taps go to
 * OnItemClickListener as a selection in choose mode, or as an open otherwise.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.GlideHelper;
import com.obririx.utils.net.CameraCommand;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

/**
 * 文件列表adapter
 */
public class DvrFilesListDataAdapter extends BaseRecyclerAdapter<FileNode> {


    private boolean isShowChoose;
    private OnItemClickListener listener;
    private boolean isDownloadFragment;

    public DvrFilesListDataAdapter(Context context, List<FileNode> data) {
        super(context, data, R.layout.hz_item_dvr_files);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FileNode item) {

        String size = DpPxUtils.formatFileSize(item.mSize);

        helper.setText(R.id.tv_size, size);
        helper.setBackgroundColor(R.id.iv_content, Color.GRAY);
        // Both jpeg and jpg count as images here, and every other format gets the play badge.
        helper.setVisible(R.id.iv_play, item.mFormat != FileNode.Format.jpeg && item.mFormat != FileNode.Format.jpg);
        if (isDownloadFragment) {
            // The two-decimal pattern is appended to the localized label and the percent sign is
            // added after formatting, so a progress of 42.5 shows the label followed by :42.50%.
            String progress = mContext.getString(R.string.progress) + ":%.2f";
            helper.setText(R.id.tv_duration, String.format(progress, item.progress) + "%");
        } else {
            // Shows the token after the first space of mTime; a value with no space makes index 1
            // throw.
            helper.setText(R.id.tv_duration, item.mTime.split(" ")[1]);
        }
        final ImageView contentIv = helper.getView(R.id.iv_content);
        String url = "http://" + CameraCommand.getCameraIp() + item.mName;
        if (item.mFormat == FileNode.Format.jpeg || item.mFormat == FileNode.Format.jpg){
            GlideHelper.loadUrlImg(mContext, url, contentIv);
        } else {
            // Clearing the drawable removes any image left from an earlier bind of this recycled
            // cell before the video background is set.
            contentIv.setImageDrawable(null);
            contentIv.setBackgroundResource(R.drawable.dvr_video_bg);
        }
        ImageView selectStatus = helper.getView(R.id.iv_select_status);
        selectStatus.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);
        selectStatus.setSelected(item.mSelected);
        helper.getView(R.id.cl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    if (isShowChoose) {
                        listener.onSelectItem(item);
                    } else {
                        listener.onItemClick(item);
                    }
                }
            }
        });
    }

    public void setChooseStatus(boolean isShowChoose) {
        // Does not notify by itself, so the new mode appears on the next bind.
        this.isShowChoose = isShowChoose;
    }

    public void setDownloadFragment(boolean downloadFragment) {
        isDownloadFragment = downloadFragment;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onSelectItem(FileNode item);

        void onItemClick(FileNode item);
    }
}
