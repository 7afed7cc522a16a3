/*
 * Lists Bluetooth devices as a name and address with a selector mark, and lets the user pick one.
 * The list stays null until setDataSource first runs; getItemCount and getSelectItem treat a null
 * list as empty. A row tap clears every other entry's flag, sets the tapped entry's flag and
 * rebinds. getSelectItem returns the first flagged entry.
 */
package com.milato.hzsmartapp.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.BluetoothItemEntity;

import java.util.ArrayList;

public class BluetoothListAdapter extends RecyclerView.Adapter<BluetoothListAdapter.MyHolder> implements View.OnClickListener {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * Null until the first setDataSource call. After that the same list is cleared and refilled
     * with the caller's entries.
     */
    private ArrayList<BluetoothItemEntity> list = null;

    public BluetoothListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = mInflater.inflate(R.layout.bluetooth_list_item_layout, viewGroup, false);
        MyHolder holder = new MyHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        myHolder.itemView.setTag(position);
        myHolder.itemView.setOnClickListener(this);
        BluetoothItemEntity entity = list.get(position);
        // setSelected sets the mark's selected view state, which its drawable can show.
        myHolder.iv_select.setSelected(entity.isSelector());
        if (entity.getDevice() != null) {
            BluetoothDevice device = entity.getDevice();
            // A null or whitespace-only name leaves just the bracketed address; otherwise the name
            // comes before the bracketed address.
            if (device.getName() == null || TextUtils.isEmpty(device.getName().trim())) {
                myHolder.tv_name.setText("(" + device.getAddress() + ")");
            } else {
                myHolder.tv_name.setText(device.getName() + "(" + device.getAddress() + ")");
            }
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        return size;
    }

    @Override
    public void onClick(View view) {
        // The position comes from the tag set at bind. Other entries are cleared first; a position
        // outside the list then sets nothing and skips the refresh.
        int position = (int) view.getTag();
        for (int i = 0; i < list.size(); i++) {
            if (i != position) {
                list.get(i).setSelector(false);
            }
        }
        if (position >= 0 && position < list.size()) {
            list.get(position).setSelector(true);
            notifyDataSetChanged();
        }
    }

    public void setDataSource(ArrayList<BluetoothItemEntity> newlist) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (newlist != null) {
            list.addAll(newlist);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first flagged entry, or null when the list is null or nothing is flagged.
     */
    public BluetoothItemEntity getSelectItem() {
        BluetoothItemEntity entity = null;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelector()) {
                    entity = list.get(i);
                    break;
                }
            }
        }
        return entity;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_name = null;
        private ImageView iv_select = null;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_bluetooth_item_name);
            iv_select = itemView.findViewById(R.id.tv_bluetooth_item_selector);
        }
    }
}
