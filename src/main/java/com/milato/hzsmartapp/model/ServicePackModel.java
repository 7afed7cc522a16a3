/*
 * Requests a payment order and product package details from the default HTTP API, and reports each
 * to the presenter as a success flag plus an entity. Both responses arrive as an envelope whose
 * data field is itself a JSON string. That string is parsed a second time into PayOrderEntity or
 * PackageEntity, using the shared Gson from GsonUtils. Success depends on the parsed entity, not
 * on the HTTP status alone, so a 200 whose body cannot be parsed fully still reports false.
 */
package com.milato.hzsmartapp.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.DefaultHttpApi;
import com.milato.hzsmartapp.contract.ServicePackContract;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.PayOrderEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 套餐业务跳转页的Model实现类
 */
public class ServicePackModel implements ServicePackContract.IModel {
    private ServicePackContract.IPresenter mPresnter=null;
    private DefaultHttpApi apiService=null;
    private Type type1=null;
    private Type type2=null;
    private Type type3=null;


    public ServicePackModel(ServicePackContract.IPresenter presenter){
        mPresnter=presenter;
        // The Type tokens and the service proxy are built once and reused for every response.
        type1=new TypeToken<ResponeEntity>(){}.getType();
        type2=new TypeToken<PayOrderEntity>(){}.getType();
        type3=new TypeToken<PackageEntity>(){}.getType();
        apiService=RetrofitUtil.getInstance().getRetrofit().create(DefaultHttpApi.class);
    }

    @Override
    public void getPackOrder(String params) {
        // params must already be JSON; it is posted unchanged.
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),params);
        Call<String> call=apiService.postServiceApi(requestBody);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code=response.code();
                String jsonStr=response.body();
                if(code==200){
                    PayOrderEntity entity=null;
                    try{
                        ResponeEntity responeEntity= GsonUtils.getInstance().getGson().fromJson(jsonStr,type1);
                        // An empty data string skips the second parse, so the order stays null and
                        // false is reported.
                        if(responeEntity!=null && !TextUtils.isEmpty(responeEntity.getData())){
                            entity=GsonUtils.getInstance().getGson().fromJson(responeEntity.getData(),type2);
                            // When present, the envelope's msg is copied into the order as its
                            // encrypt string, so the presenter gets both in one object.
                            if(!TextUtils.isEmpty(responeEntity.getMsg())){
                                String msg=responeEntity.getMsg();
                                entity.setEncryptStr(msg);
                            }
                        }
                    }catch (Exception e){

                    }
                    // Any exception in the parse steps is swallowed; a null entity at this point
                    // reports false.
                    if(entity!=null){
                        mPresnter.ShowOrder(true,entity);
                    }else {
                        mPresnter.ShowOrder(false,null);
                    }
                }else {
                    mPresnter.ShowOrder(false,null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresnter.ShowOrder(false,null);
            }
        });
    }

    @Override
    public void getProductInfo(String params) {
        // params is passed to the GET endpoint as the caller built it.
        Call<String> call=apiService.getServiceApi(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code=response.code();
                String jsonStr=response.body();
                if(code==200){
                    PackageEntity entity=null;
                    try{
                        ResponeEntity entity2= GsonUtils.getInstance().getGson().fromJson(jsonStr,type1);
                        // A null envelope, such as from an empty body, throws here, and the catch
                        // turns that into the false result below.
                        if(!TextUtils.isEmpty(entity2.getData())){
                            entity=GsonUtils.getInstance().getGson().fromJson(entity2.getData(),type3);
                        }
                    }catch (Exception e){

                    }

                    if(entity!=null){
                        mPresnter.showProductInfo(true,entity);
                    }else {
                        mPresnter.showProductInfo(false,null);
                    }
                }else {
                    mPresnter.showProductInfo(false,null);
                }
            }

            // A transport failure reports false with no entity, the same as a non-200 status.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresnter.showProductInfo(false,null);
            }
        });
    }
}
