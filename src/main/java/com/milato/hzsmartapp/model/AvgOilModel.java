/*
 * Requests average-oil records for a year string and hands the parsed wrapper to the presenter.
 * One service is built in the constructor and reused. Each call is registered under the class's
 * tag so cancelHttp can cancel any still running. A 200 response is parsed with Gson, and the
 * presenter gets null if that fails, while other statuses and transport failures report error
 * 1004.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.AvgOilApi;
import com.milato.hzsmartapp.contract.AvgOilConstract;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvgOilModel implements AvgOilConstract.IModel{
    String Tag  = getClass().getSimpleName();
    private Gson gson   = null;
    private AvgOilConstract.IPresenter mPresenter = null;
    private Type   mType     = null;
    private AvgOilApi apiService = null;
    public AvgOilModel(AvgOilConstract.IPresenter presenter){
        gson    = new Gson();
        mPresenter  = presenter;
        apiService = RetrofitUtil.getInstance().getRetrofit().create(AvgOilApi.class);
    }

    @Override
    public void requestAvgOil(String avgyear) {
       Call<String> call = apiService.requestAvgOilWithYear(avgyear);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Read before the status check; for non-200 responses it is not used.
                String context = response.body();
                if(response.code() == 200){
                    ResponeEntity respone = null;
                    mType = new TypeToken<ResponeEntity>(){}.getType();
                    try {
                        // Parse errors are swallowed, so the presenter must accept a null respone.
                        respone = gson.fromJson(context,mType);
                    } catch (Exception e) {
                    }
                    mPresenter.pareseAvgOilList(respone);
                }else{
                    mPresenter.onError(1004);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1004);
            }
        });
        // Ties the call to Tag so cancelHttp can cancel it.
        RetrofitUtil.getInstance().addCall(Tag,call);
    }

    @Override
    public void cancelHttp() {
        // Cancels every request from this model that is still pending.
        RetrofitUtil.getInstance().cancelAllByTag(Tag);
    }
}
