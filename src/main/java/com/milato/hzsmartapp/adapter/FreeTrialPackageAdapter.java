/*
 * Shows packages in a RecyclerView with either a buy or a share button, chosen by a seller flag,
 * and reports taps on the row, buy or share view to an AdapterCallback. Each bound view carries
 * its PackageEntity as its tag, so onClick hands the entity straight to the callback without
 * looking up a position. Changing the flag through setSaler rebinds every row to swap the buttons.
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

public class FreeTrialPackageAdapter extends RecyclerView.Adapter<FreeTrialPackageAdapter.MyHolder> implements View.OnClickListener {
    private ArrayList<PackageEntity> list =null;
    private LayoutInflater mInflater =null;
    private Context mContext = null;
    /**
     * When true every row shows the share view and hides the buy view; when false the reverse.
     */
    private boolean isSaler = false;
    private AdapterCallback<PackageEntity> callback = null;
    /**
     * A non-null list is kept by reference, so setDataSource later empties and refills the
     * caller's own list.
     */
    public FreeTrialPackageAdapter(Context context, ArrayList<PackageEntity> list, boolean isSaler){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.isSaler = isSaler;
        if(list!=null){
            this.list = list;
        }else{
            this.list = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.exchange_package_item_layout,viewGroup,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        PackageEntity entity = list.get(i);
        myHolder.itemView.setOnClickListener(this);
        // A price shows only when the validity unit equals 3 and the validity period is positive;
        // for example unit 3 with period 12 shows the goods price formatted by NumUtil, while any
        // other unit shows "none" whatever the price.
        if(entity.getGoodsValidPeriodUnit()==3){
            if(entity.getGoodsValidPeriod()>0){
                myHolder.tv_price.setText(NumUtil.getInstance().float2String(entity.getGoodsPrice()));
            }else{
                myHolder.tv_price.setText(R.string.none);
            }
        }else{
            myHolder.tv_price.setText(R.string.none);
        }
        if(!TextUtils.isEmpty(entity.getGoodsName())){
            myHolder.tv_name.setText(entity.getGoodsName());
        }else{
            myHolder.tv_name.setText(R.string.none);
        }
        // Sellers get the share view, others the buy view.
        if(isSaler){
            myHolder.tv_share.setVisibility(View.VISIBLE);
            myHolder.tv_buy.setVisibility(View.GONE);
        }else{
            myHolder.tv_share.setVisibility(View.GONE);
            myHolder.tv_buy.setVisibility(View.VISIBLE);
        }
        // This adapter is the click listener for the row and both buttons; onClick tells them
        // apart by view id.
        myHolder.tv_buy.setOnClickListener(this);
        myHolder.tv_share.setOnClickListener(this);

        // Each view is tagged with the entity at bind time, so a recycled holder always reports
        // the entity it currently shows.
        myHolder.itemView.setTag(entity);
        myHolder.tv_buy.setTag(entity);
        myHolder.tv_share.setTag(entity);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if(list!=null){
            count = list.size();
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        // For each view id the tag must be a PackageEntity and a callback must be set, or the tap
        // is ignored.
        if(v.getId()==R.id.cl_exchange_package_item){
            Object obj = v.getTag();
            if(callback!=null&&obj!=null&&obj instanceof PackageEntity){
                callback.onViewClick(R.id.cl_exchange_package_item,(PackageEntity)obj);
            }
        }else if(v.getId()==R.id.tv_exchange_package_item_share){
            Object obj = v.getTag();
            if(callback!=null&&obj!=null&&obj instanceof PackageEntity){
                callback.onViewClick(R.id.tv_exchange_package_item_share,(PackageEntity)obj);
            }
        }else if(v.getId()==R.id.tv_exchange_package_item_buy){
            Object obj = v.getTag();
            if(callback!=null&&obj!=null&&obj instanceof PackageEntity){
                callback.onViewClick(R.id.tv_exchange_package_item_buy,(PackageEntity)obj);
            }
        }
    }

    /**
     * Both branches clear the list first, so null or empty input leaves no rows; the list is
     * refilled in place and the view refreshed.
     */
    public void setDataSource(ArrayList<PackageEntity> list){
        if(list!=null&&list.size()>0){
            this.list.clear();
            this.list.addAll(list);
        }else{
            this.list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Refreshes only when the flag really changes, avoiding a rebind of every row for no effect.
     */
    public void setSaler(boolean saler) {
        if(saler!=isSaler){
            isSaler = saler;
            notifyDataSetChanged();
        }
    }

    public void setCallback(AdapterCallback<PackageEntity> callback) {
        this.callback = callback;
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_price = null;
        TextView tv_name = null;
        TextView tv_buy= null;
        TextView tv_share = null;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_package_price);
            tv_name = itemView.findViewById(R.id.ll_exchange_package_describe);
            tv_buy = itemView.findViewById(R.id.tv_exchange_package_item_buy);
            tv_share = itemView.findViewById(R.id.tv_exchange_package_item_share);
        }
    }
}
