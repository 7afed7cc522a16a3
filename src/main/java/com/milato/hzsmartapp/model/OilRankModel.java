/*
 * Requests the average fuel consumption ranking through AvgOilApi and parses the reply into a
 * ResponeEntity with Gson for the presenter's parseAvgList. It reports error code 1004 on a
 * non-200 status or a transport failure. Calls are registered under Tag so cancelHttp can reach
 * them by that key.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.AvgOilApi;
import com.milato.hzsmartapp.contract.OilRankConstract;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description 油耗排行榜历史记录的model层
 */

public class OilRankModel implements OilRankConstract.IModel {
    /**
     * Registry key shared by every instance, since it is just the class's simple name.
     */
    String Tag = this.getClass().getSimpleName();
    private Gson gson = null;
    private Type mType = null;
    private OilRankConstract.IPresenter mPresenter = null;
    public OilRankModel(OilRankConstract.IPresenter presenter){
        gson = new Gson();
        this.mPresenter = presenter;
        apiService = RetrofitUtil.getInstance().getRetrofit().create(AvgOilApi.class);
    }

    /**
     * Its null initializer runs before the constructor body, so the service created there is kept.
     */
    private AvgOilApi apiService = null;
    @Override
    public void requestAvgRankList(String params) {
        Call<String> call = apiService.avgOilRank(params);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.code() == 200){
                    String context = response.body();
                    ResponeEntity rspEntity = null;
                    mType = new TypeToken<ResponeEntity>(){}.getType();
                    try{
                        // Parse exceptions are discarded, so malformed JSON reaches parseAvgList
                        // as null, just as an empty body does.
                        rspEntity = gson.fromJson(context, mType);
                    }catch (Exception e){}
                    mPresenter.parseAvgList(rspEntity);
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
