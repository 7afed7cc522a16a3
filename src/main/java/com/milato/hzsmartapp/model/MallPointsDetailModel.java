/*
 * Loads a points order list and a saler's info through the shared DefaultHttpApi.getServiceApi
 * endpoint, passing the caller-built content string unchanged. Both responses arrive as an
 * envelope whose data field is itself a JSON string, so each callback decodes twice, using the
 * Type tokens made in the constructor and the shared Gson from GsonUtils. Non-200 codes and
 * transport failures report false with null, while parse problems are swallowed and still report
 * true, possibly with a null payload.
 */
package com.milato.hzsmartapp.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.DefaultHttpApi;
import com.milato.hzsmartapp.contract.MallPointsDetailContract;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.PointsOrderEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MallPointsDetailModel implements MallPointsDetailContract.IModel {

    private MallPointsDetailContract.IPresenter mPresenter = null;
    private DefaultHttpApi apiService = null;
    private Type pageType = null;
    private Type pointsListType = null;
    private Type responseType = null;
    private Type salerInfoType = null;

    /**
     * The ArrayList token keeps the PointsOrderEntity element type, which a plain Class would lose
     * to erasure.
     */
    public MallPointsDetailModel(MallPointsDetailContract.IPresenter presenter) {
        mPresenter = presenter;
        apiService = RetrofitUtil.getInstance().getRetrofit().create(DefaultHttpApi.class);
        pageType = new TypeToken<ResponePageEntity>() {
        }.getType();
        pointsListType = new TypeToken<ArrayList<PointsOrderEntity>>() {
        }.getType();
        responseType = new TypeToken<ResponeEntity>() {
        }.getType();
        salerInfoType = new TypeToken<HZSalerInfoEntity>() {
        }.getType();
    }

    @Override
    public void getDetailsList(String content) {
        Call<String> call = apiService.getServiceApi(content);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String result = response.body();
                if (code == 200) {
                    ArrayList<PointsOrderEntity> mList = null;
                    try {
                        ResponePageEntity mEntity = GsonUtils.getInstance().getGson()
                                .fromJson(result, pageType);
                        // Example: data "[]" gives an empty list; null or empty data leaves mList
                        // null.
                        if (mEntity != null && !TextUtils.isEmpty(mEntity.getData())) {
                            mList = GsonUtils.getInstance().getGson().fromJson(mEntity.getData(), pointsListType);
                        }
                    } catch (Exception e) {
                    }
                    // Reports true even when mList is null from empty data or a swallowed parse
                    // error, so the presenter must handle a null list on success.
                    mPresenter.showDetailsList(true, mList);
                } else {
                    mPresenter.showDetailsList(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showDetailsList(false, null);
            }
        });
    }

    @Override
    public void getSalerInfo(String content) {
        Call<String> call = apiService.getServiceApi(content);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String result = response.body();
                if (code == 200) {
                    HZSalerInfoEntity mEntity = null;
                    try {
                        ResponeEntity pageEntity = GsonUtils.getInstance().getGson().fromJson(result, responseType);
                        // Same two-stage decode: the envelope's data string is parsed into the
                        // saler entity only when it is non-empty.
                        if (pageEntity != null && !TextUtils.isEmpty(pageEntity.getData())) {
                            mEntity = GsonUtils.getInstance().getGson().fromJson(pageEntity.getData(), salerInfoType);
                        }
                    } catch (Exception e) {

                    }
                    // As with the list, success may carry a null entity when data was empty or
                    // could not be parsed.
                    mPresenter.showSalerInfo(true, mEntity);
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
}
