/*
 * Lists soundtrack choices. Entry 0 is the original sound (type 1, selected at start), followed by
 * five named tracks whose file paths are built from Config values, with "SmartCar" in between. The
 * list is fixed in the constructor and is not added to or removed from here. A tap makes that row
 * the only selected one, redraws every row, and passes the position and entity to
 * AdapterCallback.onItemClick. getSelectItem later returns the first selected entry.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.entity.VideoSoundEntity;
import com.milato.hzsmartapp.util.LogUtil;

import java.io.File;
import java.util.ArrayList;

public class VideoSoundAdapter extends RecyclerView.Adapter<VideoSoundAdapter.SoundHolder> implements View.OnClickListener {

    String Tag = this.getClass().getSimpleName();
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<VideoSoundEntity> list = null;
    private int type = 0;
    private AdapterCallback<VideoSoundEntity> callback = null;
    private AssetManager manager = null;

    public VideoSoundAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        manager = context.getAssets();
        // Only the AssetManager's string form is logged, under the class's simple name.
        String path = manager.toString();
        LogUtil.E(Tag,path);
        // The original-sound entry has no path and must stay at index 0, because getItemViewType
        // marks position 0 as type 1.
        VideoSoundEntity entity = new VideoSoundEntity();
        entity.setName(context.getString(R.string.original_sound));
        entity.setSelect(true);
        entity.setType(1);
        list.add(entity);

        entity = new VideoSoundEntity();
        entity.setName("Your Call");
        // Only the separator after "SmartCar" is added here. Any other separators must already be
        // part of Config.SDCARD_ROOT and Config.File_Music_File.
        entity.setPath(Config.SDCARD_ROOT+ "SmartCar" + File.separator+Config.File_Music_File+"Your Call.aac");
        list.add(entity);

        entity = new VideoSoundEntity();
        entity.setName("Severe Tire Damage");
        entity.setPath(Config.SDCARD_ROOT+ "SmartCar" + File.separator+Config.File_Music_File+"Severe Tire Damage.aac");
        list.add(entity);

        entity = new VideoSoundEntity();
        entity.setName("Run Amok");
        entity.setPath(Config.SDCARD_ROOT+ "SmartCar" + File.separator+Config.File_Music_File+"Run Amok.aac");
        list.add(entity);

        entity = new VideoSoundEntity();
        entity.setName("Level Up");
        entity.setPath(Config.SDCARD_ROOT+ "SmartCar" + File.separator+Config.File_Music_File+"Level Up.aac");
        list.add(entity);

        entity = new VideoSoundEntity();
        entity.setName("Carefree");
        entity.setPath(Config.SDCARD_ROOT+ "SmartCar" + File.separator+Config.File_Music_File+"Carefree.aac");
        list.add(entity);
    }

    @Override
    public SoundHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.video_sound_item_layout,viewGroup,false);
        SoundHolder holder = new SoundHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SoundHolder soundHolder, int i) {
        VideoSoundEntity entity = list.get(i);
        soundHolder.tv_name.setText(entity.getName());
        if(entity.isSelect()){
            soundHolder.iv_select.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the mark's space, so rows without a selection keep
            // the same layout.
            soundHolder.iv_select.setVisibility(View.INVISIBLE);
        }
        // The position is tagged on the container, the view whose id onClick checks, because one
        // listener serves every row.
        soundHolder.rl_container.setTag(i);
        soundHolder.rl_container.setOnClickListener(this);

    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores this type and inflates the same layout for both values.
        if(position == 0){
            return 1;// 代表原声
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SoundHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_container;
        TextView tv_name;
        ImageView iv_select;
        public SoundHolder(View itemView) {
            super(itemView);
            rl_container = (RelativeLayout) itemView.findViewById(R.id.rl_video_sound_container);
            tv_name = (TextView) itemView.findViewById(R.id.tv_video_sound_name);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_video_sound_select);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rl_video_sound_container){
            // Unboxes the Integer tag stored in onBindViewHolder.
            int position = (int) v.getTag();
            // Every entry is rewritten, so exactly one stays selected, even if several were marked
            // before.
            for(int i=0; i<list.size(); i++){
                if(i ==position){
                    list.get(i).setSelect(true);
                }else{
                    list.get(i).setSelect(false);
                }
            }
            // A full redraw clears the mark on the row that was selected before, wherever it is.
            notifyDataSetChanged();
            if(callback != null){
                // Called only after the selection has changed, so getSelectItem already returns
                // this entity inside the callback.
                callback.onItemClick(position,list.get(position));
            }
        }
    }

    public void setCallback(AdapterCallback<VideoSoundEntity> callback){
        this.callback = callback;
    }

    /**
     * Returns null only if no entry is selected. Since entry 0 starts selected and taps always
     * select one entry, that cannot happen through this class alone.
     */
    public VideoSoundEntity getSelectItem(){
        for(VideoSoundEntity item: list){
            if(item.isSelect()){
                return item;
            }
        }
        return null;
    }
}
