/*
 * Requests a user's order list, a saved address and a product's details from ExchangeRecordModel.
 * Each answer goes to the view as a success flag with its parsed data. Order and product requests
 * are encoded as JSON here with the shared GsonUtils Gson, while the address lookup hands the raw
 * ids to the model. The model gets this presenter at construction and calls back through the show*
 * methods.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.ExchangeRecordContract;
import com.milato.hzsmartapp.entity.ExchangeRecordEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.UserAddressBean;
import com.milato.hzsmartapp.model.ExchangeRecordModel;
import com.milato.hzsmartapp.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ExchangeRecordPresenter implements ExchangeRecordContract.IPresenter {
    private ExchangeRecordContract.IView mView = null;
    private ExchangeRecordContract.IModel mModel = null;
    public ExchangeRecordPresenter(ExchangeRecordContract.IView view){
        mModel = new ExchangeRecordModel(this);
        mView = view;
    }
    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void getOrderList(String uid, int pageidx, int pagesize,String iccid,int goodsCategory) {
        // Paging sits at the top level and the filter sits under Condition. For example, page 1 of
        // 20 for goodsCategory 2 becomes
        // {"DetailApiType":"GetOrders","pageIndex":1,"pageSize":20,"Condition":{"orderTrader":uid,"goodsCategory":2}}.
        HashMap<String,Object> params = new HashMap<>();
        params.put("DetailApiType","GetOrders");
        params.put("pageIndex",pageidx);
        params.put("pageSize",pagesize);
        HashMap<String,Object> condition = new HashMap<>();
        condition.put("orderTrader",uid);////用户账号
        condition.put("goodsCategory",goodsCategory);//商品分类
        params.put("Condition",condition);
        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getOrderList(json);
    }

    @Override
    public void showOrderList(boolean flag, ArrayList<ExchangeRecordEntity> list) {
        mView.showOrderList(flag,list);
    }

    @Override
    public void getUserAddressByID(String userId, String addressId) {
        mModel.getUserAddressByID(userId,addressId);
    }

    @Override
    public void showAddressByID(boolean flag, ArrayList<UserAddressBean> list) {
        mView.showAddressByID(flag,list);
    }

    @Override
    public void getProductInfoByID(String productid) {
        HashMap<String,String> params = new HashMap<>();
        params.put("DetailApiType","GetGoodsSingle");
        // Here Condition is the bare product id string, not a nested object as in getOrderList.
        params.put("Condition",productid);

        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getProductInfoByID(json);
    }

    @Override
    public void showProductInfoByID(boolean flag, PackageEntity entity) {
        mView.showProductInfoByID(flag,entity);
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onError(int code) {

    }
}
