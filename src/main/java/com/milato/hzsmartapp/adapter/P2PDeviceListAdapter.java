/*
 * Shows Wi-Fi Direct peers as WifiP2pDevice rows with name, device address and a connection-state
 * label. The adapter keeps its own ArrayList filled from any Collection it is given and only reads
 * that collection, so the caller's collection is not modified here. A row tap gives onClick the
 * bound position from the item tag, and the device at that position goes to the callback's
 * single-argument onViewClick.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pDevice;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

import java.util.ArrayList;
import java.util.Collection;

public class P2PDeviceListAdapter extends RecyclerView.Adapter<P2PDeviceListAdapter.MyHolder> implements View.OnClickListener{
    private LayoutInflater mInflater = null;
    private Context mContext = null;
    private ArrayList<WifiP2pDevice> mlist = null;
    private AdapterCallback<WifiP2pDevice> mCallback = null;

    /**
     * A null collection yields an empty list; otherwise rows follow the collection's iteration
     * order.
     */
    public P2PDeviceListAdapter(Context context, Collection<WifiP2pDevice> mCollection){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mlist = new ArrayList<>();
        if(mCollection != null) {
            mlist.addAll(mCollection);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.p2p_device_item_layout, parent, false);
        MyHolder myHolder = new MyHolder(mView);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        WifiP2pDevice entity = mlist.get(position);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        // A null or empty name or address renders as empty text so a recycled row does not keep
        // another device's values.
        if(!TextUtils.isEmpty(entity.deviceName)){
            holder.tv_device_name.setText(entity.deviceName);
        } else {
            holder.tv_device_name.setText("");
        }

        if(!TextUtils.isEmpty(entity.deviceAddress)){
            holder.tv_device_address.setText(entity.deviceAddress);
        } else {
            holder.tv_device_address.setText("");
        }

        // Maps the WifiP2pDevice status constants to fixed Chinese labels; any status outside the
        // five known ones gets the unknown label.
        if(entity.status == WifiP2pDevice.CONNECTED){
            holder.tv_device_status.setText("已连接");
        } else if(entity.status == WifiP2pDevice.INVITED){
            holder.tv_device_status.setText("已邀请");
        } else if(entity.status == WifiP2pDevice.FAILED){
            holder.tv_device_status.setText("失败");
        } else if(entity.status == WifiP2pDevice.AVAILABLE){
            holder.tv_device_status.setText("可用");
        } else if(entity.status == WifiP2pDevice.UNAVAILABLE){
            holder.tv_device_status.setText("不可用");
        } else {
            holder.tv_device_status.setText("未知");
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if(mlist != null){
            count = mlist.size();
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        // The tag is the position stored at bind time; nothing happens without a callback.
        if(mCallback != null && obj != null){
            int pos = (int)obj;
            mCallback.onViewClick(mlist.get(pos));
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        public TextView tv_device_name = null;
        public TextView tv_device_address = null;
        public TextView tv_device_status = null;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_device_name = itemView.findViewById(R.id.tv_item_device_name);
            tv_device_address = itemView.findViewById(R.id.tv_item_device_address);
            tv_device_status = itemView.findViewById(R.id.tv_item_device_status);
        }
    }

    /**
     * Replaces the rows with the collection's contents; null leaves the list empty and still
     * refreshes.
     */
    public void setDataSource(Collection<WifiP2pDevice> mCollection) {
        mlist.clear();
        if(mCollection != null){
            mlist.addAll(mCollection);
        }
        notifyDataSetChanged();
    }

    /**
     * Null is accepted and stops click reporting.
     */
    public void setCallback(AdapterCallback<WifiP2pDevice> callback) {
        mCallback = callback;
    }
}
