/*
 * Sends a mall points detail request with the caller's content string through
 * DefaultHttpApi.getServiceApi, using a proxy created once in the constructor from the shared
 * Retrofit instance.
 */
package com.milato.hzsmartapp.model;

import com.milato.hzsmartapp.api.DefaultHttpApi;
import com.milato.hzsmartapp.contract.MallPointsContract;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MallPointsModel implements MallPointsContract.IModel {

    private MallPointsContract.IPresneter mPresenter = null;
    private DefaultHttpApi apiService = null;
    private Type detailType = null;

    public MallPointsModel(MallPointsContract.IPresneter presenter) {
        mPresenter = presenter;
        apiService = RetrofitUtil.getInstance().getRetrofit().create(DefaultHttpApi.class);
    }

    @Override
    public void requestMallPointsDetail(String content) {
        // The content string is forwarded unchanged, and enqueue runs the call asynchronously, so
        // this method returns before any response arrives.
        Call<String> call = apiService.getServiceApi(content);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String result = response.body();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }
}
