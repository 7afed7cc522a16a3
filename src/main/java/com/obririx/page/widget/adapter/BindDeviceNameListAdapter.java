/*
 * Binds each DeviceInfoBean to one row of a device-picking list. Each row shows a display name,
 * with a localized unnamed label when the nickname is empty, the device name as a hint, a
 * selection tick, and a status icon picked from the status name. Tapping a row hands the bean to
 * the listener registered through setOnItemClickListener. The adapter never changes the selected
 * flag itself, so the caller must update the beans and refresh the list for the tick to move.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.obririx.hzboxbeta.R;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class BindDeviceNameListAdapter extends BaseRecyclerAdapter<DeviceInfoBean> {

    /**
     * Kept only for getString on the unnamed label; the same context is also handed to the
     * superclass.
     */
    private Context context = null;
    private OnItemClickListener onItemClickListener;

    public BindDeviceNameListAdapter(Context context, List<DeviceInfoBean> data) {
        super(context, data, R.layout.bind_device_item_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DeviceInfoBean item) {
        helper.setText(R.id.tv_bind_device_name,
                TextUtils.isEmpty(item.getNickName()) ? context.getString(R.string.unnamed) : item.getNickName())
                .setText(R.id.tv_bind_device_hint, item.getDeviceName());

        // INVISIBLE keeps the tick's space in the layout, so the row's layout is the same whether
        // or not the device is selected.
        helper.getView(R.id.iv_bind_device_select).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);

        int iconResource = R.mipmap.hz_device_icon_dormancy;
        // Any status name other than the three cases keeps the dormancy icon set above. A null
        // status name makes this String switch throw NullPointerException.
        switch (item.getStatusName()) {
            case "\u5728\u7ebf":
                iconResource = R.mipmap.hz_device_icon_on_line;
                break;
            case "\u79bb\u7ebf":
                iconResource = R.mipmap.hz_device_icon_off_line;
                break;
            case "\u4f11\u7720":
                iconResource = R.mipmap.hz_device_icon_dormancy;
                break;
        }
        helper.setImageResource(R.id.iv_bind_device_icon, iconResource);

        // A fresh listener is attached on every bind, so a recycled row view always reports the
        // bean it currently shows.
        helper.setOnClickListener(R.id.ll_bind_device_parent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceInfoBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
