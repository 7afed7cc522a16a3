/*
 * Shows complaint reasons as a single-choice list, each row holding the reason text and a radio
 * button that mirrors the entity's select flag. A row click sets the flag on the clicked entity,
 * clears it on every other one and redraws all rows. getSelectItem() then reads the choice back
 * from those flags.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.ComplaintEntity;
import com.milato.hzsmartapp.util.LogUtil;

import java.util.ArrayList;

public class ComplaintListAdapter extends
        RecyclerView.Adapter<ComplaintListAdapter.ComplaintHolder> implements View.OnClickListener {
    String Tag = getClass().getSimpleName();

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<ComplaintEntity> list = null;

    public ComplaintListAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.list = new ArrayList<>();
    }

    @Override
    public ComplaintHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.complaint_item_layout, parent, false);
        ComplaintHolder holder = new ComplaintHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ComplaintHolder holder, int position) {
        ComplaintEntity entity = list.get(position);
        holder.tv_reason.setText(entity.getContent());
        // The checked state is set from the entity on every bind, so a recycled row always shows
        // its own item's choice.
        holder.rb_select.setChecked(entity.isSelect());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ComplaintHolder extends RecyclerView.ViewHolder {

        TextView tv_reason = null;
        RadioButton rb_select = null;

        public ComplaintHolder(View itemView) {
            super(itemView);
            tv_reason = itemView.findViewById(R.id.tv_complaint_item_reason);
            rb_select = itemView.findViewById(R.id.rb_complaint_item_select);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position stored in onBindViewHolder.
        int position = (int) v.getTag();
        // single choice: only the clicked item stays selected
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                LogUtil.E(Tag, "---1");
                list.get(i).setSelect(true);
            } else {
                list.get(i).setSelect(false);
            }
        }
        // The whole list is refreshed because both the old and the new choice change.
        notifyDataSetChanged();
    }

    public void setDataSource(ArrayList<ComplaintEntity> list) {
        // Null input leaves an empty list; otherwise the adapter keeps the caller's own list
        // object, without copying it.
        this.list = new ArrayList<>();
        if (list != null)
            this.list = list;
        notifyDataSetChanged();
    }

    public ComplaintEntity getSelectItem() {
        // Returns the first entity whose flag is set, or null when nothing is selected, as before
        // any row click.
        for (ComplaintEntity entity : list) {
            if (entity.isSelect()) {
                return entity;
            }
        }
        return null;
    }
}
