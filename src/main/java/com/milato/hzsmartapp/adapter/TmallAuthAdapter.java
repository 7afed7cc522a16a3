/*
 * Shows a list of IoT devices in a RecyclerView and lets the user pick one by tapping its row. The
 * constructor decodes three status bitmaps once, and each bind picks one by the entity's device
 * status and sets the check box and authorization icon visibility from the entity's fields. A row
 * click flips that entity's check flag, clears every other entity's flag, redraws the list and
 * passes the clicked entity to the callback. The selection lives in the entities' own check flags,
 * so getSelectEntity reads the same state that onClick writes.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.entity.DeviceIotEntity;

import java.util.ArrayList;
import java.util.Iterator;

public class TmallAuthAdapter extends RecyclerView.Adapter<TmallAuthAdapter.TmallHolder> implements View.OnClickListener {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<DeviceIotEntity> list = null;
    private AdapterCallback<DeviceIotEntity> callback = null;
    /**
     * Decoded once in the constructor and shared by every row, so binding never decodes a bitmap.
     */
    private Bitmap bitmapSleep,bitmapOnline,bitmapOffline;

    public TmallAuthAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        bitmapSleep = BitmapFactory.decodeResource(context.getResources(), R.mipmap.hz_device_icon_dormancy);
        bitmapOnline = BitmapFactory.decodeResource(context.getResources(), R.mipmap.hz_device_icon_on_line);
        bitmapOffline = BitmapFactory.decodeResource(context.getResources(), R.mipmap.hz_device_icon_off_line);
    }

    @Override
    public TmallHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.tmall_iot_item_layout, viewGroup, false);
        TmallHolder holder = new TmallHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TmallHolder tmallHolder, int i) {
        DeviceIotEntity entity = list.get(i);
        // The position is stored as an Integer tag, and onClick reads it back to find the entity.
        tmallHolder.itemView.setTag(i);
        tmallHolder.itemView.setOnClickListener(this);
        // A string tag such as "checkbox-3" lets onClick find this row's check box with
        // findViewWithTag.
        tmallHolder.cb_select.setTag("checkbox-"+i);

        // A status that matches none of the three values leaves whatever bitmap the recycled
        // holder showed before.
        if (entity.getStatus() == Type.DeviceStatus.SLEEP.getVal()) {
            tmallHolder.iv_status.setImageBitmap(bitmapSleep);
        } else if (entity.getStatus() == Type.DeviceStatus.OFFLINE.getVal()) {
            tmallHolder.iv_status.setImageBitmap(bitmapOffline);
        } else if (entity.getStatus() == Type.DeviceStatus.ONLINE.getVal()) {
            tmallHolder.iv_status.setImageBitmap(bitmapOnline);
        }

        if (entity.getDeviceName() !=null){
            tmallHolder.tv_deviceCode.setText(entity.getDeviceName());
        }else{
            tmallHolder.tv_deviceCode.setText("");
        }

        if (entity.getProductName() !=null){
            tmallHolder.tv_deviceName.setText(entity.getProductName());
        }else{
            tmallHolder.tv_deviceName.setText(mContext.getString(R.string.unnamed));
        }

        if (entity.isCheck()){
            tmallHolder.cb_select.setVisibility(View.VISIBLE);
        }else{
            tmallHolder.cb_select.setVisibility(View.INVISIBLE);
        }

        // Any other authorization value leaves the icon's visibility as the recycled holder had
        // it.
        if (entity.getTmallStatus() == Type.IotStatus.AUTHORIZATION.getVal()) {
            tmallHolder.iv_tmallStatus.setVisibility(View.VISIBLE);
        }else if (entity.getTmallStatus() == Type.IotStatus.UNAUTHORIZED.getVal()) {
            tmallHolder.iv_tmallStatus.setVisibility(View.INVISIBLE);
        }

        if (i==list.size()-1){
            loadTmallInfo();
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Only clicks on a view with this id are handled.
        if (v.getId() == R.id.ll_tmall_iot_item) {
            int position = (Integer) v.getTag();
            DeviceIotEntity deviceEntity = list.get(position);
            // Flips the clicked entity and clears the rest. For example, with row 1 checked,
            // clicking row 1 leaves nothing checked, and clicking row 2 checks row 2 and unchecks
            // row 1.
            for (int i=0;i<getItemCount();i++){
                DeviceIotEntity entity = list.get(i);
                if (i==position){
                    boolean flag = entity.isCheck();
                    entity.setCheck(!flag);
                }else{
                    entity.setCheck(false);
                }
            }
            notifyDataSetChanged();
            
            // findViewWithTag searches the clicked view and its descendants for this row's check
            // box.
            View view = v.findViewWithTag("checkbox-"+position);
            if (view!=null){
                CheckBox cb = (CheckBox) view;
                if (deviceEntity.isCheck()) {
                    cb.setVisibility(View.VISIBLE);
                }else{
                    cb.setVisibility(View.INVISIBLE);
                }
            }

            // The entity's flag is already updated here, so isCheck tells the callback whether
            // this click selected or deselected it.
            if (callback != null) {
                callback.onViewClick(R.id.ll_tmall_iot_item, deviceEntity);
            }
        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list object
     * do not reach the adapter. A null or empty list leaves the adapter empty.
     */
    public void setDataSource(ArrayList<DeviceIotEntity> list) {
        this.list.clear();
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setAdapterCallback(AdapterCallback callback){
        this.callback = callback;
    }

    class TmallHolder extends RecyclerView.ViewHolder{

        LinearLayout ll_item;
        ImageView iv_status;
        TextView tv_deviceCode;
        TextView tv_deviceName;
        ImageView iv_tmallStatus;
        CheckBox cb_select;

        public TmallHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_tmall_iot_item);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_tmall_iot_device_status);
            tv_deviceCode = (TextView) itemView.findViewById(R.id.tv_tmall_iot_item_device_code);
            tv_deviceName = (TextView) itemView.findViewById(R.id.tv_tmall_iot_item_device_name);
            iv_tmallStatus = (ImageView) itemView.findViewById(R.id.iv_tmall_iot_autho_status);
            cb_select = (CheckBox) itemView.findViewById(R.id.cb_tmall_iot_autho_status);
        }
    }

    public void loadTmallInfo(){

    }

    /**
     * Returns the internal list itself, so any change made to it needs a notify call to reach the
     * views.
     */
    public ArrayList<DeviceIotEntity> getList(){
        return list;
    }

    /**
     * Returns the first entity whose check flag is set, or null if none is set.
     */
    public DeviceIotEntity getSelectEntity(){
        Iterator<DeviceIotEntity> iterator = list.iterator();
        while (iterator.hasNext()){
            DeviceIotEntity entity = iterator.next();
            if (entity.isCheck()){
                return entity;
            }
        }
        return null;
    }
}
