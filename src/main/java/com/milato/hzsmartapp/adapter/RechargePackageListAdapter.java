/*
 * Lists recharge packages with their price, name and an action button, and forwards a tap on that
 * button, together with its package, to an AdapterCallback. Each price is formatted to two
 * decimals and placed into a string template read once in the constructor.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.PackageEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RechargePackageListAdapter extends RecyclerView.Adapter<RechargePackageListAdapter.RechargeHolder> implements View.OnClickListener {
    private ArrayList<PackageEntity> list = null;
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private DecimalFormat format = null;
    private String basePrice = "";
    private AdapterCallback<PackageEntity> callback = null;

    public RechargePackageListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        list = new ArrayList<>();
        // The pattern #0.00 keeps at least one integer digit and exactly two decimals, so 5
        // becomes 5.00 and 0.5 becomes 0.50.
        format = new DecimalFormat("#0.00");
        // The template's {0} placeholder is replaced with the formatted price in onBindViewHolder.
        basePrice = context.getString(R.string.recharge_price);
    }

    @NonNull
    @Override
    public RechargeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.recharge_package_item_layout, viewGroup, false);
        RechargeHolder holder;
        holder = new RechargeHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeHolder rechargeHolder, int i) {
        PackageEntity entity = list.get(i);
        rechargeHolder.tv_price.setText(basePrice.replace("{0}", format.format(entity.getGoodsPrice())));
        rechargeHolder.tv_package_name.setText(entity.getGoodsName());
        // Only the pay button carries the position tag and this listener; taps on the rest of the
        // row aren't handled here.
        rechargeHolder.tv_pay_money.setTag(i);
        rechargeHolder.tv_pay_money.setOnClickListener(this);
        // Bag type 1 labels the button with the receive string, and every other type shows pay.
        if (entity.getGoodsBagType() == 1) {
            rechargeHolder.tv_pay_money.setText(R.string.receive);
        } else {
            rechargeHolder.tv_pay_money.setText(R.string.pay);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setDataSource(ArrayList<PackageEntity> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_recharge_package_pay_money) {
            if (callback != null) {
                // The tag is the position from the last bind, so it indexes list directly; with no
                // callback set the tap is dropped.
                Integer pos = (Integer) v.getTag();
                PackageEntity entity = list.get(pos);
                callback.onViewClick(R.id.tv_recharge_package_pay_money, entity);
            }
        }
    }

    public void setAdapterCallback(AdapterCallback<PackageEntity> callback) {
        this.callback = callback;
    }

    class RechargeHolder extends RecyclerView.ViewHolder {
        TextView tv_price, tv_package_name, tv_pay_money;


        public RechargeHolder(@NonNull View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_recharge_package_price);
            tv_package_name = itemView.findViewById(R.id.recharge_package_name);
            tv_pay_money = itemView.findViewById(R.id.tv_recharge_package_pay_money);
        }
    }
}
