/*
 * Shows placeholder frame images, one cell per index created by setDataSize. pathMap maps indexes
 * 0 to size-1 to empty paths, and its size is the item count. Every cell width is one fifteenth of
 * the parent's measured width. On each bind the shared default bitmap is shown, the image is
 * tagged "frame-" plus the position, and getImgByTime is called with that position.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obririx.hzboxbeta.R;

import java.util.HashMap;

public class VideoFrameAdapter extends RecyclerView.Adapter<VideoFrameAdapter.MyHolder> {

    String Tag = this.getClass().getSimpleName();
    // <视频切换的时间戳---图片路径>
    private HashMap<Integer,String> pathMap = null;
    private LayoutInflater mInflater = null;
    private Context mContext = null;
    /**
     * Measured width of the parent view. It stays 0 until the first onCreateViewHolder call, and
     * is read again on later creations while it is still 0 or below.
     */
    private int parentwid = 0;
    private int parenthei = 0;
    private Bitmap defaultBit = null;

    public VideoFrameAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        pathMap = new HashMap<>();
        // Decoded once and shared by every cell.
        defaultBit = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_default_2);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.video_frame_item_layout,viewGroup,false);
        // This must run before new MyHolder, because the holder constructor reads parentwid to
        // size the image.
        if(parentwid <= 0){
            parentwid = viewGroup.getMeasuredWidth();
        }
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        myHolder.iv_frame.setImageBitmap(defaultBit);
        myHolder.iv_frame.setTag("frame-"+i);
        getImgByTime(i);
    }

    @Override
    public int getItemCount() {
        return pathMap.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        ImageView iv_frame;
        public MyHolder(View itemView) {
            super(itemView);
            iv_frame = (ImageView) itemView.findViewById(R.id.iv_video_frame_item);
            LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) iv_frame.getLayoutParams();
            // Integer division: a parent 1080 px wide gives 72 px cells, and a parent narrower
            // than 15 px gives 0.
            params.width = parentwid/15;
            iv_frame.setLayoutParams(params);
        }
    }

    public void getImgByTime(int time){

    }

    /**
     * Rebuilds the map with keys 0 to size-1, each mapped to an empty path. A size of 0 or below
     * leaves it empty.
     */
    public void setDataSize(int size){
        if(pathMap != null){
            pathMap.clear();
        }else{
            pathMap = new HashMap<Integer, String>();
        }
        for(int i=0; i<size; i++){
            pathMap.put(i,"");
        }
    }

}
