/*
 * Submits a salesperson registration, looks up an existing one, and requests an SMS verification
 * code, reporting each outcome to the presenter as a success flag plus data. Registration and
 * lookup share a two-step parse. The body is first read as a generic wrapper whose data field is
 * itself JSON text, and that text is then parsed into a HZSalerInfoEntity. Both report through the
 * same showRegistResult callback. The code request goes through a separate service with a full
 * address and succeeds only on status 200 with non-empty data. Gson types and services are built
 * once in the constructor.
 */
package com.milato.hzsmartapp.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.BecomeSalersApi;
import com.milato.hzsmartapp.api.DefaultHttpApi;
import com.milato.hzsmartapp.contract.BecomeSalersConstract;
import com.milato.hzsmartapp.entity.BaseResponeEntity;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 成为销售员注册模块
 */
public class BecomeSalersModel implements BecomeSalersConstract.IModel {
    private Gson mGson = null;
    private Type type1  =null;
    private Type type2  =null;
    private Type type3  =null;
    private Type type4  =null;
    private DefaultHttpApi apiService = null;
    private BecomeSalersConstract.IPresenter mPresenter = null;
    private BecomeSalersApi apiService1 = null;
    public BecomeSalersModel(BecomeSalersConstract.IPresenter presenter){
        mPresenter  = presenter;
        mGson       = new Gson();
        type1       = new TypeToken<BaseResponeEntity<HZSalerInfoEntity>>(){}.getType();
        // type2 reads the code reply with a String payload, while type3 and type4 drive the
        // two-step parse of registration and lookup replies.
        type2       = new TypeToken<ResponeXLEntity<String>>(){}.getType();
        type3 = new TypeToken<ResponeEntity >(){}.getType();
        type4 =  new TypeToken<HZSalerInfoEntity>(){}.getType();
        apiService = RetrofitUtil.getInstance().getRetrofit().create(DefaultHttpApi.class);
        apiService1 = RetrofitUtil.getInstance().getRetrofit().create(BecomeSalersApi.class);
    }
    @Override
    public void registBecomeSalers(String info) {
        MediaType parse = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(parse,info);
        // info is sent through the generic post API as the JSON body, unchanged.
        Call<String> call = apiService.postServiceApi(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String body = response.body();
                if(code == 200){
                    HZSalerInfoEntity orderEntity = null;
                    try {
                        // Two-step parse: for a body like {"data":"{...}"} the outer wrapper
                        // yields the inner string, which becomes the entity; empty data leaves the
                        // entity null and the result false.
                        ResponeEntity xlrespone = mGson.fromJson(body,type3);
                        if(xlrespone != null ){
                            if(!TextUtils.isEmpty(xlrespone.getData())){
                                orderEntity = mGson.fromJson(xlrespone.getData(),type4);
                            }
                        }
                    } catch (Exception e) {
                    }
                    if(orderEntity != null){
                        mPresenter.showRegistResult(true,orderEntity);
                    }else{
                        mPresenter.showRegistResult(false,null);
                    }
                }else{
                    mPresenter.showRegistResult(false,null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showRegistResult(false,null);
            }
        });
    }

    @Override
    public void querySalers(String param) {
        // param is passed unchanged to the generic GET API.
        Call<String> call = apiService.getServiceApi(param);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String body = response.body();
                if(code == 200){
                    HZSalerInfoEntity orderEntity = null;
                    try {
                        ResponeEntity xlrespone = mGson.fromJson(body,type3);
                        if(xlrespone != null ){
                            if(!TextUtils.isEmpty(xlrespone.getData())){
                                orderEntity = mGson.fromJson(xlrespone.getData(),type4);
                            }
                        }
                    } catch (Exception e) {
                    }
                    if(orderEntity != null){
                        // Lookup results use the registration callback, so the presenter receives
                        // both kinds through showRegistResult.
                        mPresenter.showRegistResult(true,orderEntity);
                    }else{
                        mPresenter.showRegistResult(false,null);
                    }
                }else{
                    mPresenter.showRegistResult(false,null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showRegistResult(false,null);
            }
        });
    }

    @Override
    public void getMsgCode(String phone,String typeStr) {
        // Phone number and type string go to the code endpoint, which is given as a full address.
        Call<String> call = apiService1.getMsgVerfyCode("http://iov.carbox.example/anon/sms/send_code.hz",phone,typeStr);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String body = response.body();
                ResponeXLEntity<String> baseRespone = null;
                // The body is parsed whatever the status, skipping null or empty bodies, but
                // success below still needs 200.
                if(!TextUtils.isEmpty(body)) {
                    try {
                        baseRespone = GsonUtils.getInstance().getGson().fromJson(body,type2);
                    } catch (Exception e) {
                    }
                }
                // All three must hold: status 200, a parsed wrapper, and non-empty data, which
                // becomes the value passed to showMsgCode.
                if(code == 200 && baseRespone != null && !TextUtils.isEmpty(baseRespone.getData())){
                    mPresenter.showMsgCode(true,baseRespone.getData());
                }else{
                    mPresenter.showMsgCode(false,null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showMsgCode(false,null);
            }
        });
    }
}
