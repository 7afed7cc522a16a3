/*
 * Shows mall products in a RecyclerView as image, name and price, and reports a row tap to an
 * AdapterCallback with the row's position and its MallProductEntity. The position is stored as the
 * row's tag during binding and read back in onClick to index the list, so any change to the list
 * must go through setDataSource, which always refreshes, to keep tags and entries in step.
 */
package com.milato.hzsmartapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.MallProductEntity;
import com.milato.hzsmartapp.util.NumUtil;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.util.ArrayList;

public class FreeTrialProductAdapter extends RecyclerView.Adapter<FreeTrialProductAdapter.MyHolder> implements View.OnClickListener {
    private ArrayList<MallProductEntity> list = null;
    private LayoutInflater mInflater = null;
    private Context mContext = null;
    private AdapterCallback<MallProductEntity> callback = null;
    /**
     * A non-null list is kept by reference, so setDataSource later empties and refills the
     * caller's own list.
     */
    public FreeTrialProductAdapter(Context context, ArrayList<MallProductEntity> list){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        if(list!=null){
            this.list = list;
        }else{
            this.list = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.exchange_product_item_layout,viewGroup,false);
        MyHolder holder  = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        MallProductEntity entity = list.get(i);
        // The row position is tagged here so onClick can find the entity.
        myHolder.itemView.setTag(i);
        myHolder.itemView.setOnClickListener(this);
        // The image loads only when the first uploaded file has a non-empty URL. Otherwise the
        // image view is cleared.
        if(entity.getUploadFileList()!=null&&entity.getUploadFileList().size()>0&&!TextUtils.isEmpty(entity.getUploadFileList().get(0).getFileUrl())){
            XGlideUtil.getInstance().loadImage(mContext,myHolder.iv_image,entity.getUploadFileList().get(0).getFileUrl());
        }else{
            // Clearing matters because holders are reused: without it a row with no image would
            // show the picture of the product bound before.
            myHolder.iv_image.setImageDrawable(null);
        }
        if(!TextUtils.isEmpty(entity.getGoodsName())){
            myHolder.tv_name.setText(entity.getGoodsName());
        }else{
            myHolder.tv_name.setText(R.string.none);
        }
        // Zero or negative prices show "none"; positive ones are formatted by NumUtil.
        if(entity.getGoodsPrice()>0){
            myHolder.tv_price.setText(NumUtil.getInstance().float2String(entity.getGoodsPrice()));
        }else{
            myHolder.tv_price.setText(R.string.none);
        }

    }

    @Override
    public int getItemCount() {
        int count = 0;
        if(list!=null){
            count = list.size();
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        // Only taps on the row view are handled, and only when a callback is set and the tag holds
        // a position.
        if(v.getId()==R.id.cl_exchange_product_item){
            if(callback!=null){
                Object obj = v.getTag();
                if(obj!=null){
                    int pos = (int)obj;
                    callback.onViewClick(R.id.cl_exchange_product_item,pos,list.get(pos));
                }
            }
        }
    }

    /**
     * Both branches clear first, so null or empty input leaves no rows before the refresh.
     */
    public void setDataSource(ArrayList<MallProductEntity> list){
        if(list!=null&&list.size()>0){
            this.list.clear();
            this.list.addAll(list);
        }else{
            this.list.clear();
        }
        notifyDataSetChanged();
    }

    public void setCallback(AdapterCallback<MallProductEntity> callback) {
        this.callback = callback;
    }

    /**
     * Looks up the image, price and name views once per inflated row.
     */
    public class MyHolder extends RecyclerView.ViewHolder{
        ImageView iv_image = null;
        TextView tv_price = null;
        TextView tv_name = null;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_exchange_product_item_image);
            tv_price = itemView.findViewById(R.id.iv_exchange_product_item_price);
            tv_name = itemView.findViewById(R.id.iv_exchange_product_item_name);
        }
    }
}
