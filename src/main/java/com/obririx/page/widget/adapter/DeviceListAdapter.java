/*
 * Binds DvrDeviceEntity rows that show a name, the IP address text and a selection mark. The name
 * falls back to the MAC address when the DVR name is empty. Two listeners serve different targets:
 * a tap on the whole row goes to OnItemClickListener, while the rename icon goes to
 * OnViewClickListener along with its view id.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obririx.entity.DvrDeviceEntity;
import com.obririx.hzboxbeta.R;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class DeviceListAdapter extends BaseRecyclerAdapter<DvrDeviceEntity> {

    private OnItemClickListener onItemClickListener;
    private OnViewClickListener onViewClickListener;

    public DeviceListAdapter(Context context, List<DvrDeviceEntity> data) {
        super(context, data, R.layout.hz_item_device_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DvrDeviceEntity item) {
        // TextUtils.isEmpty treats null and an empty name alike, so either case shows the MAC
        // address instead.
        if (TextUtils.isEmpty(item.getDvrname())) {
            helper.setText(R.id.tv_device_name, item.getMacAddress());
        } else {
            helper.setText(R.id.tv_device_name, item.getDvrname());
        }
        helper.setText(R.id.tv_device_ip, item.getIpAddressString());
        helper.setVisible(R.id.iv_select_status, item.isSelected());

        // The row and the rename icon have separate listeners; when the matching listener is null,
        // the tap is ignored.
        helper.getView(R.id.cl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(item);
                }
            }
        });
        helper.getView(R.id.iv_update_dvrname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    // The view id is passed along so one handler can switch on which control was
                    // tapped, even if more controls are added later.
                    onViewClickListener.onClick(R.id.iv_update_dvrname, item);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnItemClickListener {
        void onClick(DvrDeviceEntity deviceEntity);
    }

    public interface OnViewClickListener {
        void onClick(int viewId, DvrDeviceEntity deviceEntity);
    }
}
