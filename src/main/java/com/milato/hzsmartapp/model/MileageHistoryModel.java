/*
 * Fetches mileage history for a year over Retrofit, parses the string reply into a ResponeEntity
 * with Gson and hands it to the presenter, or else reports error code 1004. Each call is
 * registered with RetrofitUtil under Tag, and cancelHttp passes that same key to RetrofitUtil to
 * cancel pending requests.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.MileageHistoryApi;
import com.milato.hzsmartapp.contract.MileageHistoryConstract;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description 里程轨迹model层
 */

public class MileageHistoryModel implements MileageHistoryConstract.IModel {
    /**
     * Key for RetrofitUtil's call registry. It is the class's simple name, so every instance of
     * this class shares it.
     */
    String Tag = this.getClass().getSimpleName();
    private Gson gson = null;
    private Type mType = null;
    private MileageHistoryConstract.IPresenter mPresenter = null;
    public MileageHistoryModel(MileageHistoryConstract.IPresenter presenter){
        mPresenter = presenter;
        gson = new Gson();
        apiService = RetrofitUtil.getInstance().getRetrofit().create(MileageHistoryApi.class);
    }

    /**
     * This null initializer runs before the constructor body, so the service the constructor
     * creates is the value that is kept.
     */
    private MileageHistoryApi apiService = null;
    @Override
    public void requestHistoryWithYear(String params) {
        Call<String> call = apiService.requestMileageHistoryWithYear(params);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            String context = response.body();
            // Only status 200 is parsed. Any other status, including other 2xx codes, goes to
            // onError(1004).
            if(response.code() == 200){
                mType = new TypeToken<ResponeEntity>(){}.getType();
                ResponeEntity entity = null;
                try{
                    // A parse failure is logged and leaves entity null, and null is still passed
                    // to the presenter. An empty body gives the same result, because Gson turns it
                    // into null.
                    entity= gson.fromJson(context, mType);
                }catch (Exception e){
                    LogUtil.E(Tag, e.toString());
                }
                mPresenter.paresServiceHistoryResult(entity);
            }else{
                mPresenter.onError(1004);
            }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.E(Tag, t.getMessage());
                mPresenter.onError(1004);
            }
        });
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void cancelHttp() {
        RetrofitUtil.getInstance().cancelAllByTag(Tag);
    }

}
