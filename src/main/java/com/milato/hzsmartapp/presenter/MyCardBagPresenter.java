/*
 * Passes coupon wallet requests to MyCardBagModel and forwards the results to the view.
 * getMyCardList hands the raw user id and paging values straight to the model. useDiscountCard
 * first builds a JSON body with the shared GsonUtils Gson. The show methods pass the flag and data
 * through unchanged.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.MyCardBagContract;
import com.milato.hzsmartapp.entity.BagCouponEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.model.MyCardBagModel;
import com.milato.hzsmartapp.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCardBagPresenter implements MyCardBagContract.IPresenter {

    private MyCardBagContract.IModel mModel = null;
    private MyCardBagContract.IView mView = null;

    public MyCardBagPresenter(MyCardBagContract.IView view) {

        this.mView = view;
        mModel = new MyCardBagModel(this);
    }

    @Override
    public void getMyCardList(String uid, int idx, int size) {
        mModel.getMyCardList(uid, idx, size);
    }

    @Override
    public void useDiscountCard(String uid, String couponId) {

        // The body holds only userId and couponId, with no DetailApiType key, unlike the other
        // requests in these presenters.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", uid);
        params.put("couponId", couponId);

        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.useDiscountCard(json);
    }

    @Override
    public void showMyCardList(boolean flag, ArrayList<BagCouponEntity> list) {

        mView.showMyCardList(flag, list);
    }

    @Override
    public void showUseDiscountCard(boolean flag, ResponeXLEntity<Object> entity) {

        mView.showUseDiscountCard(flag, entity);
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
    public void onDestory() {

    }

    @Override
    public void onError(int code) {

    }
}
