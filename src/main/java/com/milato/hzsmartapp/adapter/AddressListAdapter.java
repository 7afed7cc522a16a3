/*
 * Shows a list of addresses, one row each, built from an inflated layout. Each row has default,
 * edit and delete buttons. A click on one of them goes to the adapter's own onClick, which finds
 * the row position stored in the button's tag and passes the view id, position and item to the
 * callback. setDataSource and rmItem change the same list that the bound rows read from, then
 * refresh every row.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.UserAddressBean;

import java.util.ArrayList;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyHolder> implements View.OnClickListener {

    /**
     * The constructor keeps the caller's list itself, not a copy. So setDataSource's clear and
     * rmItem's remove also change the list the caller passed in.
     */
    private ArrayList<UserAddressBean> list = null;
    private Context context = null;
    private LayoutInflater mInflater = null;
    private AdapterCallback<UserAddressBean> callback = null;

    public AddressListAdapter(Context context, ArrayList<UserAddressBean> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // A null argument becomes an empty list, so list is never null after construction.
        if (datas == null) {
            list = new ArrayList<>();
        } else {
            list = datas;
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = mInflater.inflate(R.layout.address_list_item_layout, viewGroup, false);

        MyHolder holder = new MyHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        UserAddressBean data = list.get(i);

        // Null fields print as empty strings. For example, name "Li" with a null phone gives "Li
        // ".
        String name = data.getName() == null ? "" : data.getName();
        String phone = data.getMobile() == null ? "" : data.getMobile();

        myHolder.tv_name_phone.setText(name + "  " + phone);

        String provice = data.getProvince() == null ? "" : data.getProvince();
        String city = data.getCity() == null ? "" : data.getCity();
        String distict = data.getDistincts() == null ? "" : data.getDistincts();
        String add = data.getAddress() == null ? "" : data.getAddress();

        myHolder.tv_all_address.setText(provice + "  " + city + "  " + distict + "  " + add);
        // Only isDefault == 1 marks the row as default. Any other value clears the selection,
        // which matters because recycled holders keep their state from a previous row.
        myHolder.iv_default.setSelected(data.getIsDefault() == 1 ? true : false);
        myHolder.tv_default.setSelected(data.getIsDefault() == 1 ? true : false);

        // Each tag holds the position at bind time, and onClick reads it back to find the item.
        // The full refresh after rmItem rebinds every row, so the tags follow the shifted
        // positions.
        myHolder.ll_default.setTag(i);
        // One listener, the adapter itself, serves all three buttons in every row; onClick tells
        // them apart by view id.
        myHolder.ll_default.setOnClickListener(this);
        myHolder.ll_edit.setTag(i);
        myHolder.ll_edit.setOnClickListener(this);
        myHolder.ll_delete.setTag(i);
        myHolder.ll_delete.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_name_phone = null;
        TextView tv_all_address = null;
        LinearLayout ll_default = null;
        LinearLayout ll_delete = null;
        LinearLayout ll_edit = null;
        ImageView iv_default = null;
        TextView tv_default = null;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            tv_name_phone = itemView.findViewById(R.id.tv_address_item_name_phone);
            tv_all_address = itemView.findViewById(R.id.tv_address_item_address_all);
            iv_default = itemView.findViewById(R.id.iv_address_item_default);
            tv_default = itemView.findViewById(R.id.tv_address_item_default);
            ll_default = itemView.findViewById(R.id.ll_address_item_default);
            ll_delete = itemView.findViewById(R.id.ll_address_item_delete);
            ll_edit = itemView.findViewById(R.id.ll_address_item_edit);
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch calls the three-argument onViewClick with the button's id. When no callback
        // is set, clicks are ignored.
        if (view.getId() == R.id.ll_address_item_default) {
            if (callback != null) {
                int pos = (Integer) view.getTag();
                callback.onViewClick(R.id.ll_address_item_default, pos, list.get(pos));
            }
        } else if (view.getId() == R.id.ll_address_item_delete) {
            if (callback != null) {
                int pos = (Integer) view.getTag();
                callback.onViewClick(R.id.ll_address_item_delete, pos, list.get(pos));
            }
        } else if (view.getId() == R.id.ll_address_item_edit) {
            if (callback != null) {
                int pos = (Integer) view.getTag();
                callback.onViewClick(R.id.ll_address_item_edit, pos, list.get(pos));
            }
        }
    }

    public void setDataSource(ArrayList<UserAddressBean> datas) {
        list.clear();

        if (datas != null) {
            list.addAll(datas);
        }

        notifyDataSetChanged();
    }

    public void setCallback(AdapterCallback<UserAddressBean> callback) {
        this.callback = callback;
    }

    /**
     * Out-of-range positions, including -1, are ignored. A full notifyDataSetChanged rebinds the
     * later rows, so their tags match their new positions.
     */
    public void rmItem(int pos) {
        if (pos > -1 && pos < list.size()) {
            list.remove(pos);

            notifyDataSetChanged();
        }
    }
}
