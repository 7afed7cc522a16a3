/*
 * Shows a mileage ranking with one row per RankOBDEntity in list order, so the order of the given
 * list is the ranking. Each row gets a rank, a user label, an avatar and the total kilometres. The
 * first three positions show medal images and later ones show the rank as text. The label is the
 * nickname, or else the masked obd key. The avatar is loaded round through XGlideUtil, with a
 * default image when there is no URL.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.RankOBDEntity;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 里程排行Adapter
 */

public class MileageRankAdapter extends RecyclerView.Adapter<MileageRankAdapter.RankHolder> {

    private Context mContext = null;
    private ArrayList<RankOBDEntity> mList = null;
    private LayoutInflater mInflater = null;
    /**
     * Formats total kilometres with one decimal and at least one integer digit, so 12.34 gives
     * "12.3" and 0 gives "0.0".
     */
    private DecimalFormat format = null;


    public MileageRankAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        format = new DecimalFormat("#0.0");
    }


    @Override
    public RankHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.rank_item_layout, viewGroup, false);
        RankHolder holder = new RankHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RankHolder rankHolder, int position) {
        RankOBDEntity entity = mList.get(position);

        // The text rank is hidden first and shown again only for positions from 3 on, since a
        // recycled holder may carry either state.
        rankHolder.tv_index.setVisibility(View.INVISIBLE);

        if (position == 0) {
            rankHolder.iv_index.setVisibility(View.VISIBLE);
            rankHolder.iv_index.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.obj_rank_icon_1));
        } else if (position == 1) {
            rankHolder.iv_index.setVisibility(View.VISIBLE);
            rankHolder.iv_index.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.obj_rank_icon_2));
        } else if (position == 2) {
            rankHolder.iv_index.setVisibility(View.VISIBLE);
            rankHolder.iv_index.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.obj_rank_icon_3));
        } else {
            rankHolder.iv_index.setVisibility(View.GONE);
            rankHolder.tv_index.setVisibility(View.VISIBLE);
        }

        // The text is the one-based rank, so the fourth row displays "4".
        rankHolder.tv_index.setText(String.valueOf(position + 1));
        // Cleared first so a recycled holder never shows an earlier user's label when both
        // nickname and key are empty.
        rankHolder.tv_usercode.setText("");

        if (!TextUtils.isEmpty(entity.getNickName())) {
            rankHolder.tv_usercode.setText(entity.getNickName());
        } else if (!TextUtils.isEmpty(entity.getObdKey())) {
            String code = entity.getObdKey();

            if (code != null) {
                // Keys of 13 or more characters have the five characters at indices 7 to 11
                // replaced with asterisks, so a 15-character key keeps its first seven and last
                // three. String.replace changes every occurrence of those five characters in the
                // key. Shorter keys are shown in full.
                if (code.length() >= 13) {
                    String cache = code.substring(7, 12);
                    code = code.replace(cache, "*****");
                }
            } else {
                code = "";
            }

            rankHolder.tv_usercode.setText(code);
        }


        if(!TextUtils.isEmpty(entity.getAvatarUrl())){
            XGlideUtil.getInstance().loadImageWithCircle(mContext.getApplicationContext(), rankHolder.iv_usericon, entity.getAvatarUrl(), R.drawable.img_default_5);
        } else {
            rankHolder.iv_usericon.setImageResource(R.drawable.img_default_5);
        }

        // The num_mileage string's {0} placeholder is replaced with the formatted total, such as
        // 12.3.
        String data = mContext.getString(R.string.num_mileage).replace("{0}", format.format(entity.getTotalKm()));
        rankHolder.tv_data.setText(data);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 覆盖数据源
     *
     * @param list
     */
    public void setDataSource(ArrayList<RankOBDEntity> list) {
        mList.clear();

        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }


    class RankHolder extends RecyclerView.ViewHolder {
        ImageView iv_index = null;
        TextView tv_index = null;
        TextView tv_usercode = null;
        TextView tv_data = null;
        ImageView iv_usericon = null;

        public RankHolder(View itemView) {
            super(itemView);
            iv_index = itemView.findViewById(R.id.iv_rank_user_index);
            tv_index = itemView.findViewById(R.id.tv_rank_user_index);
            tv_usercode = itemView.findViewById(R.id.tv_rank_user_code);
            tv_data = itemView.findViewById(R.id.tv_rank_user_data);
            iv_usericon = itemView.findViewById(R.id.iv_rank_user_icon);
        }
    }

}
