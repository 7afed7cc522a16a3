/*
 * Shows a fuel-consumption ranking with one row per entry, in list order. The first three
 * positions get medal icons and later rows get a 1-based number. A row shows the nickname if there
 * is one, or else a partly masked device key, plus an avatar and a consumption value formatted to
 * one decimal. setDataSource replaces the whole list and refreshes every row.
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

public class AvgRankAdapter extends RecyclerView.Adapter<AvgRankAdapter.RankHolder> {

    private Context mContext = null;
    private ArrayList<RankOBDEntity> mList = null;
    private LayoutInflater mInflater = null;
    /**
     * Formats with at least one integer digit and one decimal. For example, 0.5 gives "0.5" and
     * 7.26 gives "7.3".
     */
    private DecimalFormat format = null;

    public AvgRankAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        format = new DecimalFormat("#0.0");
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.rank_item_layout, viewGroup, false);
        RankHolder holder = new RankHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RankHolder rankHolder, int i) {
        RankOBDEntity entity = mList.get(i);

        // The number text is hidden first and shown again only for rows past the top three. The
        // icon is set visible or gone in every branch, because a recycled holder keeps the
        // visibility it had for its previous row.
        rankHolder.tv_index.setVisibility(View.INVISIBLE);
        if (i == 0) {
            rankHolder.iv_index.setVisibility(View.VISIBLE);
            rankHolder.iv_index.setImageBitmap(
                    BitmapFactory.decodeResource(mContext.getResources(), R.drawable.obj_rank_icon_1));
        } else if (i == 1) {
            rankHolder.iv_index.setVisibility(View.VISIBLE);
            rankHolder.iv_index.setImageBitmap(
                    BitmapFactory.decodeResource(mContext.getResources(), R.drawable.obj_rank_icon_2));
        } else if (i == 2) {
            rankHolder.iv_index.setVisibility(View.VISIBLE);
            rankHolder.iv_index.setImageBitmap(
                    BitmapFactory.decodeResource(mContext.getResources(), R.drawable.obj_rank_icon_3));
        } else {
            rankHolder.iv_index.setVisibility(View.GONE);
            rankHolder.tv_index.setVisibility(View.VISIBLE);
        }
        // Ranks are 1-based: positions 0..2 use the icons for ranks 1..3
        rankHolder.tv_index.setText(String.valueOf(i + 1));

        // Cleared first so a recycled row doesn't keep an old name when both the nickname and the
        // key are empty.
        rankHolder.tv_usercode.setText("");
        if (!TextUtils.isEmpty(entity.getNickName())) {
            rankHolder.tv_usercode.setText(entity.getNickName());
        } else if (!TextUtils.isEmpty(entity.getObdKey())) {
            String code = entity.getObdKey();

            // Mask the middle part of the device key
            if (code != null) {
                // Keys of 13 or more characters have the five characters at indices 7 to 11
                // replaced by asterisks. For example, "ABCDEFG12345XYZ" becomes "ABCDEFG*****XYZ".
                // Because replace works on every occurrence, the same five characters are also
                // masked wherever else they appear in the key.
                if (code.length() >= 13) {
                    String cache = code.substring(7, 12);
                    code = code.replace(cache, "*****");
                }
            } else {
                code = "";
            }

            rankHolder.tv_usercode.setText(code);
        }

        // With no avatar URL the default image is set directly, so a recycled row doesn't show the
        // previous user's picture.
        if (!TextUtils.isEmpty(entity.getAvatarUrl())) {
            XGlideUtil.getInstance().loadImageWithCircle(mContext.getApplicationContext(),
                    rankHolder.iv_usericon, entity.getAvatarUrl(), R.drawable.img_default_5);
        } else {
            rankHolder.iv_usericon.setImageResource(R.drawable.img_default_5);
        }

        // Puts the formatted value in place of the "{0}" placeholder in the unit string.
        String data = mContext.getString(R.string.default_unit_5).replace("{0}", format.format(entity.getOilWearHundredKm()));
        rankHolder.tv_data.setText(data);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setDataSource(ArrayList<RankOBDEntity> datas) {
        mList.clear();

        // Null or empty input leaves the list empty, and the view is still refreshed.
        if (datas != null && datas.size() > 0) {
            mList.addAll(datas);
        }

        notifyDataSetChanged();
    }

    class RankHolder extends RecyclerView.ViewHolder {

        ImageView iv_index = null;
        TextView tv_index = null;
        ImageView iv_usericon = null;
        TextView tv_usercode = null;
        TextView tv_data = null;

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
