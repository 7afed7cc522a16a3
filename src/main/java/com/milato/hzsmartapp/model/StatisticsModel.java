/*
 * Fetches statistics, version, seller info and WxPublic data over Retrofit and hands each parsed
 * result to the presenter. Each method builds a call, either from the shared StatisticsApi service
 * or from an absolute URL, and enqueues it. In the callback, the string body is converted with
 * Gson into one of the Type tokens prepared in the constructor. The seller, WxPublic and user-info
 * methods report a false flag on non-200 codes, parse errors or transport failure.
 * getUserStatistics and getNewVersion stay silent on non-200 codes and on transport failure. Only
 * these two register their calls with RetrofitUtil under the class-name tag.
 */
package com.milato.hzsmartapp.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.MainApi;
import com.milato.hzsmartapp.api.StatisticsApi;
import com.milato.hzsmartapp.contract.StatisticsConstract;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.VersionEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatisticsModel implements StatisticsConstract.IModel {
    /**
     * The simple class name, used as the key when calls are registered with RetrofitUtil.
     */
    private String Tag = getClass().getSimpleName();
    /**
     * Reassigned on each successful user-statistics response; no other method reads it.
     */
    private Type mType = null;
    private Type responseType = null;
    private Type salerInfoType = null;
    private Type xlStringType = null;
    private Type xlObjectType = null;
    private Type xlUserInfoType = null;
    private Gson gson = null;
    private StatisticsApi apiService = null;
    private StatisticsConstract.IPresenter mPresenter = null;
    private Type versionType = null;

    /**
     * The Type tokens are built once here and reused by every callback. Each anonymous TypeToken
     * subclass captures a generic argument, such as ResponeXLEntity<String>, which a class literal
     * cannot express.
     */
    public StatisticsModel(StatisticsConstract.IPresenter presenter) {
        mPresenter = presenter;
        gson = new Gson();
        versionType = new TypeToken<VersionEntity>(){}.getType();
        responseType = new TypeToken<ResponeEntity>(){}.getType();
        salerInfoType = new TypeToken<HZSalerInfoEntity>(){}.getType();
        xlStringType = new TypeToken<ResponeXLEntity<String>>(){}.getType();
        xlObjectType = new TypeToken<ResponeXLEntity<Object>>(){}.getType();
        xlUserInfoType = new TypeToken<ResponeXLEntity<XLUserInfoEntity>>(){}.getType();
        // A single service proxy shared by every method that calls a StatisticsApi endpoint.
        apiService = RetrofitUtil.getInstance().getRetrofit().create(StatisticsApi.class);
    }

    @Override
    public void getUserStatistics(String body) {
        // The body string is passed to the endpoint unchanged.
        Call<String> call = apiService.getUserStatistics(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only an exact 200 is handled, so other 2xx codes are ignored just like errors.
                if (response.code() == 200) {
                    mType = new TypeToken<ResponeEntity>() {
                    }.getType();
                    ResponeEntity entity = null;
                    // A body that fails to parse leaves entity null, so the presenter is never
                    // called for this request.
                    try {
                        entity = gson.fromJson(response.body(), mType);
                    } catch (Exception e) {
                    }
                    if (entity != null)
                        mPresenter.showUserStatistics(entity);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
        // Registered after enqueue, under this class's tag.
        RetrofitUtil.getInstance().addCall(Tag,call);
    }

    @Override
    public void getNewVersion() {
        // Builds a MainApi proxy on the spot with an absolute version URL instead of using the
        // shared apiService. The call is registered before it is enqueued.
        final Call<String> call = RetrofitUtil.getInstance().getRetrofit().create(MainApi.class)
                .getLastVersion("https://app.iov.vendor.example/app/version.json");
        RetrofitUtil.getInstance().addCall(Tag,call);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    String json = response.body();
                    VersionEntity entity = null;
                    try {
                        entity = gson.fromJson(json, versionType);
                    } catch (Exception e) {
                    }
                    // A 200 whose body cannot be parsed still reaches showUpdateVersion, with a
                    // null entity.
                    mPresenter.showUpdateVersion(entity);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {

            }
        });
    }

    @Override
    public void getSalerInfo(String body) {
        Call<String> call = apiService.getHZSalerInfo(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String respBody = response.body();
                if (code == 200) {
                    ResponeEntity entity = null;
                    HZSalerInfoEntity entity1 = null;
                    try {
                        // Two-stage parse: the outer ResponeEntity carries its data as a JSON
                        // string, and that string is parsed again into HZSalerInfoEntity. An empty
                        // data string skips the inner parse, leaves entity1 null and leads to
                        // showSalerInfo(false, null).
                        entity = GsonUtils.getInstance().getGson().fromJson(respBody, responseType);
                        if (entity != null && !TextUtils.isEmpty(entity.getData())) {
                            entity1 = GsonUtils.getInstance().getGson().fromJson(entity.getData(), salerInfoType);
                        }
                    } catch (Exception e) {
                    }
                    // Success requires the inner parse to yield an object; a parsed outer wrapper
                    // alone is not enough.
                    if (entity1 != null) {
                        mPresenter.showSalerInfo(true, entity1);
                    } else {
                        mPresenter.showSalerInfo(false, null);
                    }
                } else {
                    mPresenter.showSalerInfo(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showSalerInfo(false, null);
            }
        });

    }

    @Override
    public void focusWxPublic(String body) {
        // The endpoint is given an absolute URL along with the raw body string.
        Call<String> call = apiService.getWxPublicCode("http://iov.vendor.example/wechart_callback/getTicketPath.hz",body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String respBody = response.body();
                if (code == 200) {
                    ResponeXLEntity<String> entity = null;
                    try {
                        entity = GsonUtils.getInstance().getGson().fromJson(respBody, xlStringType);
                    } catch (Exception e) {
                    }
                    if (entity != null) {
                        // The first flag says the body parsed, the second is the server's own
                        // success field, and the third is the data string.
                        mPresenter.showFocusWxPublic(true,entity.isSuccess(),entity.getData());
                    } else {
                        mPresenter.showFocusWxPublic(false,false,null);
                    }
                } else {
                    mPresenter.showFocusWxPublic(false,false,null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showFocusWxPublic(false,false,null);
            }
        });
    }

    @Override
    public void updateFocusWxStatus(String body) {
        // Unlike the other methods, this one wraps the JSON string in a RequestBody with a UTF-8
        // JSON media type before sending.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        Call<String> call = apiService.setWxPublicStatus("http://iov.vendor.example/anon/businessuser/save.hz",requestBody);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String respBody = response.body();
                if (code == 200) {
                    ResponeXLEntity<Object> entity = null;
                    try {
                        entity = GsonUtils.getInstance().getGson().fromJson(respBody, xlObjectType);
                    } catch (Exception e) {
                    }
                    if (entity != null) {
                        // Any body that parses counts as success for the first flag. The second
                        // flag is the entity's own success field.
                        mPresenter.showUpdateWxPublicResult(true,entity.isSuccess());
                    } else {
                        mPresenter.showUpdateWxPublicResult(false,false);
                    }
                } else {
                    mPresenter.showUpdateWxPublicResult(false,false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showUpdateWxPublicResult(false,false);
            }
        });
    }

    @Override
    public void requestShowInfo(String body) {
        // Asks for the user detail record, including its photo, from an absolute URL.
        Call<String> call = apiService.getHZUserInfo("http://iov.vendor.example/anon/businessuser/select_detail_include_photo.hz",body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String respBody = response.body();
                if (code == 200) {
                    ResponeXLEntity<XLUserInfoEntity> entity = null;
                    try {
                        entity = GsonUtils.getInstance().getGson().fromJson(respBody, xlUserInfoType);
                    } catch (Exception e) {
                    }
                    // Both a parsed wrapper and non-null data are required; a parsed response with
                    // null data is reported as a failure.
                    if (entity != null && entity.getData() != null) {
                        mPresenter.showUserInfo(true,entity.getData());
                    } else {
                        mPresenter.showUserInfo(false,null);
                    }
                } else {
                    mPresenter.showUserInfo(false,null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showUserInfo(false,null);
            }
        });
    }
}
