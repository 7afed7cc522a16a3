/*
 * Requests vehicle OBD data through CarAssistantAPI and delivers the Gson-parsed ResponeEntity to
 * the presenter. requestOBDData and requestCurrentMonthData send the same requestOBDInfo call with
 * caller-built params. They differ only in the success callback and the error code, 1012 for the
 * first and 1013 for the second. Every call is registered under the class-name tag, so cancelHttp
 * can cancel any that are still in flight.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.CarAssistantAPI;
import com.milato.hzsmartapp.contract.CarAssistantConstract;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model 车助手 界面
 *
 */
public class CarAssistantModel implements CarAssistantConstract.IModel{

    /**
     * Also serves as the group key in RetrofitUtil; cancelHttp cancels by this value.
     */
    String Tag=getClass().getSimpleName();

    //Presenter
    private CarAssistantConstract.IPresenter mPresenter=null;

    private Gson mGson=null;

    /**
     * Assigned inside each response callback just before parsing, and shared by both request
     * methods.
     */
    private Type mType=null;

    //HTTP
    private CarAssistantAPI apiService=null;

    public CarAssistantModel(CarAssistantConstract.IPresenter iPresenter) {

        mPresenter=iPresenter;
        mGson=new Gson();
        apiService= RetrofitUtil.getInstance().getRetrofit().create(CarAssistantAPI.class);
    }

    @Override
    public void requestOBDData(String params) {
        // params is passed to requestOBDInfo unchanged; the request it builds is defined by
        // CarAssistantAPI.
        Call<String> apiCall=apiService.requestOBDInfo(params);
        // Registering the call under Tag is what lets cancelHttp abort it later.
        RetrofitUtil.getInstance().addCall(Tag,apiCall);

        apiCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if(response.code()==200){

                    String result= response.body();

                    ResponeEntity mEntity=null;

                    mType=new TypeToken<ResponeEntity>(){}.getType();

                    try {
                        mEntity=mGson.fromJson(result,mType);
                    }catch (Exception ex){

                    }
                    // A null or empty body makes Gson return null, which lands in the same 1012
                    // error as a parse exception.
                    if(mEntity!=null){
                        mPresenter.responeOBDInfo(mEntity);
                    }else {
                        // 1012 is reported alike for a bad body, a non-200 status and a transport
                        // failure, so the presenter cannot tell these apart.
                        mPresenter.onError(1012);
                    }

                }else {
                    mPresenter.onError(1012);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1012);
            }
        });
    }

    @Override
    public void requestCurrentMonthData(String params) {
        // Sends the same requestOBDInfo call as requestOBDData; only the params differ, and the
        // reply goes to responeCurrentMonthData.
        Call<String> apiCall=apiService.requestOBDInfo(params);
        RetrofitUtil.getInstance().addCall(Tag,apiCall);

        apiCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.code()==200){

                    String result= response.body();

                    ResponeEntity mEntity=null;

                    mType=new TypeToken<ResponeEntity>(){}.getType();
                    try {
                        mEntity=mGson.fromJson(result,mType);
                    }catch (Exception ex){
                    }
                    if(mEntity!=null){
                        mPresenter.responeCurrentMonthData(mEntity);
                    }else {
                        // Errors here use 1013, which keeps them apart from requestOBDData's 1012
                        // in the shared onError callback.
                        mPresenter.onError(1013);
                    }
                }else {
                    mPresenter.onError(1013);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1013);
            }
        });
    }

    /**
     * 取消网络请求
     */
    @Override
    public void cancelHttp() {
        // Cancels every call added under this class's tag, from either request method.
        RetrofitUtil.getInstance().cancelAllByTag(Tag);
    }
}
