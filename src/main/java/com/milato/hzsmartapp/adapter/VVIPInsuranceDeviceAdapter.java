/*
 * Shows SimpleCarInfoEntity rows in a RecyclerView, each with the box IMEI (or a placeholder
 * string) and a checkbox that mirrors the entity's select flag. setDataSource copies a new list
 * into the adapter's own list. A tap on a row marks that entity selected and every other entity
 * unselected, redraws all rows, and then reports the tapped entity through
 * AdapterCallback.onViewClick. The selection lives on the entities themselves, so getSelectDevice
 * can later find it by scanning the list.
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

public class VVIPInsuranceDeviceAdapter extends RecyclerView.Adapter<VVIPInsuranceDeviceAdapter.MyHolder> implements
        View.OnClickListener {

    /**
     * Created in the constructor and only cleared and refilled afterwards, so the callers' lists
     * are never held directly.
     */
    private ArrayList<SimpleCarInfoEntity> list = null;
    private LayoutInflater mInflater = null;
    private Context mContext = null;
    /**
     * Optional; onClick skips reporting while it is null.
     */
    private AdapterCallback<SimpleCarInfoEntity> callback = null;

    public VVIPInsuranceDeviceAdapter(Context context){
        mContext = context;
        list = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    @NonNull
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.choose_order_item_layout,viewGroup,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder deviceHolder, int position) {
        SimpleCarInfoEntity entity = list.get(position);
        // The position is stored as a tag because one shared listener serves every row; it is
        // rewritten on each bind since a recycled view moves to a new position.
        deviceHolder.itemView.setTag(position);
        // The adapter itself listens, but onClick only reacts when the view's id is
        // ll_choose_device_item, so the inflated row root must carry that id.
        deviceHolder.itemView.setOnClickListener(this);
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
        // Set on every bind so a recycled checkbox never keeps the state of the row it showed
        // before.
        deviceHolder.cb_select.setChecked(entity.isSelect());
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size():0;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_choose_device_item){
            // Unboxes the Integer tag stored in onBindViewHolder.
            int pos = (int) v.getTag();
            for(int i=0; i< list.size(); i++){
                SimpleCarInfoEntity item = list.get(i);
                if(pos ==i){
                    item.setSelect(true);
                }else{
                    item.setSelect(false);
                }
            }
            // A full refresh is needed because the row that was selected before may be anywhere in
            // the list and must lose its check.
            notifyDataSetChanged();
            SimpleCarInfoEntity entity = list.get(pos);
            if(callback != null){
                callback.onViewClick(R.id.ll_choose_device_item,entity);
            }
        }
    }

    class  MyHolder extends RecyclerView.ViewHolder{
        TextView tv_device_name;
        TextView tv_device_order;
        CheckBox cb_select;

        public MyHolder(View itemView) {
            super(itemView);
            tv_device_name = (TextView) itemView.findViewById(R.id.tv_choose_device_name);
            tv_device_order = (TextView) itemView.findViewById(R.id.tv_choose_device_order);
            // Hidden in every row, even though onBindViewHolder still fills in its text.
            tv_device_order.setVisibility(View.GONE);
            cb_select = (CheckBox) itemView.findViewById(R.id.cb_choose_device);
        }
    }

    /**
     * A null argument leaves the adapter empty. Otherwise the elements are copied, so later
     * changes to the caller's list do not show up here.
     */
    public void setDataSource(ArrayList<SimpleCarInfoEntity> list){
        this.list.clear();
        if(list != null){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setCallback(AdapterCallback<SimpleCarInfoEntity> callback){
        this.callback = callback;
    }

    /**
     * Returns the first entity whose flag is set, or null if none is set, for example before any
     * tap.
     */
    public SimpleCarInfoEntity getSelectDevice(){
        if(list != null){
            for(SimpleCarInfoEntity item: list){
                if(item.isSelect()){
                    return item;
                }
            }
        }
        return null;
    }

}
