/*
 * Serves the followed-users, fans and own-posts lists, plus unfollowing. The three list requests
 * use the same getMyInfoList endpoint with the caller's params and parse into ResponePageEntity.
 * They differ only in which presenter method receives the page and which error code is reported:
 * 1016, 1015 and 1014. Unfollowing posts a JSON body and reports either a boolean result or error
 * code 1017. Gson and both type tokens are created once per instance in the constructor.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.MyInfoListApi;
import com.milato.hzsmartapp.contract.MyInfoListContract;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description:我关注的、我的粉丝、我的帖子、列表model层
 */

public class MyInfoListModel implements MyInfoListContract.IModel {
    private final String Tag = this.getClass().getSimpleName();
    private MyInfoListContract.IPresenter mPresenter = null;
    private Gson mGson = null;
    private Type mType1 = null;
    private Type mType2 = null;
    public MyInfoListModel(MyInfoListContract.IPresenter presenter){
        mPresenter = presenter;
        mGson = new Gson();
        // mType1 is used for the paged list replies, and mType2 for the plain result reply of
        // cancelAttention.
        mType1 = new TypeToken<ResponePageEntity>(){}.getType();
        mType2 = new TypeToken<ResponeEntity>(){}.getType();
        apiService = RetrofitUtil.getInstance().getRetrofit().create(MyInfoListApi.class);
    }
    /**
     * The null initializer runs before the constructor body, so the service assigned there is
     * kept.
     */
    private MyInfoListApi apiService = null;

    @Override
    public void requestMyAttention(String params) {
        Call<String> call = apiService.getMyInfoList(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String context = response.body();
                // Only status 200 is parsed. Any other status, including other 2xx codes, reports
                // 1016.
                if(code == 200){
                    ResponePageEntity entity = null;
                    try{
                        // A parse exception is ignored. The null check below turns it, and an
                        // empty body, into onError(1016).
                        entity = mGson.fromJson(context, mType1);
                    }catch (Exception e){

                    }
                    if(entity != null){
                        mPresenter.showMyAttention(entity);
                    }else{
                        mPresenter.onError(1016);
                    }
                }else{
                    mPresenter.onError(1016);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1016);
            }
        });
    }

    @Override
    public void requestMyFans(String params) {
        Call<String> call = apiService.getMyInfoList(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String context = response.body();
                if(code == 200){
                    ResponePageEntity entity = null;
                    try{
                        // Same handling as requestMyAttention, but with showMyFans and error code
                        // 1015.
                        entity = mGson.fromJson(context, mType1);
                    }catch (Exception e){

                    }
                    if(entity != null){
                        mPresenter.showMyFans(entity);
                    }else{
                        mPresenter.onError(1015);
                    }
                }else{
                    mPresenter.onError(1015);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1015);
            }
        });
    }

    @Override
    public void requestMyPost(String params) {
        Call<String> call = apiService.getMyInfoList(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String context = response.body();
                if(code == 200){
                    ResponePageEntity entity = null;
                    try{
                        // Same handling again, with showMyPost and error code 1014.
                        entity = mGson.fromJson(context, mType1);
                    }catch (Exception e){

                    }
                    if(entity != null){
                        mPresenter.showMyPost(entity);
                    }else{
                        mPresenter.onError(1014);
                    }
                }else{
                    mPresenter.onError(1014);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1014);
            }
        });
    }

    @Override
    public void cancelAttention(String params) {
        // The caller's params string becomes the JSON body, and the unfollow request goes through
        // the updateTopicContent endpoint.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<String> call = apiService.updateTopicContent(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.code() == 200){
                    try{
                        // Rebuilds the same type that the constructor already stored in mType2.
                        mType2 = new TypeToken<ResponeEntity>(){}.getType();
                        ResponeEntity entity = mGson.fromJson(response.body(), mType2);
                        // If the body is empty, fromJson returns null and isResult() throws inside
                        // this try. That case therefore ends in onError(1017), not
                        // attentionResult(false). attentionResult(false) only comes from a parsed
                        // reply whose result is false.
                        if(entity.isResult()){
                            mPresenter.attentionResult(true);
                        }else{
                            mPresenter.attentionResult(false);
                        }
                    }catch (Exception e){
                        mPresenter.onError(1017);
                    }
                }else{
                    mPresenter.onError(1017);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                mPresenter.onError(1017);
            }
        });
    }
}
