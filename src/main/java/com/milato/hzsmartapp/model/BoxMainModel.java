/*
 * Fetches a version list from either of two version.json endpoints and hands the parsed list of
 * NewBoxVersionEntity to the presenter's showUpdateVersion. Both getters share one Gson instance
 * and one list type built in the constructor, and both register their call with RetrofitUtil under
 * the class-name tag. Only a 200 reply reaches the presenter; other statuses and transport
 * failures produce no callback.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.MainApi;
import com.milato.hzsmartapp.contract.BoxMainConstract;
import com.milato.hzsmartapp.entity.NewBoxVersionEntity;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoxMainModel implements BoxMainConstract.IModel {

    private String Tag = getClass().getSimpleName();

    private Gson mGson = null;

    private Type mVersionType = null;

    private BoxMainConstract.IPresenter mPresenter = null;

    public BoxMainModel(BoxMainConstract.IPresenter iPresenter) {
        mGson = new Gson();
        mPresenter = iPresenter;
        // The anonymous TypeToken keeps the ArrayList element type, so Gson builds
        // NewBoxVersionEntity items rather than generic maps.
        mVersionType = new TypeToken<ArrayList<NewBoxVersionEntity>>() {
        }.getType();
    }

    /**
     * 获取最新版本信息
     */
    @Override
    public void getNewVersion()
    {
        MainApi apiService =  RetrofitUtil.getInstance().getRetrofit().create(MainApi.class);
        Date d = new Date();

        // Appending the current epoch milliseconds makes every request URL unique, so no cached
        // copy of version.json can answer it.
        String url = "http://app.iov.vendor.example/ciot/version.json?t=" + d.getTime();

        Call<String> call= apiService.getLastVersion(url);
        RetrofitUtil.getInstance().addCall(Tag,call);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    String json = response.body();

                    ArrayList<NewBoxVersionEntity> entities = null;
                    try {
                        // A malformed body leaves entities null, and that null is still passed on,
                        // so showUpdateVersion receives null as well as real lists.
                        entities = mGson.fromJson(json, mVersionType);
                    } catch (Exception e) {

                    }
                    mPresenter.showUpdateVersion(entities);

                }
            }

            // Failures are dropped: the presenter gets no callback and cannot tell a failed check
            // from one still pending.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * 获取京东的最新版本
     **/
    @Override
    public void getJDNewVersion() {
        MainApi apiService =  RetrofitUtil.getInstance().getRetrofit().create(MainApi.class);
        Date d = new Date();

        // Same flow as getNewVersion with only the path changed; results go to the same
        // showUpdateVersion, so the presenter cannot tell which request answered.
        String url = "http://app.iov.vendor.example/whale/version.json?t=" + d.getTime();

        Call<String> call= apiService.getLastVersion(url);
        RetrofitUtil.getInstance().addCall(Tag,call);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    String json = response.body();

                    ArrayList<NewBoxVersionEntity> entities = null;
                    try {
                        entities = mGson.fromJson(json, mVersionType);
                    } catch (Exception e) {

                    }
                    mPresenter.showUpdateVersion(entities);

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }
}
