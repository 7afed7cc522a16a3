/*
 * Loads a user's coupon records page by page and redeems a coupon, both through MyCardBagApi with
 * a fixed full URL passed on each call. Replies are parsed with the shared GsonUtils instance,
 * using two generic type tokens built once in the constructor. Every outcome is reported through
 * one of two presenter methods, as a success flag plus data.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.MyCardBagApi;
import com.milato.hzsmartapp.contract.MyCardBagContract;
import com.milato.hzsmartapp.entity.BagCouponListEntity;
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
 * @description 车主卡包Model层
 */

public class MyCardBagModel implements MyCardBagContract.IModel {
    private String Tag = this.getClass().getSimpleName();
    private MyCardBagContract.IPresenter mPresenter = null;
    private MyCardBagApi apiService = null;
    private Type type1 = null;
    private Type type2 = null;
    public MyCardBagModel(MyCardBagContract.IPresenter presenter){
        mPresenter = presenter;
        apiService = RetrofitUtil.getInstance().getRetrofit().create(MyCardBagApi.class);
        // The generic TypeToken keeps BagCouponListEntity as the type argument, so Gson builds
        // data as that class rather than a generic map. type2 leaves data as Object for the redeem
        // reply, where only isSuccess is read.
        type1 = new TypeToken<ResponeXLEntity<BagCouponListEntity>>(){}.getType();
        type2 = new TypeToken<ResponeXLEntity<Object>>(){}.getType();
    }
    @Override
    public void getMyCardList(String userId, int pageNo, int pageSize) {
        // userId, pageNo and pageSize go straight to the API. This model keeps no paging state of
        // its own.
        Call<String> call = apiService.getMyCardList("http://iov.example/anon/businessuser/queryCoupon.hz",
                userId, pageNo, pageSize);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String body = response.body();
                if(code == 200){
                    ResponeXLEntity<BagCouponListEntity> entity = null;
                    try{
                        entity = GsonUtils.getInstance().getGson().fromJson(body,type1);
                    }catch (Exception e){
                        mPresenter.showMyCardList(false, null);
                        return;
                    }
                    // A parsed reply with no records still counts as success. An empty or null
                    // body, which Gson turns into null, yields showMyCardList(true, null), so the
                    // presenter has to treat a null list as an empty page rather than as an error.
                    if(entity != null && entity.getData() != null && entity.getData().getRecords() != null){
                        mPresenter.showMyCardList(true, entity.getData().getRecords());
                    }else{
                        mPresenter.showMyCardList(true, null);
                    }
                }else{
                    mPresenter.showMyCardList(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showMyCardList(false, null);
            }
        });
    }

    @Override
    public void useDiscountCard(String params) {
        // The caller's params string is sent as the raw JSON request body. It is not checked or
        // rebuilt here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Call<String> call = apiService.useBagCoupon("http://iov.example/anon/businessuser/userCoupon.hz", body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String context = response.body();
                if(code == 200){
                    ResponeXLEntity<Object> responeEntity = null;
                    try{
                        responeEntity = GsonUtils.getInstance().getGson().fromJson(context, type2);
                    }catch (Exception e){

                    }
                    // Success needs both a parsed reply and isSuccess(). An ignored parse error
                    // leaves responeEntity null and ends in showUseDiscountCard(false, null),
                    // exactly as a refusal from the server does.
                    if(responeEntity != null && responeEntity.isSuccess()){
                        mPresenter.showUseDiscountCard(true, responeEntity);
                    }else{
                        mPresenter.showUseDiscountCard(false, null);
                    }
                }else{
                    mPresenter.showUseDiscountCard(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showUseDiscountCard(false, null);
            }
        });
    }
}
