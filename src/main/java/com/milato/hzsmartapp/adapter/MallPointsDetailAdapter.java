/*
 * Shows a points history in which each PointsOrderEntity becomes a row with its description, a
 * signed score, an exchange label and a formatted update time. The row style comes from finding
 * the entity's business type in the poins_details_types string array, and the index of the match
 * decides the sign, the highlight and the label. Rows come from the constructor's list and can be
 * replaced with setDataSource or extended with addDataSource.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.PointsOrderEntity;
import com.milato.hzsmartapp.util.TimeUtil;

import java.util.ArrayList;

public class MallPointsDetailAdapter extends RecyclerView.Adapter<MallPointsDetailAdapter.MyHolder> {

    private ArrayList<PointsOrderEntity> list = null;
    private LayoutInflater mInflater = null;
    private Context mContext = null;


    public MallPointsDetailAdapter(Context mContext, ArrayList<PointsOrderEntity> list) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);

        // A non-null list is kept as the adapter's own list, not copied, so later changes to the
        // caller's list change the rows.
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
    }

    @Override
    public @NonNull
    MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View mView = mInflater.inflate(R.layout.mall_points_detail_item_layout, viewGroup, false);
        MyHolder holder = new MyHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int pos) {
        PointsOrderEntity entity = list.get(pos);

        String[] typearray = mContext.getResources().getStringArray(R.array.poins_details_types);

        // Every field is reset first because holders are recycled. A type that matches no array
        // entry ends up with a blank name and score and a hidden exchange label, while the time is
        // still shown.
        myHolder.tv_name.setText("");
        myHolder.tv_num.setText("");
        myHolder.tv_num.setSelected(false);
        myHolder.tv_exchange.setVisibility(View.INVISIBLE);

        if (typearray != null) {
            for (int i = 0; i < typearray.length; i++) {

                // Matching ignores case and the loop does not stop at the first hit, so if the
                // array holds the same text twice, the later index decides the style.
                if (typearray[i].equalsIgnoreCase(entity.getBusinessType())) {

                    String description = "";
                    if (entity.getDescription() != null) {
                        description = entity.getDescription();
                    }

                    myHolder.tv_name.setText(description);

                    // Index 0 shows the score with a minus sign, so a score of 20 shows as "-20".
                    // Index 1 shows "+20" with the text selected and the exchange label visible.
                    // Any later index shows the bare number.
                    if (i == 0) {
                        myHolder.tv_exchange.setVisibility(View.INVISIBLE);
                        myHolder.tv_num.setText("-" + entity.getScore());
                        myHolder.tv_num.setSelected(false);
                    } else if (i == 1) {
                        myHolder.tv_exchange.setVisibility(View.VISIBLE);
                        myHolder.tv_num.setText("+" + entity.getScore());
                        myHolder.tv_num.setSelected(true);
                    } else {
                        myHolder.tv_exchange.setVisibility(View.INVISIBLE);
                        myHolder.tv_num.setSelected(false);
                        myHolder.tv_num.setText(String.valueOf(entity.getScore()));
                    }
                }
            }
        }

        // The time is formatted from updateTs by TimeUtil's long2SysTime, whatever the type.
        myHolder.tv_time.setText(TimeUtil.getInstance().long2SysTime(entity.getUpdateTs()));
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * 覆盖数据源
     *
     * @param list
     */
    public void setDataSource(ArrayList<PointsOrderEntity> list) {
        this.list.clear();

        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }


    /**
     * 给数据源添加新数据
     *
     * @param list
     */
    public void addDataSource(ArrayList<PointsOrderEntity> list) {
        // Appends to the end; a null or empty list is ignored and triggers no refresh.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name = null;
        TextView tv_exchange = null;
        TextView tv_time = null;
        TextView tv_num = null;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_mall_points_item_name);
            tv_exchange = itemView.findViewById(R.id.tv_mall_points_item_exchange);
            tv_time = itemView.findViewById(R.id.tv_mall_points_item_time);
            tv_num = itemView.findViewById(R.id.tv_mall_points_item_num);
        }
    }
}
