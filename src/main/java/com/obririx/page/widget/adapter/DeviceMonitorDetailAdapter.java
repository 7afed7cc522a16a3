/*
 * Renders one monitor event per row: its time of day, a status label and icon chosen from the
 * alarm type, and a detail link whose colour marks unread events. DeviceMonitorAdapter creates one
 * instance per date row and later replaces its contents through putData. Tapping a row passes the
 * event to onDetailClick.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obririx.entity.AlarmData;
import com.obririx.entity.EventEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.Constants;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.milato.hzsmartapp.common.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeviceMonitorDetailAdapter extends BaseRecyclerAdapter<EventEntity> {

    private OnItemClickListener listener;

    public DeviceMonitorDetailAdapter(Context context, List<EventEntity> data) {
        super(context, data, R.layout.hz_item_device_monitor_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EventEntity item) {
        // The event must carry AlarmData, and its time is read by the Date constructor as
        // milliseconds since the epoch.
        AlarmData data = item.getData();
        Date date = new Date(data.getTime());
        helper.setText(R.id.tv_time, new SimpleDateFormat("HH:mm:ss").format(date));

        int statusId;
        int iconId;

        // Every branch sets both ids, so they are always assigned before use. Unlisted alarm types
        // fall to default, which shows the take-picture label and the photo icon.
        switch (data.getAlarmType()) {
            case Constants.TYPE_POWER_ON:
                statusId = R.string.power_on;
                iconId = R.mipmap.hz_car_monitor_icon_star;
                break;
            case Constants.TYPE_POWER_OFF:
                statusId = R.string.power_off;
                iconId = R.mipmap.hz_car_monitor_icon_stop;
                break;
            case Constants.TYPE_EMERG:
                statusId = R.string.emergency;
                iconId = R.mipmap.hz_car_monitor_icon_vibrate;
                break;
            case Constants.TYPE_PIC_CAPTURE:
                statusId = R.string.tack_pic;
                iconId = R.mipmap.hz_car_monitor_icon_photo;
                break;
            case Constants.TYPE_VIDEO_CAPTURE:
                statusId = R.string.take_video;
                iconId = R.mipmap.hz_car_monitor_icon_video;
                break;
            // Voice-triggered captures are told apart by file extension. A null extension shows
            // the plain take-picture label, a match with a suffix in Config.ImgSuffix shows the
            // voice picture label, and anything else shows the voice video label.
            case Constants.TYPE_VOICE_CAPTURE:
                if (data.getFileExt() == null) {
                    statusId = R.string.tack_pic;
                    iconId = R.mipmap.hz_car_monitor_icon_photo;
                } else {
                    boolean isPic = false;
                    if (data.getFileExt() != null) {
                        for (String s : Config.ImgSuffix) {
                            // This is a containment test, not an equality test: it asks whether
                            // the lowercased extension occurs anywhere within a lowercased suffix.
                            // If a suffix were ".png", both "png" and "PNG" would match, and so
                            // would "pn".
                            if (s.toLowerCase().lastIndexOf(data.getFileExt().toLowerCase()) > -1) {
                                isPic = true;
                                break;
                            }
                        }
                    }
                    if (isPic) {
                        statusId = R.string.voice_take_pic;
                        iconId = R.mipmap.hz_car_monitor_icon_photo;
                    } else {
                        statusId = R.string.voice_take_video;
                        iconId = R.mipmap.hz_car_monitor_icon_video;
                    }
                }
                break;
            default:
                statusId = R.string.tack_pic;
                iconId = R.mipmap.hz_car_monitor_icon_photo;
                break;

        }

        helper.setText(R.id.tv_status, statusId)
                .setImageResource(R.id.iv_status_icon, iconId);
        // The colour is read from isUnRead on every bind, so marking an event as read shows only
        // after its row is bound again.
        int resId = item.isUnRead() ? R.color.red_f01627 : R.color.gray_888888;
        helper.setTextColor(R.id.tv_to_detail, ContextCompat.getColor(mContext, resId));

        helper.setOnClickListener(R.id.cl_parent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailClick(item);
                }
            }
        });
    }

    /**
     * Clears and refills, in place, the list returned by getData, then redraws every row.
     * DeviceMonitorAdapter calls this when a recycled date row is bound to new events.
     */
    public void putData(ArrayList<EventEntity> list) {
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onDetailClick(EventEntity entity);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
