/*
 * Fetches exchange records, a user's address and product details over HTTP and hands each result
 * to the presenter. The constructor builds two Retrofit services and the Gson types once. Each
 * request method then enqueues an asynchronous call whose callback parses the string body and
 * calls the matching presenter method with a success flag and the data. A non-200 code, a parse
 * exception or a network failure all end in that same call with false and null, so the presenter
 * gets one outcome for each request.
 */
package com.milato.hzsmartapp.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.DefaultHttpApi;
import com.milato.hzsmartapp.api.UserAddressApi;
import com.milato.hzsmartapp.contract.ExchangeRecordContract;
import com.milato.hzsmartapp.entity.ExchangeRecordEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.UserAddressBean;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeRecordModel implements ExchangeRecordContract.IModel {
    public String Tag = this.getClass().getSimpleName();
    private ExchangeRecordContract.IPresenter mPresenter = null;
    private DefaultHttpApi apiService = null;
    private UserAddressApi apiService1 = null;

    /**
     * Gson types are built once here and reused by every parse. type1 and type3 read outer
     * envelopes whose data field is itself a JSON string, and type2 and type4 read that inner
     * string. type5 reads the address reply in one pass because its envelope is generic over the
     * list type.
     */
    private Type type1 = null;
    private Type type2 = null;
    private Type type3 = null;
    private Type type4 = null;
    private Type type5 = null;


    public ExchangeRecordModel(ExchangeRecordContract.IPresenter mPresenter) {

        this.mPresenter = mPresenter;
        // Both services are created from the same shared Retrofit instance, so they share its
        // configuration.
        apiService = RetrofitUtil.getInstance().getRetrofit().create(DefaultHttpApi.class);
        apiService1 = RetrofitUtil.getInstance().getRetrofit().create(UserAddressApi.class);

        type1 = new TypeToken<ResponePageEntity>() {
        }.getType();
        type2 = new TypeToken<ArrayList<ExchangeRecordEntity>>() {
        }.getType();
        type3 = new TypeToken<ResponeEntity>() {
        }.getType();
        type4 = new TypeToken<PackageEntity>() {
        }.getType();
        type5 = new TypeToken<ResponeXLEntity<ArrayList<UserAddressBean>>>() {
        }.getType();
    }

    /**
     * 请求兑换记录
     */
    @Override
    public void getOrderList(String params) {

        // params is passed whole to the generic service endpoint. enqueue runs the request
        // asynchronously, and then exactly one of onResponse or onFailure reports back to the
        // presenter.
        Call<String> call = apiService.getServiceApi(params);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int responseCode = response.code();
                String result = response.body();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    ArrayList<ExchangeRecordEntity> mlist = null;
                    try {
                        // The parse happens in two stages: the envelope first, then its data
                        // string as a list. For example, a data string holding a two-element JSON
                        // array becomes a list of two ExchangeRecordEntity objects. An empty or
                        // missing data string skips the second stage, so mlist stays null.
                        ResponePageEntity data = GsonUtils.getInstance().getGson().fromJson(result, type1);
                        if (data != null && !TextUtils.isEmpty(data.getData())) {
                            mlist = GsonUtils.getInstance().getGson().fromJson(data.getData(), type2);
                        }

                    } catch (Exception e) {
                    }
                    // An HTTP 200 is reported as success only when a list was parsed. If parsing
                    // threw or data was empty, the presenter gets false with a null list.
                    mPresenter.showOrderList(null != mlist, mlist);
                } else {
                    mPresenter.showOrderList(false, null);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network error or an exception while making the request gives the presenter the
                // same false and null as a non-200 reply.
                mPresenter.showOrderList(false, null);
            }
        });

    }


    /**
     * 根据ID查询地址
     */
    @Override
    public void getUserAddressByID(String userId, String addressId) {

        // userId and addressId are sent as separate arguments, and the reply is parsed with the
        // generic envelope type built as type5.
        Call<String> call = apiService1.getUserAddressList("http://api.example/anon/businessuser/select_user_address.hz", userId, addressId);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int responseCode = response.code();
                String result = response.body();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    ResponeXLEntity<ArrayList<UserAddressBean>> entity = null;
                    try {

                        // Gson returns null for a null body, and a parse exception is discarded,
                        // so either case leaves entity null and is reported as false. Success is
                        // reported as soon as the envelope parses, even if getData() holds null or
                        // an empty list, so the presenter must check the list itself.
                        entity = GsonUtils.getInstance().getGson().fromJson(result, type5);
                    } catch (Exception e) {
                    }

                    if (null != entity) {
                        mPresenter.showAddressByID(true, entity.getData());
                    } else {
                        mPresenter.showAddressByID(false, null);
                    }

                } else {
                    mPresenter.showAddressByID(false, null);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showAddressByID(false, null);
            }
        });
    }

    /**
     * 根据商品ID查询商品信息
     */
    @Override
    public void getProductInfoByID(String params) {

        Call<String> call = apiService.getServiceApi(params);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int responseCode = response.code();
                String result = response.body();
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    PackageEntity packageEntity = null;

                    try {
                        // If the body is null, Gson returns null here and the getData() call below
                        // throws. The catch turns that, like malformed JSON, into a false report.
                        ResponeEntity packageEntities = GsonUtils.getInstance().getGson().fromJson(result, type3);

                        if (!TextUtils.isEmpty(packageEntities.getData())) {

                            // The data string is parsed a second time as a single PackageEntity.
                            // An empty string skips this step and leads to a false report.
                            packageEntity = GsonUtils.getInstance().getGson().fromJson(packageEntities.getData(), type4);

                        }
                    } catch (Exception e) {
                    }

                    if (null != packageEntity) {
                        mPresenter.showProductInfoByID(true, packageEntity);
                    } else {
                        mPresenter.showProductInfoByID(false, null);
                    }

                } else {
                    mPresenter.showProductInfoByID(false, null);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showProductInfoByID(false, null);
            }
        });
    }

}
