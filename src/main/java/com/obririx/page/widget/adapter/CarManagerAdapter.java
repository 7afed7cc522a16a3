/*
 * Shows one card per CarInfoEntity in one of two layouts. When the entity has no data info, an
 * empty card shows only the box name. Otherwise a full card shows the plate text, brand and
 * series, and box name. Both cards pass the same entity to toCarInfoSetting, so the listener can
 * only tell the two states apart by checking getDataInfo itself.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.obririx.entity.CarInfoEntity;
import com.obririx.hzboxbeta.R;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class CarManagerAdapter extends BaseRecyclerAdapter<CarInfoEntity> {

    private OnItemClickListener listener;

    public CarManagerAdapter(Context context, List<CarInfoEntity> data) {
        super(context, data, R.layout.hz_item_car_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarInfoEntity item) {
        LinearLayout llCarInfoEmpty = helper.getView(R.id.ll_car_info_empty);
        LinearLayout llCarInfoFull = helper.getView(R.id.ll_car_info_full);

        // Each branch sets the visibility of both containers because a recycled row may still
        // carry the other state's visibility.
        if (item.getDataInfo() == null) {
            llCarInfoEmpty.setVisibility(View.VISIBLE);
            llCarInfoFull.setVisibility(View.GONE);

            helper.setText(R.id.tv_box_name, item.getBoxName());
            // The empty card is wired by view id and the full card by view reference, but both end
            // in the same callback with the same item.
            helper.setOnClickListener(R.id.ll_car_info_empty, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.toCarInfoSetting(item);
                    }
                }
            });
        } else {
            llCarInfoEmpty.setVisibility(View.GONE);
            llCarInfoFull.setVisibility(View.VISIBLE);

            // car_info_title is a format string whose placeholder receives the car number.
            helper.setText(R.id.tv_car_number, String.format(mContext.getString(R.string.car_info_title), item.getCarNumber()));
            // String concatenation renders a null brand or series as the text "null". For example,
            // brand "B" with a null series shows "B-null".
            helper.setText(R.id.tv_car_info, item.getCarBrand() + "-" + item.getCarSeries());
            helper.setText(R.id.tv_car_info_full_box_name, item.getBoxName());
            llCarInfoFull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.toCarInfoSetting(item);
                    }
                }
            });
        }

    }

    public interface OnItemClickListener {
        void toCarInfoSetting(CarInfoEntity item);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
