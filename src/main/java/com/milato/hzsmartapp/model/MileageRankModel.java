/*
 * Requests the mileage ranking list through the same MileageHistoryApi service and parses the
 * reply into a ResponeEntity for the presenter's parseMileageList. It reports error code 1004 on a
 * non-200 status or a transport failure. Calls are registered under Tag so cancelHttp can reach
 * them by that key.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.MileageHistoryApi;
import com.milato.hzsmartapp.contract.MileageRankConstract;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description 里程排名历史记录model层
 */

public class MileageRankModel implements MileageRankConstract.IModel {
    /**
     * Registry key shared by all instances, because it is just the class's simple name.
     */
    String Tag = this.getClass().getSimpleName();
    private Gson gson =null;
    private Type mType = null;
    private MileageRankConstract.IPresenter mPresenter = null;
    public MileageRankModel(MileageRankConstract.IPresenter presenter){
        gson = new Gson();
        this.mPresenter = presenter;
        apiService = RetrofitUtil.getInstance().getRetrofit().create(MileageHistoryApi.class);
    }

    /**
     * Assigned in the constructor. This field's null initializer runs first, so the constructor's
     * value stands.
     */
    private MileageHistoryApi apiService = null;
    @Override
    public void requestMileageRankList(String params) {
        Call<String> call = apiService.mileageRank(params);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            if(response.code() == 200){
                String context = response.body();
                ResponeEntity rspEntity = null;
                mType = new TypeToken<ResponeEntity>(){}.getType();
                try{
                    // Any parse exception is discarded without logging. Malformed JSON therefore
                    // reaches parseMileageList as null, just as an empty body does.
                    rspEntity = gson.fromJson(context, mType);
                }catch (Exception e){}
                mPresenter.parseMileageList(rspEntity);
            }else{
                mPresenter.onError(1004);
            }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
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
