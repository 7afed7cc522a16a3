/*
 * Sends the comment-topic requests through Retrofit and turns each reply into a call on the
 * presenter passed to the constructor. Each request method builds a call, enqueues it
 * asynchronously and registers it with RetrofitUtil under Tag, so cancelHttp can cancel pending
 * calls together. Replies arrive as raw strings and are parsed with the shared gson instance into
 * the entity type each request expects, with the target Type held in the shared mType field.
 * Results and failures reach the presenter only through these callbacks, since every method
 * returns void.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.CommentApi;
import com.milato.hzsmartapp.contract.CommentTopicContract;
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

public class CommentTopicModel implements CommentTopicContract.IModel {

    /**
     * Simple class name, used both as the log tag and as the key under which calls are registered
     * with RetrofitUtil; every instance of this class registers under the same key.
     */
    String Tag = getClass().getSimpleName();

    private Gson gson = null;
    private CommentTopicContract.IPresenter mPresenter = null;
    /**
     * Target type for the parse in progress; each callback overwrites it right before calling
     * fromJson, so no value in it is meant to carry over between requests.
     */
    private Type mType = null;

    private CommentApi apiService = null;
    private Callback<String> callback1 = null;
    private Callback<String> xlUserInfoCallback = null;
    private Callback<String> callback3 = null;

    public CommentTopicModel(CommentTopicContract.IPresenter mPresenter) {
        this.mPresenter = mPresenter;
        gson = new Gson();
        // Only getXLUserInfo and deleteSelfTopic use this field; the other request methods create
        // their own local CommentApi service.
        apiService = RetrofitUtil.getInstance().getRetrofit().create(CommentApi.class);
    }

    @Override
    public void commentList(String params) {
        CommentApi apiService = RetrofitUtil.getInstance().getRetrofit().create(CommentApi.class);
        Call<String> call = apiService.getCommentList(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is logged before the status check, so non-200 replies are logged too.
                LogUtil.E(Tag, response.body());
                if (response.code() == 200) {
                    ResponePageEntity dataList = null;
                    mType = new TypeToken<ResponePageEntity>() {
                    }.getType();
                    try {
                        dataList = gson.fromJson(response.body(), mType);
                    } catch (Exception ex) {
                        LogUtil.E(Tag, ex.getMessage());
                    }
                    // A parse failure leaves dataList null, and the presenter still receives that
                    // null as the list result rather than an error code.
                    mPresenter.responeCommentList(dataList);
                } else {
                    // A non-200 status and a network failure both report code 1001.
                    mPresenter.onError(1001);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1001);
            }
        });
        // Registering under Tag is what lets cancelHttp cancel this call while it is pending.
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void addReadNum(String params) {
        CommentApi apiService = RetrofitUtil.getInstance().getRetrofit().create(CommentApi.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // Goes to the same addTopic_AboutNum method as addAttation_Topic_Num and postLike, so the
        // JSON params are all that tell these requests apart; both callbacks ignore the outcome.
        Call<String> call = apiService.addTopic_AboutNum(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // 不需要返回结果
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void addAttation_Topic_Num(String params) {
        CommentApi apiService = RetrofitUtil.getInstance().getRetrofit().create(CommentApi.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<String> call = apiService.addTopic_AboutNum(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // finishAttention runs first for every reply, and onFailure also calls it, so the
                // presenter gets it once per call before followSuccess or followFail.
                mPresenter.finishAttention();
                if (response.code() == 200) {
                    ResponeEntity respone = null;
                    mType = new TypeToken<ResponeEntity>() {
                    }.getType();
                    try {
                        // A null body parses to null, so isResult throws and the catch reports
                        // 1007 and followFail, the same as a non-200 reply.
                        respone = gson.fromJson(response.body(), mType);
                        // Success needs both HTTP 200 and a true result flag in the parsed body.
                        if (respone.isResult()) {
                            mPresenter.followSuccess();
                        } else {
                            mPresenter.followFail();
                        }
                    } catch (Exception ex) {
                        mPresenter.onError(1007);
                        mPresenter.followFail();
                    }
                } else {
                    mPresenter.onError(1007);
                    mPresenter.followFail();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.finishAttention();
                mPresenter.onError(1007);
                mPresenter.followFail();
            }
        });
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void postLike(String params) {
        CommentApi apiService = RetrofitUtil.getInstance().getRetrofit().create(CommentApi.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<String> call = apiService.addTopic_AboutNum(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    ResponeEntity respone = null;
                    mType = new TypeToken<ResponeEntity>() {
                    }.getType();
                    try {
                        // A body that parses to null is handed to responeLike unchanged; only an
                        // exception, a non-200 status or a network failure reports 1010.
                        respone = gson.fromJson(response.body(), mType);
                        mPresenter.responeLike(respone);
                    } catch (Exception ex) {
                        mPresenter.onError(1010);
                    }
                } else {
                    mPresenter.onError(1010);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1010);
            }
        });
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void publishMyComment(String params) {
        CommentApi apiService = RetrofitUtil.getInstance().getRetrofit().create(CommentApi.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        // Same flow as postLike but sent through addPublishComment, reporting code 1011 on any
        // failure.
        Call<String> call = apiService.addPublishComment(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    ResponeEntity respone = null;
                    mType = new TypeToken<ResponeEntity>() {
                    }.getType();
                    try {
                        respone = gson.fromJson(response.body(), mType);
                        mPresenter.responeComment(respone);
                    } catch (Exception ex) {
                        mPresenter.onError(1011);
                    }
                } else {
                    mPresenter.onError(1011);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1011);
            }
        });
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void cancelHttp() {
        // Cancels the calls registered under Tag by the request methods in this class.
        RetrofitUtil.getInstance().cancelAllByTag(Tag);
    }

    /**
     * 获取XL用户信息
     *
     * @param url
     * @param uid
     */
    @Override
    public void getXLUserInfo(String url, String uid) {
        // A new Call is built per request because a Retrofit Call can be enqueued only once.
        Call<String> call = apiService.getUserInfo(url, uid);
        // The callback is built on the first request and reused afterwards; it holds no
        // per-request state, since url and uid only go into the Call.
        if (xlUserInfoCallback == null) {
            xlUserInfoCallback = new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A non-200 status and a null body each end in error 1001, just like a failed
                    // parse below.
                    if (response.code() == 200) {
                        String json = response.body();
                        if (json != null) {
                            LogUtil.E(Tag, json);
                            // The generic TypeToken keeps the XLUserInfoEntity type argument, so
                            // gson fills the nested data with that class instead of a map.
                            mType = new TypeToken<ResponeXLEntity<XLUserInfoEntity>>() {
                            }.getType();
                            ResponeXLEntity<XLUserInfoEntity> respone = null;
                            try {
                                respone = gson.fromJson(response.body(), mType);
                            } catch (Exception ex) {
                                LogUtil.E(Tag, ex.getMessage());
                            }
                            // If parsing fails, the presenter receives error 1001 instead of a
                            // result.
                            if (respone != null) {
                                mPresenter.getXLUserInfo(respone);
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
        call.enqueue(xlUserInfoCallback);
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void getXLRealIcon(String url, String path, String tag) {
    }

    @Override
    public void deleteSelfTopic(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Call<String> call = apiService.deleteSelfTopic(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Every failure path here, including a non-200 status, a null or unparseable body
                // and a false result flag, reports only deleteTopicFail and never onError.
                if (response.code() == 200) {
                    ResponeEntity respone = null;
                    mType = new TypeToken<ResponeEntity>() {
                    }.getType();
                    try {
                        respone = gson.fromJson(response.body(), mType);
                        if (respone.isResult()) {
                            mPresenter.deleteTopicSuccess();
                        } else {
                            mPresenter.deleteTopicFail();
                        }
                    } catch (Exception ex) {
                        mPresenter.deleteTopicFail();
                    }
                } else {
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
