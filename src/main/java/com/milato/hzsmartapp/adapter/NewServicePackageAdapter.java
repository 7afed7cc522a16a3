/*
 * Shows purchasable service packages with a per-month price, a name, and either a share or a buy
 * button depending on whether the viewer is a seller. Each row's root view and both buttons carry
 * the PackageEntity itself as their tag, so onClick recovers the entity without a position lookup
 * and reports which view was hit by passing that view's id to the callback's onViewClick. The list
 * is kept by reference from the constructor and refreshed in place through setDataSource and
 * setSaler.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.util.NumUtil;

import java.util.ArrayList;

public class NewServicePackageAdapter extends RecyclerView.Adapter<NewServicePackageAdapter.MyHolder> implements  View.OnClickListener{
    private ArrayList<PackageEntity> list = null;
    private LayoutInflater mInflater = null;
    private Context mContext = null;
    private boolean isSaler = false;
    private AdapterCallback<PackageEntity> callback = null;

    public NewServicePackageAdapter(Context context, ArrayList<PackageEntity> mList, boolean mSaler){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        isSaler = mSaler;
        if(mList != null){
            list = mList;
        } else {
            list = new ArrayList<>();
        }
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = mInflater.inflate(R.layout.exchange_package_item_layout, viewGroup, false);
        MyHolder mHolder = new MyHolder(mView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        PackageEntity entity = list.get(i);
        myHolder.itemView.setOnClickListener(this);
        // Only unit 3 gets a monthly price: the price is divided by the period and then by 12,
        // e.g. a price of 240 over a period of 2 gives 240 / 2 / 12 = 10; a zero period, which
        // would otherwise divide by zero, and every other unit show the none string.
        if(entity.getGoodsValidPeriodUnit() == 3){//年
            if(entity.getGoodsValidPeriod() > 0) {
                float eachMonth = entity.getGoodsPrice() / entity.getGoodsValidPeriod() / 12.0f;
                myHolder.tv_price.setText(NumUtil.getInstance().float2String(eachMonth));
            } else {
                myHolder.tv_price.setText(R.string.none);
            }
        } else {
            myHolder.tv_price.setText(R.string.none);
        }
        if(!TextUtils.isEmpty(entity.getGoodsName())){
            myHolder.tv_name.setText(entity.getGoodsName());
        } else {
            myHolder.tv_name.setText(R.string.none);
        }
        // Seller mode shows share and hides buy, otherwise the reverse; both visibilities are set
        // each time because holders are recycled.
        if(isSaler){//需要分享
            myHolder.tv_share.setVisibility(View.VISIBLE);
            myHolder.tv_buy.setVisibility(View.GONE);
        } else {
            myHolder.tv_share.setVisibility(View.GONE);
            myHolder.tv_buy.setVisibility(View.VISIBLE);
        }

        myHolder.tv_buy.setOnClickListener(this);
        myHolder.tv_share.setOnClickListener(this);

        // The entity itself is the tag on all three views, so onClick needs no list index.
        myHolder.itemView.setTag(entity);
        myHolder.tv_buy.setTag(entity);
        myHolder.tv_share.setTag(entity);
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if(list != null){
            size = list.size();
        }
        return size;
    }


    @Override
    public void onClick(View v) {
        // Root-view clicks reach the callback only if the inflated item layout's root carries the
        // id cl_exchange_package_item.
        if(v.getId() == R.id.cl_exchange_package_item){
            Object obj = v.getTag();
            // Nothing is reported when no callback is set or the tag is not a PackageEntity.
            if(callback != null && obj != null && obj instanceof PackageEntity){
                int index = R.id.cl_exchange_package_item;
                callback.onViewClick(index, (PackageEntity)obj);
            }
        } else if(v.getId() == R.id.tv_exchange_package_item_share){
            Object obj = v.getTag();
            if(callback != null && obj != null && obj instanceof PackageEntity){
                int index = R.id.tv_exchange_package_item_share;
                callback.onViewClick(index, (PackageEntity)obj);
            }
        } else if(v.getId() == R.id.tv_exchange_package_item_buy){
            Object obj = v.getTag();
            if(callback != null && obj != null && obj instanceof PackageEntity){
                int index = R.id.tv_exchange_package_item_buy;
                callback.onViewClick(index, (PackageEntity)obj);
            }
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_price = null;
        TextView tv_name = null;
        TextView tv_buy = null;
        TextView tv_share = null;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_package_price);
            tv_name = itemView.findViewById(R.id.ll_exchange_package_describe);
            tv_buy = itemView.findViewById(R.id.tv_exchange_package_item_buy);
            tv_share = itemView.findViewById(R.id.tv_exchange_package_item_share);
        }
    }

    /**
     * The input is copied first because it may be the very list this adapter holds; clearing
     * before copying would then empty the source before addAll. Null or empty input clears all
     * rows.
     */
    public void setDataSource(ArrayList<PackageEntity> mList) {
        if(mList != null && mList.size() > 0){
            ArrayList<PackageEntity> copy = new ArrayList<>(mList);
            list.clear();
            list.addAll(copy);
        } else {
            list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows only when the flag actually changes.
     */
    public void setSaler(boolean flag) {
        if(flag != isSaler){
            isSaler = flag;
            notifyDataSetChanged();
        }
    }

    /**
     * Null is accepted and stops click reporting.
     */
    public void setCallback(AdapterCallback<PackageEntity> listener) {
        callback = listener;
    }
}
