/*
 * Network layer for a topic list screen. Each public method builds a Retrofit call from a
 * TopicListApi service and enqueues it with a callback that parses the JSON string body with Gson,
 * then reports the outcome to the presenter passed in at construction. Every call is also
 * registered with the RetrofitUtil singleton under Tag, which lets cancelHttp cancel outstanding
 * requests in one step. The callbacks share the gson instance and the mType field, and each sets
 * mType to its target type right before parsing with it. The two reads report data or an error
 * code; the follow, like, forum-follow and delete posts report only success or failure.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.TopicListApi;
import com.milato.hzsmartapp.contract.TopicListContract;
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

public class TopicListModel implements TopicListContract.IModel {
    /**
     * The simple class name, so every TopicListModel instance registers its calls under the same
     * key.
     */
    public String Tag = getClass().getSimpleName();
    private Gson gson = null;
    private TopicListContract.IPresenter mPresenter = null;
    /**
     * Written by whichever callback is running and read straight after in that same callback, so
     * no value carries over between requests.
     */
    private Type mType = null;
    private TopicListApi apiService = null;


    /**
     * The API proxy comes from the Retrofit instance held by the RetrofitUtil singleton, so
     * requests use whatever configuration that instance carries.
     */
    public TopicListModel(TopicListContract.IPresenter mPresenter) {
        this.mPresenter = mPresenter;
        gson = new Gson();
        apiService = RetrofitUtil.getInstance().getRetrofit().create(TopicListApi.class);
    }
    /**
     * Created lazily and then reused: callback1 serves loadTopicList and callback2 serves
     * getXLUserInfo, so repeated requests share one callback object.
     */
    private  Callback<String> callback1 = null;
    private  Callback<String> callback2 = null;
    private  Callback<String> callback3 = null;
    @Override
    public void loadTopicList(String postData) {
        // postData goes to getTopicList as given. The callback is built on the first request only,
        // which works because it reads only this model's fields and its own arguments.
        Call<String> call = apiService.getTopicList(postData);
        if (callback1 == null) {
            callback1 = new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Any status other than 200 is forwarded as the raw HTTP code, so a 404
                    // reaches onError as 404, while a transport failure below reports 1001.
                    if (response.code() == 200) {
                        ResponePageEntity mEntity = null;
                        mType = new TypeToken<ResponePageEntity>() {
                        }.getType();
                        // An exception here is only logged, and the presenter is still called
                        // below, receiving null when fromJson itself threw.
                        try {
                            mEntity = gson.fromJson(response.body(), mType);
                            LogUtil.E(Tag,mEntity.getData());
                        } catch (Exception exs) {
                            LogUtil.E(Tag,exs.getMessage());
                        }
                        mPresenter.loadTopicList(mEntity);
                    } else {
                        mPresenter.onError(response.code());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LogUtil.E(Tag,t.getMessage());
                    // Unlike the non-200 branch, no HTTP code exists here, so the fixed value 1001
                    // is reported instead.
                    mPresenter.onError(1001);
                }
            };
        }
        // The call is registered after enqueueing so that cancelHttp can reach it while it is in
        // flight.
        call.enqueue(callback1);
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void cancelHttp() {
        // Tag is the class's simple name, so calls registered by other instances of this class
        // share the same key.
        RetrofitUtil.getInstance().cancelAllByTag(Tag);
    }

    @Override
    public void getXLUserInfo(String baseURL, String uid) {
        // Unlike loadTopicList, every error path here reports 1001 rather than the HTTP status.
        Call<String> call = apiService.getUserInfo(baseURL, uid);
        if (callback2 == null) {
            callback2 = new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // The raw body is logged before parsing, so a malformed reply can
                            // still be seen in the log even though the presenter only gets 1001.
                            LogUtil.E(Tag,response.body());
                            mType = new TypeToken<ResponeXLEntity<XLUserInfoEntity>>() {
                            }.getType();
                            ResponeXLEntity<XLUserInfoEntity> responeXLEntity = null;
                            try {
                                responeXLEntity = gson.fromJson(response.body(), mType);
                            } catch (Exception ex) {
                                LogUtil.E(Tag,ex.getMessage());
                            }
                            // A body that fails to parse reports 1001, as do a null body and a
                            // non-200 status.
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
    public void getXLRealIcon(String baseUrl, String postData, String imgPath) {
    }

    @Override
    public void postFollowTopic(String postData) {
        // postData is sent as a JSON request body, and the charset in the media type makes OkHttp
        // encode the string as UTF-8.
        RequestBody entity=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
        // This is the same endpoint used by postLikeTopic and followForum; only the presenter
        // callbacks differ, so the server can tell the actions apart only by the content of
        // postData.
        Call<String> call = apiService.postTopicAboutNum(entity);
        // A new anonymous callback is built for each request, unlike the cached ones above.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.code()==200)
                {
                    mType = new TypeToken<ResponeEntity>() {
                    }.getType();
                    try
                    {
                        ResponeEntity responeEntity=gson.fromJson(response.body(),mType);
                        // isResult decides the outcome. If the body parses to null, this call
                        // throws and the catch turns it into followFail, so every path ends in
                        // exactly one presenter call.
                        if(responeEntity.isResult())
                        {
                            mPresenter.followSuccess();
                        }else
                        {
                            mPresenter.followFail();
                        }
                    }catch (Exception ex)
                    {
                        mPresenter.followFail();
                    }
                }else
                {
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
        RequestBody entity=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
        // Takes the same request and parse steps as postFollowTopic, reporting through likeSuccess
        // and likeFail instead.
        Call<String> call = apiService.postTopicAboutNum(entity);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.code()==200)
                {
                    mType = new TypeToken<ResponeEntity>() {
                    }.getType();
                    try
                    {
                        ResponeEntity responeEntity=gson.fromJson(response.body(),mType);
                        if(responeEntity.isResult())
                        {
                            mPresenter.likeSuccess();
                        }else
                        {
                            mPresenter.likeFail();
                        }
                    }catch (Exception ex)
                    {
                        mPresenter.likeFail();
                    }
                }else
                {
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
    public void followForum(String postData) {
        RequestBody entity=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
        // Takes the same steps as postFollowTopic against the same endpoint, reporting through
        // followForumSuccess and followForumFail.
        Call<String> call = apiService.postTopicAboutNum(entity);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.code()==200)
                {
                    mType = new TypeToken<ResponeEntity>() {
                    }.getType();
                    try
                    {
                        ResponeEntity responeEntity=gson.fromJson(response.body(),mType);
                        if(responeEntity.isResult())
                        {
                            mPresenter.followForumSuccess();
                        }else
                        {
                            mPresenter.followForumFail();
                        }
                    }catch (Exception ex)
                    {
                        mPresenter.followForumFail();
                    }
                }else
                {
                    mPresenter.followForumFail();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.followForumFail();
            }
        });
        RetrofitUtil.getInstance().addCall(Tag, call);
    }

    @Override
    public void deleteSelfTopic(String postParams) {
        RequestBody entity=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postParams);
        // This has its own endpoint but the same JSON body handling and ResponeEntity check as the
        // follow and like posts. Any non-200 status, transport failure, parse exception or false
        // result ends in deleteTopicFail.
        Call<String> call = apiService.deleteSelfTopic(entity);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.code()==200)
                {
                    mType = new TypeToken<ResponeEntity>() {
                    }.getType();
                    try
                    {
                        ResponeEntity repsone=gson.fromJson(response.body(),mType);
                        if(repsone.isResult())
                        {
                            mPresenter.deleteTopicSuccess();
                        }else
                        {
                            mPresenter.deleteTopicFail();
                        }
                    }catch (Exception ex)
                    {
                        mPresenter.deleteTopicFail();
                    }
                }else
                {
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
