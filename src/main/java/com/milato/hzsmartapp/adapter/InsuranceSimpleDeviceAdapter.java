/*
 * Lists a user's car boxes as single-choice rows, each showing the box IMEI and a checkbox bound
 * to the entity's select flag. setDataSource copies the given entities into the adapter's own
 * list. A tap on a row makes it the only selected one, redraws all rows and passes the entity to
 * the callback. getSelectDevice later reads back the first entity whose flag is set. The flags
 * live on the entities themselves, so the same objects held elsewhere see the change.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;

import java.util.ArrayList;

public class InsuranceSimpleDeviceAdapter extends RecyclerView.Adapter<InsuranceSimpleDeviceAdapter.MyHolder> implements View.OnClickListener {

    /**
     * The adapter's own list, which setDataSource clears and refills rather than replaces, so it
     * is not null after construction.
     */
    private ArrayList<HzCarInfoEntity> list = null;
    private LayoutInflater mInflater = null;
    private Context mContext = null;
    private AdapterCallback<HzCarInfoEntity> callback = null;


    public InsuranceSimpleDeviceAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public @NonNull
    MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.choose_device_item_layout, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder deviceHolder, int position) {
        HzCarInfoEntity entity = list.get(position);

        // The position is stored as a boxed Integer tag so onClick can cast it back. It is set
        // again on each bind because holders are recycled.
        deviceHolder.itemView.setTag(Integer.valueOf(position));
        deviceHolder.itemView.setOnClickListener(this);

        // An empty or null IMEI shows the no_data string instead.
        if (!TextUtils.isEmpty(entity.getBoxImei())) {
            deviceHolder.tv_device_name.setText(entity.getBoxImei());
        } else {
            deviceHolder.tv_device_name.setText(mContext.getString(R.string.no_data));
        }

        deviceHolder.cb_select.setChecked(entity.isSelect());

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Only a view with id ll_choose_device_item is handled; onBindViewHolder attaches the
        // listener to each row's itemView.
        if (v.getId() == R.id.ll_choose_device_item) {
            int pos = (int) v.getTag();
            // keep only the clicked item selected
            for (int i = 0; i < list.size(); i++) {
                HzCarInfoEntity item = list.get(i);
                if (pos == i) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
            // A full refresh is used because both the newly chosen row and the one selected before
            // must redraw their checkbox.
            notifyDataSetChanged();

            HzCarInfoEntity entity = list.get(pos);
            if (callback != null) {
                callback.onViewClick(R.id.ll_choose_device_item, entity);
            }
        }
    }

    public void setDataSource(ArrayList<HzCarInfoEntity> list) {
        this.list.clear();

        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setCallback(AdapterCallback<HzCarInfoEntity> callback) {
        this.callback = callback;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_device_name = null;
        TextView tv_device_iccid = null;
        CheckBox cb_select = null;

        public MyHolder(View itemView) {
            super(itemView);
            tv_device_name = itemView.findViewById(R.id.tv_choose_device_name);
            tv_device_iccid = itemView.findViewById(R.id.tv_choose_device_iccid);
            // The iccid text view from the shared row layout is hidden for every row here.
            tv_device_iccid.setVisibility(View.GONE);
            cb_select = itemView.findViewById(R.id.cb_choose_device);
        }
    }


    /**
     * 获取选中设备的信息
     * @return
     */
    public HzCarInfoEntity getSelectDevice() {
        // Returns the first selected entity, or null when none is selected. Data passed to
        // setDataSource may carry several set flags, and then the earliest one wins.
        if (list != null) {
            for (HzCarInfoEntity item : list) {
                if (item.isSelect()) {
                    return item;
                }
            }
        }

        return null;
    }
}
