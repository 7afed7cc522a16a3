/*
 * Shows a list of coupon entities in a RecyclerView, one card per coupon with its name, validity
 * window, face value and a use button. onBindViewHolder picks one of three looks from the used
 * state and the end date: unused and still in date, unused but expired, or used. The click
 * listener is attached to the use button only in the unused, in-date branch. onClick turns the
 * clicked button's position tag back into a list entry and passes it to the callback.
 * setDataSource, addDataSource and changeUsedStatus edit the shared list in place and then refresh
 * every row.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.BagCouponEntity;
import com.milato.hzsmartapp.util.NumUtil;
import com.milato.hzsmartapp.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

public class BagCouponAdapter extends RecyclerView.Adapter<BagCouponAdapter.MyHolder> implements View.OnClickListener {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * Backing list. When the constructor is given a list it keeps that list itself, not a copy, so
     * edits made here also change the caller's list.
     */
    private ArrayList<BagCouponEntity> list = null;
    /**
     * Receiver of use-button clicks; while it is null, onClick passes nothing on.
     */
    private AdapterCallback<BagCouponEntity> callback = null;

    public BagCouponAdapter(Context context, ArrayList<BagCouponEntity> newlist) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        if (newlist != null) {
            list = newlist;
        } else {
            list = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = mInflater.inflate(R.layout.my_card_bag_item_layout, viewGroup, false);
        MyHolder holder = new MyHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        BagCouponEntity entity = list.get(position);
        Date nowtime = new Date();
        if (!TextUtils.isEmpty(entity.getDescription())) {
            myHolder.tv_coupon_name.setText(entity.getDescription());
        } else {
            myHolder.tv_coupon_name.setText(R.string.none);
        }
        // The template's {0} and {1} placeholders are replaced by the formatted start and end
        // dates. A missing date replaces its placeholder with an empty string, so the raw
        // placeholder never shows.
        String timelimit = mContext.getString(R.string.money_deduct_card_time_limit);
        if (!TextUtils.isEmpty(entity.getValidDateStart())) {
            timelimit = timelimit.replace("{0}", TimeUtil.getInstance().string2TimeString(entity.getValidDateStart()));
        } else {
            timelimit = timelimit.replace("{0}", "");
        }
        if (!TextUtils.isEmpty(entity.getValidDateEnd())) {
            timelimit = timelimit.replace("{1}", TimeUtil.getInstance().string2TimeString(entity.getValidDateEnd()));
        } else {
            timelimit = timelimit.replace("{1}", "");
        }
        myHolder.tv_coupon_timelimit.setText(timelimit);

        // Only a negative face value falls back to the none text. A face value of 0 still passes
        // through float2String and shows as a price.
        if (entity.getFaceValue() >= 0) {
            String price = mContext.getString(R.string.money_deduct_card_price).replace("{0}", NumUtil.getInstance().float2String(entity.getFaceValue()));
            myHolder.tv_coupon_price.setText(price);
        } else {
            myHolder.tv_coupon_price.setText(R.string.none);
        }
        // The adapter position is stored on the button so onClick can find the entity. It is
        // written in every state, including those where the button is not clickable.
        myHolder.tv_coupon_use.setTag(position);
        // Used state 0 means unused and 1 means used. Any other value sets no colours, backgrounds
        // or button text in this method.
        if (entity.getUsedState() == 0) {
            // An unused coupon counts as expired when it has no end date or its end time is at or
            // before now. The empty check comes first, so string2Time is never given an empty end
            // date.
            myHolder.cl_coupon_item.setBackgroundResource(R.drawable.coupon_bg_wsy);
            //已经过期的
            if (TextUtils.isEmpty(entity.getValidDateEnd())
                    || TimeUtil.getInstance().string2Time(entity.getValidDateEnd()).getTime() - nowtime.getTime() <= 0) {
                myHolder.cl_coupon_item.setBackgroundResource(R.drawable.coupon_bg_ygq);
                myHolder.tv_coupon_name.setTextColor(mContext.getResources().getColor(R.color.gray_26));
                myHolder.tv_coupon_tip.setVisibility(View.GONE);
                myHolder.tv_coupon_timelimit.setTextColor(mContext.getResources().getColor(R.color.gray_26));
                myHolder.tv_coupon_describe.setTextColor(mContext.getResources().getColor(R.color.gray_26));
                myHolder.tv_coupon_price.setTextColor(mContext.getResources().getColor(R.color.gray_26));
                myHolder.tv_coupon_use.setBackgroundResource(R.drawable.use_btn_bg2);
                // Expired coupons keep the same "use now" label but get a different button
                // background and are not clickable.
                myHolder.tv_coupon_use.setClickable(false);
                myHolder.tv_coupon_use.setText(R.string.money_deduct_card_use_now);
            } else {
                myHolder.cl_coupon_item.setBackgroundResource(R.drawable.coupon_bg_wsy);
                myHolder.tv_coupon_name.setTextColor(mContext.getResources().getColor(R.color.gray_3));
                //小于等于1天
                if (TimeUtil.getInstance().string2Time(entity.getValidDateEnd()).getTime() - nowtime.getTime() <= 24 * 60 * 60 * 1000
                        && TimeUtil.getInstance().string2Time(entity.getValidDateEnd()).getTime() - nowtime.getTime() > 0) {
                    // The tip shows only when the end is more than 0 and at most 86,400,000 ms (24
                    // hours) away. For example, an end 3 hours away shows the tip, and one 25
                    // hours away hides it.
                    myHolder.tv_coupon_tip.setVisibility(View.VISIBLE);
                } else {
                    myHolder.tv_coupon_tip.setVisibility(View.GONE);
                }
                myHolder.tv_coupon_timelimit.setTextColor(mContext.getResources().getColor(R.color.gray_3));
                myHolder.tv_coupon_describe.setTextColor(mContext.getResources().getColor(R.color.gray_2));
                myHolder.tv_coupon_price.setTextColor(mContext.getResources().getColor(R.color.blue_1));
                myHolder.tv_coupon_use.setBackgroundResource(R.drawable.use_btn_bg1);
                myHolder.tv_coupon_use.setClickable(true);
                // The listener is attached only here; the expired and used branches instead mark
                // the button not clickable.
                myHolder.tv_coupon_use.setOnClickListener(this);
                myHolder.tv_coupon_use.setText(R.string.money_deduct_card_use_now);
            }
        } else if (entity.getUsedState() == 1) {
            // Used coupons get their own card and button backgrounds, a grey price and the "used"
            // label, and have no expiry check.
            myHolder.cl_coupon_item.setBackgroundResource(R.drawable.coupon_bg_ysy);
            myHolder.tv_coupon_name.setTextColor(mContext.getResources().getColor(R.color.gray_3));
            myHolder.tv_coupon_tip.setVisibility(View.GONE);
            myHolder.tv_coupon_timelimit.setTextColor(mContext.getResources().getColor(R.color.gray_3));
            myHolder.tv_coupon_describe.setTextColor(mContext.getResources().getColor(R.color.gray_2));
            myHolder.tv_coupon_price.setTextColor(mContext.getResources().getColor(R.color.gray_27));
            myHolder.tv_coupon_use.setBackgroundResource(R.drawable.use_btn_bg3);
            myHolder.tv_coupon_use.setClickable(false);
            myHolder.tv_coupon_use.setText(R.string.money_deduct_card_used);
        }

    }

    @Override
    public int getItemCount() {
        // Guards against a null list, although the constructor always sets one.
        int count = 0;
        if (list != null) {
            count = list.size();
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        // Only the use button's id is handled. Its tag holds the adapter position written in
        // onBindViewHolder.
        if (v.getId() == R.id.tv_my_card_item_use) {
            Object obj = v.getTag();
            if (obj != null && callback != null) {
                int idx = (int) obj;
                // The button id, position and entity are all passed, so one callback can tell
                // apart clicks from several views.
                callback.onViewClick(R.id.tv_my_card_item_use, idx, list.get(idx));
            }
        }
    }

    public void setCallback(AdapterCallback<BagCouponEntity> callback) {
        this.callback = callback;
    }

    public void setDataSource(ArrayList<BagCouponEntity> newlist) {
        // Clears the list in place, which also empties the list the constructor was given. A null
        // or empty newlist leaves the adapter with no rows.
        list.clear();
        if (newlist != null && newlist.size() > 0) {
            list.addAll(newlist);
        }
        notifyDataSetChanged();
    }

    public void addDataSource(ArrayList<BagCouponEntity> newlist) {
        // Appends to the list. Null or empty input changes nothing and triggers no refresh.
        if (newlist != null && newlist.size() > 0) {
            list.addAll(newlist);
            notifyDataSetChanged();
        }
    }

    /**
     * Sets state 1 on the first coupon whose id matches couponId, ignoring case, then rebinds
     * every row; if nothing matches, nothing changes. couponId must not be null, because
     * equalsIgnoreCase is called on it.
     */
    public void changeUsedStatus(String couponId) {
        int idx = -1;
        for (int i = 0; i < list.size(); i++) {
            if (couponId.equalsIgnoreCase(list.get(i).getId())) {
                idx = i;
                break;
            }
        }
        if (idx > -1) {
            list.get(idx).setUsedState(1);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the card's views, found once for each inflated item and then reused on every bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout cl_coupon_item = null;
        private TextView tv_coupon_name = null;
        private TextView tv_coupon_tip = null;
        private TextView tv_coupon_timelimit = null;
        private TextView tv_coupon_describe = null;
        private TextView tv_coupon_price = null;
        private TextView tv_coupon_use = null;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            cl_coupon_item = itemView.findViewById(R.id.ll_my_card_bag_item);
            tv_coupon_name = itemView.findViewById(R.id.tv_my_card_item_name);
            tv_coupon_tip = itemView.findViewById(R.id.tv_my_card_item_tip);
            tv_coupon_timelimit = itemView.findViewById(R.id.tv_my_card_item_time_limit);
            tv_coupon_describe = itemView.findViewById(R.id.tv_my_card_item_describe);
            tv_coupon_price = itemView.findViewById(R.id.tv_my_card_item_price);
            tv_coupon_use = itemView.findViewById(R.id.tv_my_card_item_use);
        }
    }

}
