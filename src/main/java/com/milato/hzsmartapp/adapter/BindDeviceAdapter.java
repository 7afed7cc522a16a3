/*
 * Lists device entries for binding, with a single choice. Each row shows the nickname and the
 * device name taken from the entry's first entity, an icon chosen from its status name, and a mark
 * when the entry is selected. Tapping a row selects only that entry, rebinds the list and passes
 * the entry to the callback; getSelectItem reads the choice back later. setAssistDataSource
 * attaches extra device info to the row whose IoT id matches.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.ExDeviceEntity;
import com.milato.hzsmartapp.entity.FYDeviceInfoEntity;

import java.util.ArrayList;

public class BindDeviceAdapter extends RecyclerView.Adapter<BindDeviceAdapter.MyViewHolder> implements View.OnClickListener {

    private AdapterCallback<ExDeviceEntity> callback;

    /**
     * The adapter owns this list; setDataSource copies entries into it rather than keeping the
     * caller's list.
     */
    private ArrayList<ExDeviceEntity> list = null;
    private LayoutInflater mInflater = null;
    private Context mContext = null;

    public BindDeviceAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public BindDeviceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.bind_device_item_layout, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindDeviceAdapter.MyViewHolder deviceHolder, int position) {
        ExDeviceEntity entity = list.get(position);

        // The position tag lets onClick find the entry. The row root must carry the id
        // ll_bind_device_parent, or onClick ignores the tap.
        deviceHolder.itemView.setTag(position);
        deviceHolder.itemView.setOnClickListener(this);

        if (entity.getEntity1() != null && !TextUtils.isEmpty(entity.getEntity1().getNickName())) {
            deviceHolder.tv_device_name.setText(entity.getEntity1().getNickName());
        } else {
            deviceHolder.tv_device_name.setText(R.string.unnamed);
        }
        if (entity.getEntity1() != null && !TextUtils.isEmpty(entity.getEntity1().getDeviceName())) {
            deviceHolder.tv_device_hint.setText(entity.getEntity1().getDeviceName());
        } else {
            deviceHolder.tv_device_hint.setText(R.string.unnamed);
        }
        // Starts as the dormancy icon, so a missing first entity, a null status or an unmatched
        // status name all show it. The three fixed strings below are compared ignoring case.
        int deviceStatusResId = R.mipmap.hz_device_icon_dormancy;
        String statusName = entity.getEntity1() != null ? entity.getEntity1().getStatusName() : null;
        if ("\u5728\u7ebf".equalsIgnoreCase(statusName)) {  // 在线
            deviceStatusResId = R.mipmap.hz_device_icon_on_line;
        } else if ("\u79bb\u7ebf".equalsIgnoreCase(statusName)) {  // 离线
            deviceStatusResId = R.mipmap.hz_device_icon_off_line;
        } else if ("\u4f11\u7720".equalsIgnoreCase(statusName)) {  //休眠
            deviceStatusResId = R.mipmap.hz_device_icon_dormancy;
        }
        // Decodes the icon resource into a new bitmap on every bind.
        deviceHolder.iv_device_status.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), deviceStatusResId));

        if (entity.isSelect()) {
            deviceHolder.iv_bind_select.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected rows
            // lay out alike.
            deviceHolder.iv_bind_select.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_bind_device_parent) {
            // The tag is the position set at bind. The loop makes that entry the only selected
            // one; for example, tapping row 2 of 4 clears rows 0, 1 and 3.
            int itemPosition = (int) v.getTag();
            ExDeviceEntity item = null;
            for (int i = 0; i < list.size(); i++) {
                item = list.get(i);
                if (itemPosition == i) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
            // Rebinds every row so the old mark disappears before the callback runs.
            notifyDataSetChanged();
            ExDeviceEntity entity = list.get(itemPosition);
            if (callback != null) {
                // Uses the two-argument onViewClick, which passes the view id and the entry
                // without a position.
                callback.onViewClick(R.id.ll_bind_device_parent, entity);
            }
        }
    }

    public void setDataSource(ArrayList<ExDeviceEntity> newlist) {
        list.clear();
        if (newlist != null) {
            list.addAll(newlist);
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the first entry whose first entity's IoT id equals the given id, ignoring case, stores
     * entity as that entry's second entity, and rebinds only that row. Null ids on either side are
     * skipped, but entity itself must not be null.
     */
    public void setAssistDataSource(FYDeviceInfoEntity entity) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ExDeviceEntity item = list.get(i);
                if (entity.getIotID() != null && item.getEntity1() != null && item.getEntity1().getIotId() != null && entity.getIotID().equalsIgnoreCase(item.getEntity1().getIotId())) {
                    list.get(i).setEntity2(entity);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public void setCallback(AdapterCallback<ExDeviceEntity> callback) {
        this.callback = callback;
    }

    /**
     * Returns the first selected entry, or null when none is selected.
     */
    public ExDeviceEntity getSelectItem() {
        ExDeviceEntity item = null;
        for (ExDeviceEntity entity : list) {
            if (entity.isSelect()) {
                item = entity;
                break;
            }
        }
        return item;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_device_status;
        TextView tv_device_name;
        TextView tv_device_hint;
        ImageView iv_bind_select;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_device_status = (ImageView) itemView.findViewById(R.id.iv_bind_device_icon);
            tv_device_name = (TextView) itemView.findViewById(R.id.tv_bind_device_name);
            tv_device_hint = (TextView) itemView.findViewById(R.id.tv_bind_device_hint);
            iv_bind_select = (ImageView) itemView.findViewById(R.id.iv_bind_device_select);
        }
    }
}
