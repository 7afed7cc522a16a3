/*
 * Handles three model exchanges for sales registration: registering, querying an existing entry
 * and requesting a message code. Each request method builds its arguments, JSON via Gson for the
 * first two, and calls the model. The model answers through the matching show method, which passes
 * the outcome to the view, and showQuerySalerInfo also unwraps the response entity.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.milato.hzsmartapp.contract.BecomeSalersConstract;
import com.milato.hzsmartapp.entity.BaseResponeEntity;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.model.BecomeSalersModel;

import java.util.HashMap;

public class BecomeSalersPresenter implements BecomeSalersConstract.IPresenter {

    private BecomeSalersConstract.IView mView = null;
    private BecomeSalersConstract.IModel mModel = null;
    private Gson mGson = null;

    public BecomeSalersPresenter(BecomeSalersConstract.IView view) {
        mView = view;
        mModel = new BecomeSalersModel(this);
        mGson = new Gson();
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

    /**
     * Codes sent here go nowhere; failures reach the view only through the isSuccess flags.
     */
    @Override
    public void onError(int type) {

    }

    @Override
    public void registBecomeSalers(String userid, String realname, String mobile, String company, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("DetailApiType", "RegistrySales");
        // A null code becomes an empty string, so Condition is always sent as a string.
        params.put("Condition", code == null ? "" : code);
        HashMap<String, String> values = new HashMap<>();
        // The fields nest as a JSON object under Data, e.g.
        // {"DetailApiType":"RegistrySales","Condition":"","Data":{"userId":...,"realName":...,"mobile":...,"company":...}}.
        values.put("userId", userid);
        values.put("realName", realname);
        values.put("mobile", mobile);
        values.put("company", company);
        params.put("Data", values);
        String sendData = mGson.toJson(params);
        mModel.registBecomeSalers(sendData);
    }

    @Override
    public void showRegistResult(boolean isSuccess, HZSalerInfoEntity entity) {
        mView.showRegistResult(isSuccess, entity);
    }

    @Override
    public void querySalers(String userid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("DetailApiType", "QuerySales");
        // Here Condition carries the user id directly as a string, not a nested object.
        params.put("Condition", userid);
        String sendData = mGson.toJson(params);
        mModel.querySalers(sendData);
    }

    @Override
    public void showQuerySalerInfo(boolean isSuccess, BaseResponeEntity<HZSalerInfoEntity> entity) {
        // The view gets the inner HZSalerInfoEntity only when the call succeeded and the entity
        // exists with a true result. Every other case passes null with isSuccess kept as given, so
        // a successful call with no record arrives as (true, null).
        if (isSuccess) {
            if (entity != null && entity.isResult()) {
                mView.showQuerySalerInfo(isSuccess, entity.getData());
            } else {
                mView.showQuerySalerInfo(isSuccess, null);
            }
        } else {
            mView.showQuerySalerInfo(isSuccess, null);
        }
    }

    @Override
    public void getMsgCode(String mobile) {
        mModel.getMsgCode(mobile, "1");
    }

    @Override
    public void showMsgCode(boolean isSuccess, String code) {
        mView.showMsgCode(isSuccess, code);
    }

}
