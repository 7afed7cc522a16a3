/*
 * Lists orders with subject, total amount, creation time, payment status and order id, plus a bind
 * button shown only for a narrow set of orders. A tap on that button reaches onClick, which reads
 * the row position from the button's tag and passes the id, position and order to the callback's
 * onViewClick. The list given to the constructor is kept by reference, which is why setDataSource
 * has to detect being handed that same list.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.util.TimeUtil;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyHolder> implements View.OnClickListener{
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<HZOrderInfoEntity> list = null;
    private AdapterCallback<HZOrderInfoEntity> callback = null;

    public OrderListAdapter(Context context, ArrayList<HZOrderInfoEntity> mList){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        if(mList == null){
            list = new ArrayList<>();
        } else {
            list = mList;
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = mInflater.inflate(R.layout.order_list_item_layout, viewGroup, false);
        MyHolder holder = new MyHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        HZOrderInfoEntity entity = list.get(i);
        // Falls back to the none string when the subject is null or empty; the order id below
        // follows the same rule.
        String name = mContext.getString(R.string.none);
        if(!TextUtils.isEmpty(entity.getOrderSubject())){
            name = entity.getOrderSubject();
        }
        myHolder.tv_order_name.setText(name);

        // String.valueOf turns the amount into text so setText does not treat it as a resource id.
        String price = String.valueOf(entity.getOrderTotalAmount());
        myHolder.tv_order_price.setText(price);

        myHolder.tv_order_time.setText(TimeUtil.getInstance().long2SysTime(entity.getCreateTs()));

        // Status is compared ignoring case: TRADE_SUCCESS shows paid, WAIT_BUYER_PAY shows unpaid,
        // and any other value or null shows an empty label.
        if("TRADE_SUCCESS".equalsIgnoreCase(entity.getOrderTradeStatus())){
            myHolder.tv_order_status.setText(R.string.paid);
        } else if("WAIT_BUYER_PAY".equalsIgnoreCase(entity.getOrderTradeStatus())){
            myHolder.tv_order_status.setText(R.string.unpaid);
        } else {
            myHolder.tv_order_status.setText("");
        }

        String code = mContext.getString(R.string.none);
        if(!TextUtils.isEmpty(entity.getOrderId())){
            code = entity.getOrderId();
        }

        myHolder.tv_order_code.setText(code);
        // The bind button appears only when all three hold: category 0, no card ICCID yet, and a
        // successful trade; e.g. a paid category-0 order that already has an ICCID keeps it
        // hidden.
        if(entity.getGoodsCategory() == 0 && TextUtils.isEmpty(entity.getCardIccid()) && "TRADE_SUCCESS".equalsIgnoreCase(entity.getOrderTradeStatus())){
            myHolder.ll_order_bind.setVisibility(View.VISIBLE);
        } else {
            myHolder.ll_order_bind.setVisibility(View.GONE);
        }

        // Tag and listener are set even when the button is hidden, since a GONE view receives no
        // clicks.
        myHolder.ll_order_bind.setTag(i);

        myHolder.ll_order_bind.setOnClickListener(this);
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
        if(v.getId() == R.id.ll_order_item_bind){
            if(callback != null){
                int pos = (int)v.getTag();
                int index = R.id.ll_order_item_bind;
                callback.onViewClick(index, pos, list.get(pos));
            }
        }
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_order_name = null;
        TextView tv_order_price = null;
        TextView tv_order_time = null;
        TextView tv_order_status = null;
        TextView tv_order_code = null;
        LinearLayout ll_order_bind = null;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_order_name = itemView.findViewById(R.id.tv_order_list_item_name);
            tv_order_price = itemView.findViewById(R.id.tv_order_list_item_pay);
            tv_order_time = itemView.findViewById(R.id.tv_order_list_item_time);
            tv_order_status = itemView.findViewById(R.id.tv_order_list_item_status);
            tv_order_code = itemView.findViewById(R.id.tv_order_list_item_code);
            ll_order_bind = itemView.findViewById(R.id.ll_order_item_bind);
        }
    }

    /**
     * Null is accepted; onClick then reports nothing.
     */
    public void setCallback(AdapterCallback<HZOrderInfoEntity> listener) {
        callback = listener;
    }

    /**
     * If handed the adapter's own list, clearing it would wipe the data, so it only refreshes;
     * otherwise the contents are replaced, and null or empty input leaves no rows.
     */
    public void setDataSource(ArrayList<HZOrderInfoEntity> mList) {
        if(mList == list){
            notifyDataSetChanged();
            return;
        }
        list.clear();
        if(mList != null && mList.size() > 0){
            list.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends and refreshes; null or empty input changes nothing and sends no notification.
     */
    public void addDataSource(ArrayList<HZOrderInfoEntity> mList) {
        if(mList != null && mList.size() > 0){
            list.addAll(mList);
            notifyDataSetChanged();
        }
    }
}
