/*
 * Groups monitor events by date. The outer list has one row per date key, newest first, and each
 * row hosts a nested RecyclerView with a DeviceMonitorDetailAdapter listing that date's events.
 * refresh copies the supplied map into dataTreeMap and rebuilds the date list from its keys.
 * convert later reads each date's events from that map, so refresh must run before rows are bound.
 * The detail click listener set here is handed to each nested adapter when it is created.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obririx.entity.EventEntity;
import com.obririx.hzboxbeta.R;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

public class DeviceMonitorAdapter extends BaseRecyclerAdapter<Date> {

    /**
     * The TreeMap keeps dates in ascending order, and refresh reverses the key list so rows show
     * the newest date first.
     */
    private TreeMap<Date, TreeSet<EventEntity>> dataTreeMap = new TreeMap<>();
    private DeviceMonitorDetailAdapter.OnItemClickListener listener;

    public DeviceMonitorAdapter(Context context, List<Date> data) {
        super(context, data, R.layout.hz_item_device_monitor);
    }

    public void refresh(TreeMap<Date, TreeSet<EventEntity>> treeMap, boolean loadMore) {
        // The map is replaced rather than merged, so the rows always reflect exactly the map
        // passed in. A load-more caller must therefore pass the full accumulated map, not just the
        // new page.
        dataTreeMap.clear();
        dataTreeMap.putAll(treeMap);

        getData().clear();
        getData().addAll(dataTreeMap.keySet());
        // Keys come out ascending, so for d1 < d2 < d3 the rows become d3, d2, d1.
        Collections.reverse(getData());

        notifyDataChangeAfterLoadMore(loadMore);
    }

    @Override
    protected void convert(BaseViewHolder helper, Date item) {
        // Only the day part is shown, matching the per-date grouping; formatting uses the default
        // locale and time zone.
        helper.setText(R.id.tv_date, new SimpleDateFormat("yyyy-MM-dd").format(item));

        RecyclerView rvContent = helper.getView(R.id.rv_content);
        rvContent.setHasFixedSize(true);
        rvContent.setFocusableInTouchMode(false);
        rvContent.requestFocus();

        // A recycled row keeps its nested adapter, so only the first bind of a row view creates
        // the layout manager and adapter; later binds swap the list through putData. The listener
        // is handed over only at creation, so setListener must be called before rows are first
        // bound.
        if (rvContent.getAdapter() == null) {
            // The nested layout manager catches IndexOutOfBoundsException during layout and prints
            // it, so that layout pass does not crash the list.
            rvContent.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });

            // dataTreeMap.get(item) expects every displayed date to be a key of the current map.
            // The event set is copied into a new list that the nested adapter holds.
            ArrayList<EventEntity> list = new ArrayList<>(dataTreeMap.get(item));
            DeviceMonitorDetailAdapter adapter = new DeviceMonitorDetailAdapter(mContext, list);
            adapter.setListener(listener);
            adapter.openLoadAnimation(false);
            rvContent.setAdapter(adapter);
        } else {
            DeviceMonitorDetailAdapter adapter = (DeviceMonitorDetailAdapter) rvContent.getAdapter();
            ArrayList<EventEntity> list = new ArrayList<>(dataTreeMap.get(item));
            adapter.putData(list);
        }
    }

    public void setListener(DeviceMonitorDetailAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
