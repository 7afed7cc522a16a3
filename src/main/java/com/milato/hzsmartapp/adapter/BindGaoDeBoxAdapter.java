/*
 * Lists boxes by IMEI. Each row has an unbind button that is shown only when the entry's identity
 * id matches one fixed value. The button carries its entity as a tag, so onClick passes that
 * entity to the callback without a position lookup. unbindBox removes the first row with a
 * matching IMEI and notifies only that removal.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;

import java.util.ArrayList;

public class BindGaoDeBoxAdapter extends RecyclerView.Adapter<BindGaoDeBoxAdapter.MyHolder> implements View.OnClickListener {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * setDataSource replaces this wholesale, so it may be the caller's own list.
     */
    private ArrayList<HzCarInfoEntity> list = null;
    private AdapterCallback<HzCarInfoEntity> callback = null;

    public BindGaoDeBoxAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = mInflater.inflate(R.layout.unbind_gaode_box_item_layout, viewGroup, false);
        MyHolder myHolder = new MyHolder(mView);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        HzCarInfoEntity entity = list.get(position);
        if (!TextUtils.isEmpty(entity.getBoxImei())) {
            myHolder.tv_imei.setText(entity.getBoxImei());
        } else {
            // A null or empty IMEI shows the none text.
            myHolder.tv_imei.setText(R.string.none);
        }
        // The comparison ignores case, and a null identity id hides the button.
        if ("gaode-box".equalsIgnoreCase(entity.getIdentityId())) {
            myHolder.tv_unbind.setVisibility(View.VISIBLE);
        } else {
            myHolder.tv_unbind.setVisibility(View.GONE);
        }
        // The tag holds the entity rather than the position, so a click still finds the right
        // entry after unbindBox shifts the rows that follow.
        myHolder.tv_unbind.setTag(entity);
        myHolder.tv_unbind.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        return size;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_unbind_gaode_box) {
            if (callback != null) {
                Object obj = v.getTag();
                // The instanceof test already rejects null; tags of any other type are ignored.
                if (obj != null && (obj instanceof HzCarInfoEntity)) {
                    HzCarInfoEntity entity = (HzCarInfoEntity) obj;
                    callback.onViewClick(R.id.tv_unbind_gaode_box, entity);
                }
            }
        }
    }

    /**
     * Adopts newlist itself, not a copy. A null argument leaves an empty list in place.
     */
    public void setDataSource(ArrayList<HzCarInfoEntity> newlist) {
        list = new ArrayList<>();
        if (newlist != null) {
            list = newlist;
        }
        notifyDataSetChanged();
    }

    /**
     * Does nothing for an empty IMEI. Matching ignores case and stops at the first hit.
     * notifyItemRemoved(i) reports only that row; for example, removing index 1 of 3 moves the
     * last row up to index 1.
     */
    public void unbindBox(String imei) {
        if (!TextUtils.isEmpty(imei)) {
            for (int i = 0; i < list.size(); i++) {
                if (imei.equalsIgnoreCase(list.get(i).getBoxImei())) {
                    list.remove(i);
                    notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    public void setCallback(AdapterCallback<HzCarInfoEntity> callback) {
        this.callback = callback;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_imei = null;
        private TextView tv_unbind = null;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_imei = itemView.findViewById(R.id.tv_bind_gaode_box_imei);
            tv_unbind = itemView.findViewById(R.id.tv_unbind_gaode_box);
        }
    }
}
