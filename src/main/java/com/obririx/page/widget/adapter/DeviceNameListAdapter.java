/*
 * Binds DeviceInfoBean rows as the device name followed by the status name in brackets, plus a
 * selection mark. A row tap goes to OnItemClickListener. The adapter never toggles isSelected
 * itself, so the caller updates the beans and refreshes the list.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;
import android.view.View;

import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.obririx.hzboxbeta.R;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class DeviceNameListAdapter extends BaseRecyclerAdapter<DeviceInfoBean> {

    private OnItemClickListener onItemClickListener;

    public DeviceNameListAdapter(Context context, List<DeviceInfoBean> data) {
        super(context, data, R.layout.hz_item_device_name_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DeviceInfoBean item) {
        // For example, device name "A1" with status name "S" shows "A1(S)", and a null part
        // appears as "null".
        helper.setText(R.id.tv_device_name, item.getDeviceName() + "(" + item.getStatusName() + ")");
        helper.setVisible(R.id.iv_select_status, item.isSelected());

        helper.setOnClickListener(R.id.cl_parent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
    }

    /**
     * The click handler reads this field when it fires, so a listener set after the rows are bound
     * still receives taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceInfoBean item);
    }

}
