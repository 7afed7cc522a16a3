/*
 * Network layer for a trend list screen, built the same way as the topic list model. Each method
 * creates a Retrofit call from a TrendApi service and enqueues it with a callback that parses the
 * JSON string with Gson, then reports to the presenter given at construction. Every call is
 * registered with the RetrofitUtil singleton under Tag, so cancelHttp can cancel them as a batch.
 * The callbacks share gson and the mType field, and each sets mType right before it parses. The
 * trend list and user info reads report data or error codes; the follow and like posts report only
 * success or failure.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.TrendApi;
import com.milato.hzsmartapp.contract.TrendConstract;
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

public class TrendModel implements TrendConstract.IModel {
    /**
     * The simple class name, shared by every instance; this field is package-private, whereas
     * TopicListModel's is public.
     */
    String Tag = getClass().getSimpleName();
    private Gson gson = null;
    private Type mType = null;
    private TrendConstract.IPresenter mPresenter = null;
    private TrendApi apiService = null;

    public TrendModel(TrendConstract.IPresenter presenter) {
        gson = new Gson();
        this.mPresenter = presenter;
        apiService = RetrofitUtil.getInstance().getRetrofit().create(TrendApi.class);
    }

    private Callback<String> callback1 = null;
    /**
     * Built on the first getXLUserInfo request and reused for each later one.
     */
    private Callback<String> callback2 = null;
    private Callback<String> callback3 = null;

    @Override
    public void requestTrendList(String postData) {
        // A new callback is built for each request. Any non-200 status reports the fixed code 1004
        // rather than the HTTP status, and a transport failure reports 1001.
        Call<String> call = apiService.getTrendList(postData);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    ResponePageEntity mEntity = null;
                    mType = new TypeToken<ResponePageEntity>() {
                    }.getType();
                    try {
                        mEntity = gson.fromJson(response.body(), mType);
                    } catch (Exception exs) {
                        // unparsable body: the presenter receives null
                    }
                    // The presenter is called even when parsing failed, so showTrendList must
                    // accept null; nothing is logged on this path.
                    mPresenter.showTrendList(mEntity);
                } else {
                    mPresenter.onError(1004);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1001);
            }
        });
        // The call is registered after enqueueing so that cancelHttp can cancel it while it is in
        // flight.
        RetrofitUtil.getInstance().addCall(Tag, call);


    }

    @Override
    public void cancelHttp() {
        // Cancels through RetrofitUtil using Tag, the same key under which every request of this
        // model was added.
        RetrofitUtil.getInstance().cancelAllByTag(Tag);
    }

    @Override
    public void postFollowTopic(String postData) {
        // postData is sent as a UTF-8 JSON body to the same postTopicAboutNum endpoint used by
        // postLikeTopic. isResult on the parsed ResponeEntity picks followSuccess or followFail,
        // and any non-200 status, transport failure or exception, including one thrown on a null
        // entity, reports followFail.
        RequestBody entity = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
        Call<String> call = apiService.postTopicAboutNum(entity);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    mType = new TypeToken<ResponeEntity>() {
                    }.getType();
                    try {
                        ResponeEntity responeEntity = gson.fromJson(response.body(), mType);
                        if (responeEntity.isResult()) {
                            mPresenter.followSuccess();
                        } else {
                            mPresenter.followFail();
                        }
                    } catch (Exception ex) {
                        mPresenter.followFail();
                    }
                } else {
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
    public void postLikeTopic(String postData) {
        // Identical to postFollowTopic except that results go to likeSuccess and likeFail.
        RequestBody entity = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
        Call<String> call = apiService.postTopicAboutNum(entity);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    mType = new TypeToken<ResponeEntity>() {
                    }.getType();
                    try {
                        ResponeEntity responeEntity = gson.fromJson(response.body(), mType);
                        if (responeEntity.isResult()) {
                            mPresenter.likeSuccess();
                        } else {
                            mPresenter.likeFail();
                        }
                    } catch (Exception ex) {
                        mPresenter.likeFail();
                    }
                } else {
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
    public void getXLUserInfo(String baseURL, String uid) {
        // The cached callback holds no per-request state, so overlapping requests each still
        // deliver their own response to the presenter.
        Call<String> call = apiService.getUserInfo(baseURL, uid);
        if (callback2 == null) {
            callback2 = new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // The raw body is logged before parsing, so a reply that fails to
                            // parse can still be inspected in the log.
                            LogUtil.E(Tag,response.body());
                            mType = new TypeToken<ResponeXLEntity<XLUserInfoEntity>>() {
                            }.getType();
                            ResponeXLEntity<XLUserInfoEntity> responeXLEntity = null;
                            try {
                                responeXLEntity = gson.fromJson(response.body(), mType);
                            } catch (Exception ex) {
                                LogUtil.E(Tag,ex.getMessage());
                            }
                            // A parse failure, a null body or a non-200 status reports 1001.
                            if (responeXLEntity != null) {
                                mPresenter.getXLUserInfo(responeXLEntity);
                            } else {
                                mPresenter.onError(1001);
                            }

                        } else {
                            mPresenter.onError(1001);
                        }
                    } else {
                        mPresenter.onError(1001);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    mPresenter.onError(1001);
                }
            };
        }
        call.enqueue(callback2);
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void getXLRealIcon(String baseUrl, String uid, String imgPath) {

    }
}
