/*
 * Submits an exchange order to the server and reports the parsed reply to the presenter. The API
 * service and the reply type are built once in the constructor and reused by every call. Each
 * request is enqueued and finishes through showOrderResult, with either true and the parsed entity
 * or false and null.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.DefaultHttpApi;
import com.milato.hzsmartapp.contract.ExchangeOrderContract;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 兑换订单model
 */

public class ExchangeOrderModel implements ExchangeOrderContract.IModel {

    private ExchangeOrderContract.IPresenter mPresenter = null;
    private DefaultHttpApi apiService = null;
    private Type responseType = null;

    public ExchangeOrderModel(ExchangeOrderContract.IPresenter presenter) {
        this.mPresenter = presenter;
        apiService = RetrofitUtil.getInstance().getRetrofit()
                .create(DefaultHttpApi.class);
        responseType = new TypeToken<ResponeEntity>() {
        }.getType();
    }

    /**
     * 请求服务器，提交兑换订单
     *
     * @param params
     */
    @Override
    public void exchangeOrder(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        // This call is not registered with RetrofitUtil under a tag.
        Call<String> call = apiService.postServiceApi(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int status = response.code();
                String json = response.body();
                if (status == 200) {
                    ResponeEntity result = null;
                    try {
                        // A parse exception is swallowed and leaves result null, which is reported
                        // as failure.
                        result = GsonUtils.getInstance().getGson().fromJson(json, responseType);
                    } catch (Exception ex) {

                    }
                    // Any reply that parses to a non-null entity counts as success whatever its
                    // own fields hold, so the presenter receives the entity to check its contents;
                    // a null body parses to null and reports false.
                    if (result != null) {
                        mPresenter.showOrderResult(true, result);
                    } else {
                        mPresenter.showOrderResult(false, null);
                    }
                } else {
                    mPresenter.showOrderResult(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showOrderResult(false, null);
            }
        });
    }
}
