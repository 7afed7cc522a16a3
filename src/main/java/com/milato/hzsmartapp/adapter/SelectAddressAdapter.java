/*
 * Shows the user's saved addresses as rows of name and phone over the full address, with a marker
 * for the selected row. A row tap moves the selection there through each bean's select flag, and
 * selectAddress reads the chosen bean back. The list given to the constructor is kept as the same
 * object, not copied, so the adapter and its caller share it.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.UserAddressBean;

import java.util.ArrayList;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.MyHolder> implements View.OnClickListener {
    private ArrayList<UserAddressBean> list = null;
    private Context context = null;
    private LayoutInflater mInflater = null;
    private AdapterCallback<UserAddressBean> callback = null;

    public SelectAddressAdapter(Context context, ArrayList<UserAddressBean> data) {
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
        if (data == null) {
            list = new ArrayList<>();
        } else {
            // The caller's list object is used directly; a null argument gets a new empty list
            // instead.
            list = data;
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = mInflater.inflate(R.layout.select_address_item_layout, viewGroup, false);
        MyHolder holder = new MyHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        UserAddressBean bean = list.get(i);
        myHolder.itemView.setTag(i);
        myHolder.itemView.setOnClickListener(this);
        // Missing parts become empty strings so no null text appears; for example, name A with no
        // phone shows A followed by two spaces.
        String name = (bean.getName() == null ? "" : bean.getName());
        String phone = (bean.getMobile() == null ? "" : bean.getMobile());
        myHolder.tv_name_phone.setText(name + "  " + phone);
        String proince = bean.getProvince() == null ? "" : bean.getProvince();
        String city = bean.getCity() == null ? "" : bean.getCity();
        String distincts = bean.getDistincts() == null ? "" : bean.getDistincts();
        String address = bean.getAddress() == null ? "" : bean.getAddress();
        // Province, city, district and street address are joined with two spaces between each.
        myHolder.tv_all_address.setText(proince + "  " + city + "  " + distincts + "  " + address);
        // The selected state of iv_default mirrors the bean's flag, so it changes whenever the
        // rows are rebound.
        myHolder.iv_default.setSelected(bean.isSelect());


    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null) {
            count = list.size();
        }
        return count;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_select_address_item) {
            int position = (int) view.getTag();
            // Tapping the row that is already selected does nothing; otherwise the tapped row
            // becomes the only selected one and all rows are rebound.
            if (!list.get(position).isSelect()) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelect(true);
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    public void setDataSource(ArrayList<UserAddressBean> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setCallback(AdapterCallback<UserAddressBean> callback) {
        this.callback = callback;
    }

    /**
     * Returns the first bean with its flag set, or null for an empty list or when no row is
     * selected.
     */
    public UserAddressBean selectAddress() {
        UserAddressBean bean = null;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    bean = list.get(i);
                    break;
                }
            }
        }
        return bean;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name_phone = null;
        TextView tv_all_address = null;
        ImageView iv_default = null;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_name_phone = itemView.findViewById(R.id.tv_address_item_name_phone);
            tv_all_address = itemView.findViewById(R.id.tv_address_item_address_all);
            iv_default = itemView.findViewById(R.id.iv_address_item_select);
        }
    }
}
