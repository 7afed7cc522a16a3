/*
 * Shows device and order entries as single-choice rows. Tapping a row marks that entity selected
 * and every other entity unselected, rebinds all rows so the checkboxes follow, then reports the
 * entity to an AdapterCallback. The selection lives in each SimpleCarInfoEntity's select flag, and
 * getSelectDevice reads it back, so the owner can ask for the choice later without tracking
 * clicks.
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
import com.milato.hzsmartapp.entity.SimpleCarInfoEntity;

import java.util.ArrayList;

public class InsuranceDeviceAdapter extends RecyclerView.Adapter<InsuranceDeviceAdapter.MyHolder> implements View.OnClickListener {
    private ArrayList<SimpleCarInfoEntity> list = null;
    private LayoutInflater mInflater = null;
    private Context mContext = null;
    private AdapterCallback<SimpleCarInfoEntity> callback = null;

    /**
     * Starts with an empty list of its own; entries arrive only through setDataSource, which
     * copies them in.
     */
    public InsuranceDeviceAdapter(Context context){
        mContext = context;
        list = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.choose_order_item_layout,viewGroup,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder deviceHolder, int i) {
        SimpleCarInfoEntity entity = list.get(i);
        deviceHolder.itemView.setTag(i);
        deviceHolder.itemView.setOnClickListener(this);
        // A row with no box IMEI shows the order-has-no-bound-device text in place of a device
        // name.
        if(!TextUtils.isEmpty(entity.getBoxImei())){
            deviceHolder.tv_device_name.setText(entity.getBoxImei());
        }else{
            deviceHolder.tv_device_name.setText(mContext.getString(R.string.order_has_no_bind_device));
        }
        if(!TextUtils.isEmpty(entity.getOrderName())){
            deviceHolder.tv_device_order.setText(entity.getOrderName());
        }else{
            deviceHolder.tv_device_order.setText(mContext.getString(R.string.none));
        }
        // The checkbox is set on every bind from the entity's flag, since the flags, not the
        // checkboxes, hold the selection.
        deviceHolder.cb_select.setChecked(entity.isSelect());
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ll_choose_device_item){
            // The tag holds the row position set during binding; for example with three rows and a
            // tap on position 1 the flags become false, true, false.
            int pos = (int)v.getTag();
            for(int i=0;i<list.size();i++){
                SimpleCarInfoEntity item = list.get(i);
                if(pos==i){
                    item.setSelect(true);
                }else{
                    item.setSelect(false);
                }
            }
            notifyDataSetChanged();
            SimpleCarInfoEntity entity = list.get(pos);
            if(callback!=null){
                callback.onViewClick(R.id.ll_choose_device_item,entity);
            }
        }
    }

    /**
     * Copies the given entries into the adapter's own list; their select flags are kept as given,
     * so an entity already flagged shows checked.
     */
    public void setDataSource(ArrayList<SimpleCarInfoEntity> list){
        this.list.clear();
        if(list!=null)
            this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setCallback(AdapterCallback<SimpleCarInfoEntity> callback) {
        this.callback = callback;
    }

    /**
     * Returns the first entity flagged as selected, or null when none is; after a tap exactly one
     * is flagged.
     */
    public SimpleCarInfoEntity getSelectDevice(){
        SimpleCarInfoEntity entity = null;
        if(list!=null){
            for(SimpleCarInfoEntity item:list){
                if(item.isSelect()){
                    entity = item;
                    break;
                }
            }
        }
        return entity;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_device_name;
        TextView tv_device_order;
        CheckBox cb_select;
        public MyHolder(View itemView) {
            super(itemView);
            tv_device_name = itemView.findViewById(R.id.tv_choose_device_name);
            tv_device_order = itemView.findViewById(R.id.tv_choose_device_order);
            cb_select = itemView.findViewById(R.id.cb_choose_device);
        }
    }
}
