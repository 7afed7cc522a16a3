/*
 * Fetches an order list and submits an order-to-device binding over HTTP through Retrofit, turning
 * each raw string response into a result for the presenter. Both requests are asynchronous, and
 * each Retrofit callback path calls its presenter method exactly once. Responses are parsed with
 * the shared Gson from GsonUtils, using Type tokens built once in the constructor.
 */
package com.milato.hzsmartapp.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.DefaultHttpApi;
import com.milato.hzsmartapp.contract.OrderListContract;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单管理的Model实现类
 */
public class OrderListModel implements OrderListContract.IModel {
    public String Tag=getClass().getSimpleName();
    private OrderListContract.IPresenter mPresenter=null;
    private DefaultHttpApi apiService=null;
    /**
     * Envelope type for the list response; its data field holds the list as a JSON string that is
     * parsed a second time with type2.
     */
    private Type type1=null;
    private Type type2=null;
    private Type type3=null;

    public OrderListModel(OrderListContract.IPresenter presenter){
        mPresenter=presenter;
        // The service proxy is created once and reused by both requests.
        apiService=RetrofitUtil.getInstance().getRetrofit().create(DefaultHttpApi.class);
        type1=new TypeToken<ResponePageEntity>(){}.getType();
        type2=new TypeToken<ArrayList<HZOrderInfoEntity>>(){}.getType();
        type3=new TypeToken<ResponeEntity>(){}.getType();
    }
    @Override
    public void getOrderList(String params) {
        Call<String> call=apiService.getServiceApi(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code=response.code();
                String jsonStr=response.body();

                if(code==200){
                    ArrayList<HZOrderInfoEntity> list=null;
                    try{
                        // Two-stage parse: the envelope first, then its data string, so a body
                        // whose data is a JSON array text of two orders becomes a two-element
                        // list.
                        ResponePageEntity entity= GsonUtils.getInstance().getGson().fromJson(jsonStr,type1);
                        // An empty or missing data string skips the second parse and leaves list
                        // null.
                        if(entity!=null && !TextUtils.isEmpty(entity.getData())){
                            list=GsonUtils.getInstance().getGson().fromJson(entity.getData(),type2);
                        }
                    }catch (Exception e){
                        mPresenter.showOrderList(false,null);
                        return;
                    }
                    // A parsed HTTP 200 reports success even when the list is null. A parse error,
                    // a non-200 status or a transport failure reports false.
                    mPresenter.showOrderList(true,list);
                }else {
                    mPresenter.showOrderList(false,null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showOrderList(false,null);
            }
        });
    }

    @Override
    public void orderBindDevice(String params) {
        // params must already be JSON; it is sent unchanged as the request body.
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),params);
        Call<String> call=apiService.postServiceApi(requestBody);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code=response.code();
                String json=response.body();
                if(code==200){
                    ResponeEntity entity=null;
                    try{
                        entity= GsonUtils.getInstance().getGson().fromJson(json,type3);
                    }catch (Exception e){

                    }
                    // The first flag means the server answered 200; the second is the server's own
                    // result field, forced to false when the body could not be parsed.
                    if(entity!=null){
                        mPresenter.showOrderBindDeviceResult(true,entity.isResult());
                    }else {
                        mPresenter.showOrderBindDeviceResult(true,false);
                    }
                }else {
                    mPresenter.showOrderBindDeviceResult(false,false);
                }
            }

            // A transport failure is reported the same way as a non-200 status.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showOrderBindDeviceResult(false,false);
            }
        });
    }
}
