/*
 * Drives a topic feed: it loads a page of topics, follows and likes a topic, fetches user info
 * from a URL the caller supplies, and deletes the user's own topic. Each request is enqueued with
 * Retrofit. Its string reply is parsed with one Gson instance into ResponePageEntity,
 * ResponeEntity or ResponeXLEntity<XLUserInfoEntity>, and the result goes to the matching
 * presenter success or failure method. Every request made here is registered under Tag, so
 * cancelHttp can cancel the page's pending requests together. The mType field is shared by all
 * callbacks and reassigned just before each parse.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.TopicListApi;
import com.milato.hzsmartapp.contract.NewTopicListConstract;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewTopicListModel implements NewTopicListConstract.IModel {
    //定义Tag
    public String Tag = this.getClass().getSimpleName();
    private Gson gson = null;
    //presenter
    private NewTopicListConstract.IPresenter mPresenter = null;
    /**
     * Reused by every callback. Each one assigns the type it needs right before calling fromJson,
     * so no callback depends on a value left by another.
     */
    private Type mType = null;

    private TopicListApi apiService = null;
    //定义各个网络请求的回调
    private Callback<String> callback1 = null;
    /**
     * Built lazily by getXLUserInfo, then reused for every later call.
     */
    private Callback<String> callback2 = null;
    private Callback<String> callback3 = null;
    public NewTopicListModel(NewTopicListConstract.IPresenter presenter){
        //初始化presenter
        this.mPresenter = presenter;
        this.gson = new Gson();
        // Only the presenter, Gson and the service are set up here. callback2 is created on first
        // use.
        apiService = RetrofitUtil.getInstance().getRetrofit().create(TopicListApi.class);
    }

    @Override
    public void loadTopicList(String json) {
        Call<String> call = apiService.getTopicList(json);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The raw body is logged on every response, before the status check.
                LogUtil.E(Tag, response.body());
                if(response.code() == 200){
                    ResponePageEntity mEntity = null;
                    mType = new TypeToken<ResponePageEntity>(){}.getType();
                    try{
                        mEntity = gson.fromJson(response.body(),mType);
                        // If fromJson returns null, as it does for an empty body, this log call
                        // throws. The exception is caught and logged, and loadTopicList still
                        // receives null.
                        LogUtil.E(Tag, mEntity.getData());
                    }catch (Exception e){
                        LogUtil.E(Tag,e.getMessage());
                    }
                    mPresenter.loadTopicList(mEntity);
                }else{
                    // A non-200 reply passes the HTTP status itself as the error code, for example
                    // 404. A transport failure passes 1001 instead.
                    mPresenter.onError(response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.E(Tag, t.getMessage());
                mPresenter.onError(1001);
            }
        });
        //添加到请求列表
        RetrofitUtil.getInstance().addCall(this.Tag, call);
    }

    @Override
    public void cancelHttp() {
        //取消该页面内所有后台请求
        RetrofitUtil.getInstance().cancelAllByTag(Tag);
    }

    @Override
    public void postFollowTopic(String params) {
        // Follow and like use the same postTopicAboutNum endpoint. The body built from params is
        // the only difference between the two requests; apart from that, only the presenter
        // methods called differ.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<String> call = apiService.postTopicAboutNum(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.code() == 200){
                    ResponeEntity entity = null;
                    mType = new TypeToken<ResponeEntity>(){}.getType();
                    try{
                        entity = gson.fromJson(response.body(), mType);
                        // A null entity from an empty body makes isResult() throw, and the catch
                        // turns that into followFail. Every path other than a true result
                        // therefore ends in followFail.
                        if(entity.isResult()){
                            mPresenter.followSuccess();
                        }else{
                            mPresenter.followFail();
                        }
                    }catch (Exception e){
                        mPresenter.followFail();
                    }
                }else{
                    mPresenter.followFail();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.followFail();
            }
        });
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void postLikeTopic(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<String> call = apiService.postTopicAboutNum(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.code() == 200){
                    ResponeEntity entity = null;
                    mType = new TypeToken<ResponeEntity>(){}.getType();
                    try{
                        entity = gson.fromJson(response.body(), mType);
                        // Same decision as in postFollowTopic: only a parsed reply with a true
                        // result gives likeSuccess.
                        if(entity.isResult()){
                            mPresenter.likeSuccess();
                        }else{
                            mPresenter.likeFail();
                        }
                    }catch (Exception e){
                        mPresenter.likeFail();
                    }
                }else{
                    mPresenter.likeFail();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.likeFail();
            }
        });
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void getXLUserInfo(String url, String params) {
        Call<String> call = apiService.getUserInfo(url, params);
        // The callback holds no per-request state, so the instance built on the first call serves
        // every later call as well.
        if(callback2 == null){
            callback2 = new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if(response.code() == 200){
                        // A 200 reply with no body, an unparseable body and a non-200 status all
                        // end in onError(1001).
                        if(response.body() != null){
                            ResponeXLEntity<XLUserInfoEntity> responeXLEntity = null;
                            LogUtil.E(Tag, response.body());
                            // The generic TypeToken keeps XLUserInfoEntity as the data type, so
                            // Gson does not fall back to a map.
                            mType = new TypeToken<ResponeXLEntity<XLUserInfoEntity>>(){}.getType();
                            try{
                                responeXLEntity = gson.fromJson(response.body(), mType);
                            }catch (Exception e){
                                LogUtil.E(Tag, e.getMessage());
                            }
                            if(responeXLEntity != null){
                                mPresenter.getXLUserInfo(responeXLEntity);
                            }else{
                                mPresenter.onError(1001);
                            }
                        }else{
                            mPresenter.onError(1001);
                        }
                    }else{
                        mPresenter.onError(1001);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    mPresenter.onError(1001);
                }
            };
        }
        //加入队列
        call.enqueue(callback2);
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void getXLRealIcon(String url, String params, String type) {
    }

    @Override
    public void deleteSelfTopic(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // Same pattern as follow and like: only a parsed reply with a true result gives
        // deleteTopicSuccess. An empty body, a parse error, a non-200 status or a transport
        // failure all give deleteTopicFail.
        Call<String> call = apiService.deleteSelfTopic(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.code() == 200){
                    ResponeEntity entity = null;
                    mType = new TypeToken<ResponeEntity>(){}.getType();
                    try{
                        entity = gson.fromJson(response.body(), mType);
                        if(entity.isResult()){
                            mPresenter.deleteTopicSuccess();
                        }else{
                            mPresenter.deleteTopicFail();
                        }
                    }catch (Exception e){
                        mPresenter.deleteTopicFail();
                    }
                }else{
                    mPresenter.deleteTopicFail();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.deleteTopicFail();
            }
        });
        RetrofitUtil.getInstance().addCall(Tag, call);
    }
}
