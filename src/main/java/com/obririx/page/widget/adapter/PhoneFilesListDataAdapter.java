/*
 * Binds one locally stored file per grid cell, showing its time of day, formatted size, a play
 * badge for non-jpeg files, a thumbnail loaded from downFilePath and a selection marker. Non-jpeg
 * files are loaded through Glide with extra request options. The parent row adapter sets choose
 * mode before handing over data. Taps go to OnItemClickListener as a selection in choose mode, or
 * as an open otherwise.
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
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import java.io.File;
import java.util.List;

/**
 * 文件列表adapter
 */
public class PhoneFilesListDataAdapter extends BaseRecyclerAdapter<FileNode> {


    private boolean isShowChoose;
    private OnItemClickListener listener;

    public PhoneFilesListDataAdapter(Context context, List<FileNode> data) {
        super(context, data, R.layout.hz_item_phone_files);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FileNode item) {
        String size = DpPxUtils.formatFileSize(item.mSize);

        // Shows the token after the first space of mTime; a value with no space makes index 1
        // throw.
        helper.setText(R.id.tv_duration, item.mTime.split(" ")[1])
                .setText(R.id.tv_size, size);
        helper.setBackgroundColor(R.id.iv_content, Color.GRAY);
        // Only jpeg counts as an image here, so jpg files also get the play badge and go down the
        // non-image load path.
        helper.setVisible(R.id.iv_play, item.mFormat != FileNode.Format.jpeg);

        final ImageView contentIv = helper.getView(R.id.iv_content);
        File file = new File(item.downFilePath);
        if (item.mFormat == FileNode.Format.jpeg) {
            GlideHelper.loadFile(mContext, file, contentIv);
        } else {
            // Non-jpeg files use the same file load, but with the options from
            // loadVideoScreenshotRequestOptions added.
            GlideHelper.loadFile(mContext, file, GlideHelper.loadVideoScreenshotRequestOptions(mContext, 1L), contentIv);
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

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onSelectItem(FileNode item);

        void onItemClick(FileNode item);
    }
}
