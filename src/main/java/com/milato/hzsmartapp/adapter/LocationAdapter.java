/*
 * Shows POI search results as a single-choice list of places. Each row has the POI title, an
 * address built from its parts, a checkbox and a divider. setDataSource replaces the rows. A tap
 * checks the tapped row, unchecks any rows checked before and reports the position and entity to
 * the OnAdapterItemClick listener. The check state is kept on each MappingLocationEntity, so only
 * rows whose flag changed are redrawn.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.MappingLocationEntity;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationHolder> implements View.OnClickListener {

    String Tag = this.getClass().getSimpleName();

    private Context mContext = null;
    private ArrayList<MappingLocationEntity> list = null;
    private LayoutInflater mInflater = null;
    /**
     * Holds the PoiItem of the row being bound; it is overwritten on every onBindViewHolder call
     * and read only within that call.
     */
    private PoiItem item = null;
    private OnAdapterItemClick<MappingLocationEntity> listener = null;


    public LocationAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.location_item_layout, parent, false);
        LocationHolder holder = new LocationHolder(mView);

        return holder;
    }

    @Override
    public void onBindViewHolder(LocationHolder holder, int position) {
        item = list.get(position).getItem();

        if (item != null) {
            // The last row hides its divider so the list does not end with a line.
            if (position == getItemCount() - 1) {
                holder.v_line.setVisibility(View.GONE);
            } else {
                holder.v_line.setVisibility(View.VISIBLE);
            }

            if (item.getTitle() != null) {
                holder.tv_position.setText(item.getTitle());
            }

            // The address is the city name, ad name, business area and snippet joined in that
            // order with no separator, and any null part is skipped. With only a city and a
            // snippet set, it reads as those two strings run together.
            StringBuilder builder = new StringBuilder();

            if (item.getCityName() != null) {
                builder.append(item.getCityName());
            }

            if (item.getAdName() != null) {
                builder.append(item.getAdName());
            }

            if (item.getBusinessArea() != null) {
                builder.append(item.getBusinessArea());
            }

            if (item.getSnippet() != null) {
                builder.append(item.getSnippet());
            }

            holder.tv_address.setText(builder.toString());

            holder.cb_select.setChecked(list.get(position).isCheck());

            // The position tag and click listener are set only for rows that have a PoiItem.
            holder.itemView.setTag(Integer.valueOf(position));
            holder.itemView.setOnClickListener(this);
        } else {
            holder.tv_position.setText("");
            holder.tv_address.setText("");
            holder.cb_select.setChecked(false);
            holder.itemView.setTag(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();

        // Only rows whose flag actually changes are notified: the tapped row and any row that was
        // checked before. Tapping the row that is already checked still refreshes it and calls the
        // listener again.
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setCheck(true);
                notifyItemChanged(i);
            } else {

                MappingLocationEntity entity = list.get(i);

                if (entity.isCheck()) {
                    entity.setCheck(false);
                    notifyItemChanged(i);
                }
            }
        }

        if (listener != null) {
            listener.onItemClick(position, list.get(position));
        }
    }

    public void setDataSource(ArrayList<MappingLocationEntity> list) {
        this.list.clear();

        // A null or empty list simply leaves the adapter empty.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }

        notifyDataSetChanged();
    }

    public void setOnAdapterItemClick(OnAdapterItemClick<MappingLocationEntity> listener) {
        this.listener = listener;
    }

    class LocationHolder extends RecyclerView.ViewHolder {
        TextView tv_position = null;
        TextView tv_address = null;
        View v_line = null;
        CheckBox cb_select = null;

        public LocationHolder(View itemView) {
            super(itemView);
            tv_position = itemView.findViewById(R.id.tv_location_item_location);
            tv_address = itemView.findViewById(R.id.tv_location_item_address);
            v_line = itemView.findViewById(R.id.v_location_item_line);
            cb_select = itemView.findViewById(R.id.cb_location_item_select);
        }
    }
}
