/*
 * Feeds a sticky-header GridView with thumbnail cells built from a list of GridItem entries.
 * getView inflates a cell only when no recycled view is given, caches its child views in a
 * ViewHolder stored as the view's tag, and sizes the thumbnail once at inflation. On every call it
 * then loads the item's icon through Glide and fills the name, time, duration and selection mark.
 * getHeaderId and getHeaderView give each position its section number and date text, so items
 * sharing a section sit under one header. The list is kept by reference, so the caller's later
 * edits appear once the adapter is notified.
 */
package cn.allezo.camera.device.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.allezo.camera.device.entity.GridItem;
import cn.allezo.camera.device.views.gridview.MyImageView;
import cn.allezo.camera.device.views.gridview.StickyGridHeadersSimpleAdapter;

import com.bumptech.glide.Glide;
import com.obririx.hzboxbeta.R;

import java.util.List;

public class FileListAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    private LayoutInflater mInflater;
    private List<GridItem> mItems;
    private Context mContext;
    private int screenWidth;
    private int screenHeight;
    /**
     * Last width and height reported by any thumbnail's measure listener; every cell writes to
     * this one shared point, so it holds only the most recent measurement.
     */
    private Point mPoint = new Point(0, 0);
    private boolean editor;
    private GridView mGridView;
    /**
     * Column count used only to size thumbnails: the cell width is (screenWidth - 20) / spanCount.
     */
    private int spanCount = 4;

    public FileListAdapter(Context context, List<GridItem> items, int screenWidth, int screenHeight, GridView mGridView) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mItems = items;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.mGridView = mGridView;
    }

    public void SetEditorModel(boolean editor) {
        this.editor = editor;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Inflating and looking up child views happens only for new cells; recycled cells reuse
        // the holder below.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = this.mInflater.inflate(R.layout.file_manage_item, parent, false);
            mViewHolder.mIcon = (MyImageView) convertView.findViewById(R.id.iv_pic_icon);
            mViewHolder.iv_icon_select = (ImageView) convertView.findViewById(R.id.iv_pic_icon_native);
            mViewHolder.tv_pic_file_name = (TextView) convertView.findViewById(R.id.tv_pic_file_name);
            mViewHolder.tv_pic_time = (TextView) convertView.findViewById(R.id.tv_pic_time);
            mViewHolder.ll_pic_time_bg = (RelativeLayout) convertView.findViewById(R.id.ll_pic_time_bg);
            // The cast relies on the thumbnail's parent in the item layout being a RelativeLayout.
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mViewHolder.mIcon.getLayoutParams();
            rl.width = (this.screenWidth - 20) / spanCount;
            // Integer math keeps a 16:9 box; for screenWidth 1080 the width is 1060 / 4 = 265 and
            // the height is 265 * 9 / 16 = 149.
            rl.height = (this.screenWidth - 20) / spanCount * 9 / 16;
            mViewHolder.mIcon.setLayoutParams(rl);
            mViewHolder.tv_video_time = (TextView) convertView.findViewById(R.id.tv_video_time);
            mViewHolder.tv_video_time.setVisibility(View.VISIBLE);
            convertView.setTag(mViewHolder);
            // The listener is registered once per inflated cell and only records into the shared
            // mPoint.
            mViewHolder.mIcon.setOnMeasureListener(new MyImageView.OnMeasureListener() {
                @Override
                public void onMeasureSize(int width, int height) {
                    mPoint.set(width, height);
                }
            });
        } else {
            // A recycled cell still shows its previous item, so every field below must be set
            // again for this position.
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        String path = mItems.get(position).getIconURL();
        // The placeholder drawable shows until the image at the item's icon URL loads, and then
        // centerCrop fills the thumbnail box.
        Glide.with(mContext).load(path).centerCrop().placeholder(R.drawable.pre_view_no_photo).into(mViewHolder.mIcon);
        // Both branches set the visibility, so a recycled cell never keeps a selection mark from
        // an earlier item.
        if (mItems.get(position).getSelect()) {
            mViewHolder.iv_icon_select.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.iv_icon_select.setVisibility(View.GONE);
        }
        mViewHolder.tv_pic_file_name.setText(mItems.get(position).getName());
        mViewHolder.tv_pic_time.setText(mItems.get(position).getTime());
        mViewHolder.tv_video_time.setText(mItems.get(position).getDuration());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The section number serves as the header id, so items with equal sections share a header.
        return mItems.get(position).getSection();
    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder mHeaderHolder;

        if (convertView == null) {
            mHeaderHolder = new HeaderViewHolder();

            convertView = this.mInflater.inflate(R.layout.file_manage_item_title, parent, false);
            mHeaderHolder.mTextView = (TextView) convertView.findViewById(R.id.header);

            convertView.setTag(mHeaderHolder);
        } else {
            mHeaderHolder = (HeaderViewHolder) convertView.getTag();
        }

        // The header text comes from the date of the item at the position the grid passes in.
        mHeaderHolder.mTextView.setText(mItems.get(position).getDate());

        return convertView;
    }

    private static class HeaderViewHolder {
        TextView mTextView;
    }

    public static class ViewHolder {
        public MyImageView mIcon;
        TextView tv_video_time;
        TextView tv_pic_file_name;
        TextView tv_pic_time;
        RelativeLayout ll_pic_time_bg;
        public ImageView iv_icon_select;
    }
}
