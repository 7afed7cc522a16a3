/*
 * Fetches the latest app version description with one Retrofit GET and hands the parsed
 * VersionEntity to the presenter, which decides what to do with it.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.MainApi;
import com.milato.hzsmartapp.contract.MainConstract;
import com.milato.hzsmartapp.entity.VersionEntity;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainModel implements MainConstract.IModel {

    private String Tag = getClass().getSimpleName();
    private Gson gson = null;
    private Type versionType = null;
    private MainConstract.IPresenter mPresenter = null;

    public MainModel(MainConstract.IPresenter presenter) {
        gson = new Gson();
        mPresenter = presenter;
        versionType = new TypeToken<VersionEntity>() {
        }.getType();
    }

    @Override
    public void getNewVersion() {
        // A MainApi proxy is created for each request from the shared Retrofit instance.
        Call<String> call = RetrofitUtil.getInstance().getRetrofit().create(MainApi.class)
                .getLastVersion("https://app.iov.vehicle-cloud.example/app/version.json");
        // The call is registered with RetrofitUtil under this class's simple name before it is
        // enqueued.
        RetrofitUtil.getInstance().addCall(Tag, call);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a 200 response reaches the presenter; other codes and transport failures
                // produce no callback at all.
                if (response.code() == 200) {
                    String mJson = response.body();
                    VersionEntity mEntity = null;
                    try {
                        // A parse error is swallowed, so the presenter receives null and must
                        // treat it as no version information.
                        mEntity = gson.fromJson(mJson, versionType);
                    } catch (Exception e) {

                    }
                    mPresenter.showUpdateVersion(mEntity);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }
}
