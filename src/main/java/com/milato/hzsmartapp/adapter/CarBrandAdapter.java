/*
 * Shows car brands as rows, each with a name and a selection icon, and lets one brand be selected
 * at a time. Binding tags each row with its position and routes row clicks to the adapter's own
 * onClick. That method marks only the clicked entity as selected, reports it through the callback
 * and redraws every row. setData refills the list object set up in the constructor rather than
 * replacing it.
 */
package com.milato.hzsmartapp.adapter;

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
import com.milato.hzsmartapp.entity.CarBrandEntity;

import java.util.ArrayList;

/**
 * 车品牌适配器
 */
public class CarBrandAdapter extends RecyclerView.Adapter<CarBrandAdapter.MyHolder> implements View.OnClickListener {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<CarBrandEntity> list = null;
    private AdapterCallback<CarBrandEntity> callback = null;

    public CarBrandAdapter(Context context, ArrayList<CarBrandEntity> l) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // A non-empty caller list is kept by reference, so later changes here, such as the clear
        // in setData, also change the caller's list; otherwise a new empty list is used.
        if (l != null && l.size() > 0) {
            list = l;
        } else {
            list = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.select_brand_type_item_layout, parent, false);
        MyHolder mHolder = new MyHolder(mView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int p) {
        CarBrandEntity mEntity = list.get(p);
        // onClick reads this position back to find the clicked entity.
        holder.itemView.setTag(p);
        holder.itemView.setOnClickListener(this);
        if (!TextUtils.isEmpty(mEntity.getName())){
            holder.tv_name.setText(mEntity.getName());
        }else {
            holder.tv_name.setText(R.string.none);
        }
        // The icon state comes from the entity's flag, so rows rebound after a click show the
        // current choice.
        holder.iv_select.setSelected(mEntity.isSelect());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_brand_type_item) {
            int position = (int) v.getTag();
            // Single selection: clicking row 2 of four sets row 2 true and rows 0, 1 and 3 false,
            // so the callback below already sees its entity marked selected.
            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    list.get(i).setSelect(true);
                } else {
                    list.get(i).setSelect(false);
                }
            }
            if (callback != null) {
                callback.onViewClick(R.id.ll_brand_type_item,list.get(position));
            }
            // Redraws all rows so the icon of the previous choice turns off.
            notifyDataSetChanged();
        }
    }

    public void setCallback(AdapterCallback<CarBrandEntity> c) {
        callback = c;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_select = null;
        TextView tv_name = null;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_brand_type_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_brand_type_name);
        }
    }

    public void setData(ArrayList<CarBrandEntity> l) {
        // The copy is skipped when the adapter's own list is passed in, because clearing it first
        // would empty the source before addAll.
        if (l != list) {
            list.clear();
            if (l != null && l.size() > 0) {
                list.addAll(l);
            }
        }
        notifyDataSetChanged();
    }
}
