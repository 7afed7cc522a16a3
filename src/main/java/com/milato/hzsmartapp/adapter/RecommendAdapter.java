/*
 * Shows recommended articles as cards with a title, introduction and background image.
 * setDataSource orders them in the reverse of AdvisoryEntity's natural order. Images go through
 * the XGlideUtil singleton, which the constructor initialises, and a tap anywhere on a card
 * reports its position and entity to the AdapterCallback.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.AdvisoryEntity;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.util.ArrayList;
import java.util.Collections;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendHolder> implements View.OnClickListener {
    private String Tag = getClass().getSimpleName();
    private Context mContext = null;
    private ArrayList<AdvisoryEntity> list = null;
    private LayoutInflater mInflater = null;
    /**
     * mView, mholder and entity only keep the most recently created view, the most recent holder
     * and the last bound item; every create or bind overwrites them.
     */
    private View mView = null;
    private AdvisoryEntity entity = null;
    private RecommendHolder mholder = null;
    private AdapterCallback<AdvisoryEntity> mCallback = null;

    public RecommendAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
        // Runs once per adapter with the application context, before any bind reaches XGlideUtil.
        XGlideUtil.getInstance().initTransform(mContext.getApplicationContext());
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mView = mInflater.inflate(R.layout.recommend_item_layout, viewGroup, false);
        mholder = new RecommendHolder(mView);
        return mholder;
    }

    @Override
    public void onBindViewHolder(RecommendHolder recommendHolder, int i) {
        entity = list.get(i);
        // The card's tag is its position at bind time, which onClick reads back to find the
        // entity.
        recommendHolder.itemView.setTag(i);
        recommendHolder.itemView.setOnClickListener(this);

        // A null title or introduction clears that view, and a null image URL shows the default
        // image.
        if (entity.getArticleTitle() != null) {
            recommendHolder.tv_title.setText(entity.getArticleTitle());
        } else {
            recommendHolder.tv_title.setText("");
        }
        if (entity.getArticleIntroduction() != null) {
            recommendHolder.tv_describe.setText(entity.getArticleIntroduction());
        } else {
            recommendHolder.tv_describe.setText("");
        }
        // When loading, the same default drawable is passed to loadImage along with the URL and
        // the transform from getTransform3.
        if (entity.getUploadFile() != null && entity.getUploadFile().getFileUrl() != null) {
            XGlideUtil.getInstance().loadImage(mContext.getApplicationContext(), recommendHolder.iv_bg, entity.getUploadFile().getFileUrl(), R.drawable.img_default_1,XGlideUtil.getInstance().getTransform3());
        } else {
            recommendHolder.iv_bg.setImageResource(R.drawable.img_default_1);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if (mCallback != null) {
            // The tag is the bind-time position, and the callback receives it along with the
            // entity at that index.
            int pos = (int) view.getTag();
            mCallback.onItemClick(pos, list.get(pos));
        }
    }

    public void setDataSource(ArrayList<AdvisoryEntity> data) {
        list.clear();
        if (data != null && data.size() > 0) {
            list.addAll(data);
            // Sorting uses AdvisoryEntity's own compareTo and the reverse turns that into
            // descending order; null or empty input skips both and just leaves the list cleared.
            Collections.sort(list);
            Collections.reverse(list);
        }
        notifyDataSetChanged();
    }

    public void setOnAdapterListenner(AdapterCallback<AdvisoryEntity> listener) {
        mCallback = listener;
    }

    class RecommendHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_describe, tv_more;
        ImageView iv_bg;

        public RecommendHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_recommend_item_title);
            tv_describe = itemView.findViewById(R.id.tv_recommend_item_describe);
            tv_more = itemView.findViewById(R.id.tv_recommend_item_more);
            iv_bg = itemView.findViewById(R.id.tv_recommend_item_bg);
        }
    }
}
