/*
 * Shows exchange records in a RecyclerView, filling each row from the record's own logistics
 * fields plus a product and a delivery address found by id in two caches the adapter holds. When a
 * row's product or address has no cached match, binding shows placeholder text and asks the
 * ExchangeRecordAdapterCallback to fetch it. The owner then passes the result to addProduct or
 * addAddress, which store it and refresh the whole list so the row binds again with real data.
 * setDataSource replaces only the records; the two caches are only ever added to.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.entity.ExchangeRecordEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.UserAddressBean;
import com.milato.hzsmartapp.util.TimeUtil;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.util.ArrayList;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<ExchangeRecordAdapter.MyHolder> implements View.OnClickListener {
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * Records shown as rows, one per entry; this may be the very list the constructor was given,
     * so later changes here also reach the caller's list.
     */
    private ArrayList<ExchangeRecordEntity> list = null;
    private AdapterCallback<ExchangeRecordEntity> callback = null;
    /**
     * Cache of products fetched on demand, matched against each record's goods id at bind time.
     */
    private ArrayList<PackageEntity> productlist = null;
    /**
     * Cache of addresses fetched on demand, matched against each record's address id at bind time.
     */
    private ArrayList<UserAddressBean> addresslist = null;
    /**
     * Owner that fetches missing products and addresses; when null, rows with uncached ids keep
     * their placeholder text.
     */
    private ExchangeRecordAdapterCallback adapterCallback = null;
    /**
     * The given list is kept by reference, not copied, and a null list becomes an empty one so
     * getItemCount and binding never see null.
     */
    public ExchangeRecordAdapter(Context context, ArrayList<ExchangeRecordEntity> list){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        if(list==null){
            this.list = new ArrayList<>();
        }else{
            this.list = list;
        }
        productlist = new ArrayList<>();
        addresslist = new ArrayList<>();
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = mInflater.inflate(R.layout.exchange_record_item_layout,viewGroup,false);
        MyHolder holder = new MyHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        ExchangeRecordEntity entity = list.get(i);
        PackageEntity productEntity = null;
        UserAddressBean addressBean = null;
        // Product fields are bound only when the record names a goods id.
        if(!TextUtils.isEmpty(entity.getGoodsId())){
            //寻找对应的商品
            for(PackageEntity product:productlist){
                if(entity.getGoodsId().equalsIgnoreCase(product.getId())){
                    productEntity=product;
                }
            }
            if(productEntity!=null){
                if(!TextUtils.isEmpty(productEntity.getGoodsName())){
                    myHolder.tv_product_name.setText(productEntity.getGoodsName());
                }else{
                    myHolder.tv_product_name.setText(R.string.none);
                }
                // Zero or negative prices show the "none" text instead of a number.
                if(productEntity.getGoodsPrice()>0){
                    myHolder.tv_product_price.setText(String.valueOf(productEntity.getGoodsPrice()));
                }else{
                    myHolder.tv_product_price.setText(R.string.none);
                }
                // The string resource holds a "{0}" slot that is replaced with the record's
                // creation time formatted by TimeUtil.
                String time = mContext.getString(R.string.exchange_record_time);
                myHolder.tv_product_time.setText(time.replace("{0}",TimeUtil.getInstance().long2SysTime(entity.getCreateTs())));
                // Only the first uploaded file is shown; the default image serves both while
                // loading and on failure, and also when there is no file or no URL.
                if(productEntity.getUploadFileList()!=null&&productEntity.getUploadFileList().size()>0){
                    if(!TextUtils.isEmpty(productEntity.getUploadFileList().get(0).getFileUrl())){
                        XGlideUtil.getInstance().loadImage(mContext,myHolder.iv_product_img,productEntity.getUploadFileList().get(0).getFileUrl(),R.drawable.img_default_3,R.drawable.img_default_3);
                    }else{
                        myHolder.iv_product_img.setImageResource(R.drawable.img_default_3);
                    }
                }else{
                    myHolder.iv_product_img.setImageResource(R.drawable.img_default_3);
                }
            }else{
                // Product not cached yet, so "none" shows for now and the owner is asked to load
                // it. This request repeats on every bind of the row until addProduct stores the
                // product and notifies.
                myHolder.tv_product_name.setText(R.string.none);
                myHolder.tv_product_price.setText(R.string.none);
                myHolder.tv_product_time.setText(R.string.none);
                myHolder.iv_product_img.setImageResource(R.drawable.img_default_3);
                if(adapterCallback!=null){
                    adapterCallback.loadProductInfo(entity.getGoodsId());
                }
            }
        }

        // Address fields are bound only when the record names an address id, matched the same way
        // as products above.
        if(!TextUtils.isEmpty(entity.getAddressId())){
            for(UserAddressBean address:addresslist){
                if(entity.getAddressId().equalsIgnoreCase(address.getId())){
                    addressBean = address;
                }
            }
            if(addressBean!=null){
                // Name and mobile are joined by a space, for example "Li 13800000000"; with only a
                // name the text keeps a trailing space, and with neither the "none" text shows.
                StringBuilder namephone = new StringBuilder();
                if(!TextUtils.isEmpty(addressBean.getName())){
                    namephone.append(addressBean.getName()).append(" ");
                }
                if(!TextUtils.isEmpty(addressBean.getMobile())){
                    namephone.append(addressBean.getMobile());
                }
                if(!TextUtils.isEmpty(namephone.toString())){
                    myHolder.tv_name_phone.setText(namephone.toString());
                }else{
                    myHolder.tv_name_phone.setText(R.string.none);
                }
                // Province, city, district and street are joined with spaces in that order,
                // skipping empty parts; for example province "A", no city or district, and street
                // "C" gives "A C".
                StringBuilder alladdress = new StringBuilder();
                if(!TextUtils.isEmpty(addressBean.getProvince())){
                    alladdress.append(addressBean.getProvince()).append(" ");
                }
                if(!TextUtils.isEmpty(addressBean.getCity())){
                    alladdress.append(addressBean.getCity()).append(" ");
                }
                if(!TextUtils.isEmpty(addressBean.getDistincts())){
                    alladdress.append(addressBean.getDistincts()).append(" ");
                }
                if(!TextUtils.isEmpty(addressBean.getAddress())){
                    alladdress.append(addressBean.getAddress());
                }
                if(!TextUtils.isEmpty(alladdress.toString())){
                    myHolder.tv_all_address.setText(alladdress.toString());
                }else{
                    myHolder.tv_all_address.setText(R.string.none);
                }
            }else{
                myHolder.tv_name_phone.setText(R.string.none);
                myHolder.tv_all_address.setText(R.string.none);
                // Same on-demand request as for a missing product, repeated on each bind until
                // addAddress supplies the address.
                if(adapterCallback!=null){
                    adapterCallback.loadUserAddress(entity.getAddressId());
                }
            }
        }
        // A null or any other status takes the first branch, so only a "TRADE_SUCCESS" status (any
        // case) hides both the courier details and the status text.
        if(!"TRADE_SUCCESS".equalsIgnoreCase(entity.getOrderLogisticsStatus())){
            // Courier details show only when both company and tracking number are present;
            // otherwise the status text shows in their place.
            if(TextUtils.isEmpty(entity.getLogisticsCompany())||TextUtils.isEmpty(entity.getLogisticsNumber())){
                myHolder.ll_express_delivery_info.setVisibility(View.GONE);
                myHolder.tv_express_delivery_status.setVisibility(View.VISIBLE);
            }else{
                String company = mContext.getString(R.string.exchange_record_express_delivery_company);
                String code = mContext.getString(R.string.exchange_record_express_delivery_code);
                // Each string resource has a "{0}" slot filled with the company or the tracking
                // number.
                myHolder.tv_express_delivery_company.setText(company.replace("{0}",entity.getLogisticsCompany()));
                myHolder.tv_express_delivery_code.setText(code.replace("{0}",entity.getLogisticsNumber()));
                myHolder.ll_express_delivery_info.setVisibility(View.VISIBLE);
                myHolder.tv_express_delivery_status.setVisibility(View.GONE);
            }
        }else{
            myHolder.ll_express_delivery_info.setVisibility(View.GONE);
            myHolder.tv_express_delivery_status.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        int count =0;
        if(list!=null){
            count = list.size();
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        // Expects the tapped view's tag to hold the row position as an Integer and passes the
        // record at that position to the callback.
        if(v.getId()==R.id.ll_order_item_bind){
            if(callback!=null){
                int i = (int)v.getTag();
                callback.onViewClick(R.id.ll_order_item_bind,i,list.get(i));
            }
        }
    }

    public void setCallback(AdapterCallback<ExchangeRecordEntity> callback) {
        this.callback = callback;
    }

    /**
     * Replaces the records in place and refreshes; null or empty input leaves the list empty, and
     * the product and address caches are kept.
     */
    public void setDataSource(ArrayList<ExchangeRecordEntity> list){
        this.list.clear();
        if(list!=null&&list.size()>0){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends records and refreshes only when something was actually added.
     */
    public void addDataSource(ArrayList<ExchangeRecordEntity> list){
        if(list!=null&&list.size()>0){
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }
    /**
     * Adds one address unless an address with the same id (ignoring case) is cached, and refreshes
     * only when it was added, so rows waiting for it bind again.
     */
    public void addAddress(UserAddressBean bean){
        if(bean!=null){
            boolean flag = false;
            for(UserAddressBean address:this.addresslist){
                if(address.getId().equalsIgnoreCase(bean.getId())){
                    flag = true;
                    break;
                }
            }
            if(!flag){
                this.addresslist.add(bean);
                notifyDataSetChanged();
            }
        }
    }
    /**
     * All or nothing: if any incoming id already matches a cached address, none of the list is
     * added and nothing refreshes; ids repeated inside the incoming list are not checked against
     * each other.
     */
    public void addAddress(ArrayList<UserAddressBean> list){
        if(list!=null&&list.size()>0){
            boolean flag = false;
            for(UserAddressBean address:this.addresslist){
                for(UserAddressBean bean:list){
                    if(address.getId().equalsIgnoreCase(bean.getId())){
                        flag = true;
                        break;
                    }
                }
            }
            if(!flag){
                this.addresslist.addAll(list);
                notifyDataSetChanged();
            }
        }
    }
    /**
     * Adds one product unless one with the same id (ignoring case) is cached, refreshing only on
     * an actual add so waiting rows rebind with the product.
     */
    public void addProduct(PackageEntity entity){
        if(entity!=null){
            boolean flag = false;
            for(PackageEntity product:this.productlist){
                if(product.getId().equalsIgnoreCase(entity.getId())){
                    flag = true;
                    break;
                }
            }
            if(!flag){
                this.productlist.add(entity);
                notifyDataSetChanged();
            }
        }
    }

    public void setAdapterCallback(ExchangeRecordAdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding only sets values.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_name_phone = null;
        TextView tv_all_address = null;
        ImageView iv_product_img = null;
        TextView tv_product_name = null;
        TextView tv_product_price = null;
        TextView tv_product_time = null;
        LinearLayout ll_express_delivery_info = null;
        TextView tv_express_delivery_company = null;
        TextView tv_express_delivery_code = null;
        TextView tv_express_delivery_status = null;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_name_phone = itemView.findViewById(R.id.tv_exchange_record_name_phone);
            tv_all_address = itemView.findViewById(R.id.tv_exchange_record_all_address);
            iv_product_img = itemView.findViewById(R.id.iv_exchange_record_product_img);
            tv_product_name = itemView.findViewById(R.id.tv_exchange_record_product_name);
            tv_product_price = itemView.findViewById(R.id.tv_exchange_record_product_price);
            tv_product_time = itemView.findViewById(R.id.tv_exchange_record_time);
            ll_express_delivery_info = itemView.findViewById(R.id.ll_exchange_record_express_delivery_info);
            tv_express_delivery_company = itemView.findViewById(R.id.tv_exchange_record_express_delivery_company);
            tv_express_delivery_code = itemView.findViewById(R.id.tv_exchange_record_express_delivery_code);
            tv_express_delivery_status = itemView.findViewById(R.id.tv_exchange_record_express_delivery_status);
        }
    }
}
