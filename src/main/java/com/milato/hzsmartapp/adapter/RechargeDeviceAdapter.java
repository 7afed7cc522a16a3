/*
 * Lists devices for a recharge choice, each row naming a device from its first wrapped entity, and
 * lets a tap select a single row. setDataSource fills the rows, and setAssistDataSource or
 * setAssistDataSourceByIMEI later attach a FYDeviceInfoEntity to the matching row and refresh only
 * that row. A row tap moves the selection there and reports the entity to the AdapterCallback, and
 * getSelectItem reads the current choice back. Selection lives in each entity's select flag, on
 * the same objects the caller supplied.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.ExDeviceEntity;
import com.milato.hzsmartapp.entity.FYDeviceInfoEntity;

import java.util.ArrayList;
import java.util.Iterator;

@Deprecated
public class RechargeDeviceAdapter extends RecyclerView.Adapter<RechargeDeviceAdapter.DeviceHolder>
        implements View.OnClickListener {
    private ArrayList<ExDeviceEntity> list = null;
    private LayoutInflater mInflater = null;
    private Context mContext = null;
    private AdapterCallback<ExDeviceEntity> callback = null;
    public RechargeDeviceAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
        mInflater=LayoutInflater.from(mContext);
    }

    @Override
    public DeviceHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.choose_device_item_layout,viewGroup,false);
        DeviceHolder holder = new DeviceHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DeviceHolder deviceHolder, int i) {
        ExDeviceEntity entity = list.get(i);
        deviceHolder.itemView.setTag(i);
        deviceHolder.itemView.setOnClickListener(this);
        // Rows with no entity1 show the unnamed string instead of a device name.
        if (entity.getEntity1()!= null){
            deviceHolder.tv_device_name.setText(entity.getEntity1().getDeviceName());
        }else {
            deviceHolder.tv_device_name.setText(R.string.unnamed);
        }
        // The ICCID view is hidden on every bind, yet its text is still filled from entity2 or,
        // without one, the unknown string.
        deviceHolder.tv_device_iccid.setVisibility(View.GONE);
        if (entity.getEntity2()!= null){
            deviceHolder.tv_device_iccid.setText(entity.getEntity2().getIccid());
        }else {
            deviceHolder.tv_device_iccid.setText(R.string.unknown);
        }

        deviceHolder.cb_select.setChecked(entity.isSelect());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onClick(View view) {
        // Only clicks from the view whose id is ll_choose_device_item are handled, and its tag is
        // the position at bind time.
        if (view.getId()==R.id.ll_choose_device_item){
            int pos = (int) view.getTag();
            ExDeviceEntity entity;
            // Sets the flag on the tapped entity and clears it on every other one, so at most one
            // stays selected, then rebinds all rows so the checkboxes follow.
            for (int i=0;i<list.size();i++){
                entity = list.get(i);
                if (pos==i){
                    entity.setSelect(true);
                }else {
                    entity.setSelect(false);
                }
            }
            notifyDataSetChanged();
            entity=list.get(pos);
            if (callback!=null){
                callback.onViewClick(R.id.ll_choose_device_item,entity);
            }
        }
    }

    public void setDataSource(ArrayList<ExDeviceEntity> data){
        list.clear();
        if (data!=null){
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setAssistDataSource(FYDeviceInfoEntity entity2){
        // An empty list has nothing to match against. entity2 must be non-null, since getIotID is
        // called on it before any other check.
        if (list==null||list.size()<=0){
            return;
        }

        for (int i=0;i<list.size();i++){
            ExDeviceEntity entity = list.get(i);
            // Compares IoT ids ignoring case and attaches entity2 only to the first matching row;
            // a null id on either side never matches.
            if (entity2.getIotID()!=null&&
                    entity.getEntity1()!=null&&
                    entity.getEntity1().getIotId()!=null&&
                    entity2.getIotID().equalsIgnoreCase(entity.getEntity1().getIotId())){
                list.get(i).setEntity2(entity2);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setAssistDataSourceByIMEI(FYDeviceInfoEntity entity2){
        if (list==null||list.size()<=0){
            return;
        }
        for (int i=0;i<list.size();i++){
            ExDeviceEntity entity = list.get(i);
            // Here the IMEI is compared with entity1's device name, ignoring case, again stopping
            // at the first match.
            if (entity2.getImei()!=null&&
                    entity.getEntity1()!=null&&
                    entity.getEntity1().getDeviceName()!=null&&
                    entity2.getImei().equalsIgnoreCase(entity.getEntity1().getDeviceName())){
                list.get(i).setEntity2(entity2);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setCallback(AdapterCallback<ExDeviceEntity> callback) {
        this.callback = callback;
    }
    /**
     * Returns the first entity whose flag is set, or null when none is, as with fresh data before
     * any tap.
     */
    public ExDeviceEntity getSelectItem(){
        ExDeviceEntity entity;
        Iterator<ExDeviceEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            entity = iterator.next();
            if (entity.isSelect())
                return entity;
        }
        return null;
    }

    class DeviceHolder extends RecyclerView.ViewHolder{
        TextView tv_device_name,tv_device_iccid;
        CheckBox cb_select;
        public DeviceHolder(View itemView) {
            super(itemView);
            tv_device_name = itemView.findViewById(R.id.tv_choose_device_name);
            tv_device_iccid = itemView.findViewById(R.id.tv_choose_device_iccid);
            cb_select = itemView.findViewById(R.id.cb_choose_device);
        }
    }
}
