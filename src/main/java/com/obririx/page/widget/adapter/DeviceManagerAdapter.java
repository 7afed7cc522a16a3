/*
 * Lists managed devices as rows that slide horizontally to reveal delete and rename buttons next
 * to the content. The adapter is its own ItemSlideHelper.Callback. It creates the helper when
 * attached to a RecyclerView, registers it as an item touch listener and removes it on detach. The
 * callback methods tell the helper how far a row may slide and which row lies under a touch point.
 * The more icon asks the helper to slide a row without a swipe, while row, delete and rename taps
 * go to OnItemClickListener.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.ItemSlideHelper;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import java.util.List;

public class DeviceManagerAdapter extends BaseRecyclerAdapter<DeviceInfoBean>
        implements ItemSlideHelper.Callback {

    /**
     * Set only in onAttachedToRecyclerView; getChildViewHolder and findTargetView dereference it,
     * so they depend on the adapter being attached first.
     */
    private RecyclerView mRecyclerView;

    /**
     * Replaced with a new instance on each attach. The more-icon handler in convert uses whichever
     * helper is current.
     */
    private ItemSlideHelper itemSlideHelper;
    private Context context = null;
    private OnItemClickListener onItemClickListener;

    public DeviceManagerAdapter(Context context, List<DeviceInfoBean> data) {
        super(context, data, R.layout.hz_item_device_manager);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DeviceInfoBean item) {
        helper.setText(R.id.tv_device_name,
                TextUtils.isEmpty(item.getNickName()) ? context.getString(R.string.unnamed) : item.getNickName())
                .setText(R.id.tv_device_hint, item.getDeviceName());

        helper.setVisible(R.id.iv_selected_status, item.isSelected());

        // 设置状态图标
        int iconSrc = R.mipmap.hz_device_icon_dormancy;
        // Same mapping as the other device lists: the three known status names pick their icons,
        // and anything else keeps the dormancy icon.
        switch (item.getStatusName()) {
            case "\u5728\u7ebf":
                iconSrc = R.mipmap.hz_device_icon_on_line;
                break;
            case "\u79bb\u7ebf":
                iconSrc = R.mipmap.hz_device_icon_off_line;
                break;
            case "\u4f11\u7720":
                iconSrc = R.mipmap.hz_device_icon_dormancy;
                break;
            default:
                break;
        }
        helper.setImageResource(R.id.iv_connect_status_icon, iconSrc);

        helper.setOnClickListener(R.id.fl_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick(item);
                }
            }
        });

        helper.setOnClickListener(R.id.fl_rename, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRenameClick(item);
                }
            }
        });

        helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });

        // Slides the bound row through the helper, so a tap on the more icon reveals the buttons
        // just as a swipe would.
        helper.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSlideHelper.smoothHorizontalByClick(helper.itemView);
            }
        });
    }

    public interface OnItemClickListener {
        void onDeleteClick(DeviceInfoBean item);

        void onRenameClick(DeviceInfoBean item);

        void onItemClick(DeviceInfoBean item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // Built here rather than in the constructor because it needs the RecyclerView's context
        // and must be registered on that particular view.
        itemSlideHelper = new ItemSlideHelper(mRecyclerView.getContext(), this);
        mRecyclerView.addOnItemTouchListener(itemSlideHelper);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes the instance added on attach, so the detached view stops routing touches through
        // the helper.
        recyclerView.removeOnItemTouchListener(itemSlideHelper);
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        if (holder.itemView instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) holder.itemView;
            View rightBtn0 = linearLayout.getChildAt(1);
            View rightBtn1 = linearLayout.getChildAt(2);
            ViewGroup.LayoutParams lpDelete = rightBtn0.getLayoutParams();
            ViewGroup.LayoutParams lpUpdateName = rightBtn1.getLayoutParams();
            return lpDelete.width + lpUpdateName.width;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // These two lookups let the helper map a touch point to the row under it and then to that
        // row's ViewHolder. findChildViewUnder returns null when no row lies under the point.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }
}
