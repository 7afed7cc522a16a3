/*
 * Builds an order request paid with score for ExchangeOrderModel and passes the model's reply
 * straight to the view. The reply is a success flag plus the parsed ResponeEntity. The model
 * receives this presenter in its constructor and reports back through showOrderResult.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.ExchangeOrderContract;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.model.ExchangeOrderModel;
import com.milato.hzsmartapp.util.GsonUtils;

import java.util.HashMap;

public class ExchangeOrderPresenter implements ExchangeOrderContract.IPresenter {
    private ExchangeOrderContract.IModel mModel = null;
    private ExchangeOrderContract.IView mView = null;
    public ExchangeOrderPresenter(ExchangeOrderContract.IView view){
        this.mView = view;
        mModel = new ExchangeOrderModel(this);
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
    public void exchangeOrder(String productid,
                              String uid,
                              int orderCount,
                              String orderBody,
                              String orderSubject,
                              String addressid) {
        // The order fields go under Data next to DetailApiType ScoreGoodsOrder. uid becomes
        // orderTrader and productid becomes goodsId. cardIccid and orderPaymentWay are fixed here,
        // so callers cannot set them. orderCount goes in as an Integer and serializes as a JSON
        // number, e.g. 2 rather than "2".
        HashMap<String,Object> params = new HashMap<>();
        params.put("DetailApiType","ScoreGoodsOrder");
        HashMap<String,Object> data = new HashMap<>();
        data.put("goodsId",productid);
        data.put("orderTrader",uid);
        data.put("cardIccid","");
        data.put("orderPaymentWay","score");
        data.put("orderCount",orderCount);
        data.put("orderBody",orderBody);
        data.put("orderSubject",orderSubject);
        data.put("addressId",addressid);
        params.put("Data",data);

        String json = GsonUtils.getInstance().getGson().toJson(params);

        mModel.exchangeOrder(json);
    }

    @Override
    public void showOrderResult(boolean flag, ResponeEntity entity) {
        mView.showOrderResult(flag,entity);
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onError(int code) {

    }


}
