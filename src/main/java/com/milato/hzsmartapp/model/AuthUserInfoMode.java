/*
 * Sends two JSON requests to full addresses: an external ID-card recognition call that carries a
 * key alongside the body, and a user-profile save. Both services and both Gson target types are
 * built once in the constructor and reused for every call. Each outcome reaches the presenter as a
 * success flag plus the parsed object. The flag is false, with null, for a non-200 status, a body
 * that fails to parse or is empty, or a transport error.
 */
package com.milato.hzsmartapp.model;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.AuthUserApi;
import com.milato.hzsmartapp.api.DefaultHttpApi;
import com.milato.hzsmartapp.contract.AuthUserInfoContract;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.UserIDEntity;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthUserInfoMode  implements AuthUserInfoContract.IModel {
    private String Tag  =getClass().getSimpleName();
    private AuthUserInfoContract.IPresenter mPresenter  = null;
    private DefaultHttpApi defaultHttpApi   = null;
    private AuthUserApi authUserApi         = null;
    /**
     * mType1 parses the recognition reply directly into UserIDEntity, while mType2 reads the save
     * reply as a wrapper with untyped data.
     */
    private Type mType1     =null;
    private Type mType2     =null;

    public AuthUserInfoMode(AuthUserInfoContract.IPresenter presenter){
        mPresenter  =   presenter;
        defaultHttpApi  = RetrofitUtil.getInstance().getRetrofit().create(DefaultHttpApi.class);
        authUserApi = RetrofitUtil.getInstance().getRetrofit().create(AuthUserApi.class);
        mType1      = new TypeToken<UserIDEntity>(){}.getType();
        mType2      = new TypeToken<ResponeXLEntity<Object>>(){}.getType();
    }

    @Override
    public void verifyUserIDByBase64(String key, String params) {
        final MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(parse, params);
        // The endpoint is given as a full address for each call, and key is forwarded unchanged as
        // a separate argument next to the JSON body.
        Call<String> call = authUserApi.postServiceApi("http://dm-51.data.aliyun.com/rest/160601/ocr/ocr_idcard.json", key, requestBody);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String body = response.body();
                // Status and body are logged at error level for every response, successful or not.
                Log.e(Tag,"code="+code+"  body="+body);
                if(code == 200){
                    UserIDEntity entity =null;
                    try {
                        entity = GsonUtils.getInstance().getGson().fromJson(body,mType1);
                    } catch (Exception e) {
                    }
                    // Any non-null parse counts as success, whatever its fields hold; a 200 with
                    // an unparseable or empty body reports false.
                    if(entity != null){
                        mPresenter.showVerifyResult(true,entity);
                    }else{
                        mPresenter.showVerifyResult(false,null);
                    }
                }else{
                    mPresenter.showVerifyResult(false,null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Logging is skipped when there is no message, but the presenter is told false
                // either way.
                if(t != null&&t.getMessage() != null){
                    Log.e(Tag,"error="+t.getMessage());
                }
                mPresenter.showVerifyResult(false,null);
            }
        });
    }

    @Override
    public void updateUserInfoByID(String params) {
        final MediaType parse = MediaType.parse("application/json; charset=utf-8");
        // params is sent as the JSON body unchanged, so it must already be serialized.
        RequestBody requestBody = RequestBody.create(parse, params);
        Call<String> call = authUserApi.UpdateUserInfo("http://iov.carbox.example/anon/businessuser/save.hz", requestBody);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String body = response.body();
                Log.e(Tag,"body="+body);
                if(code == 200){
                    ResponeXLEntity<Object> xlEntity=null;
                    try {
                        xlEntity = GsonUtils.getInstance().getGson().fromJson(body,mType2);
                    } catch (Exception e) {
                    }
                    // Success here means only that the wrapper parsed; its own success flag is not
                    // checked, so the presenter receives the entity to inspect.
                    if(xlEntity != null){
                        mPresenter.showUpdateUserInfoResult(true,xlEntity);
                    }else{
                        mPresenter.showUpdateUserInfoResult(false,null);
                    }
                }else{
                    mPresenter.showUpdateUserInfoResult(false,null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showUpdateUserInfoResult(false,null);
            }
        });
    }
}
