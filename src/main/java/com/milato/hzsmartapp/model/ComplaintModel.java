/*
 * Submits a complaint to the server and builds the selectable list of complaint reasons for the
 * presenter. postComplaint hands the raw response body to the presenter without parsing it, while
 * makeEntityList runs synchronously and turns each reason string into an unselected entry.
 */
package com.milato.hzsmartapp.model;

import com.milato.hzsmartapp.api.ComplaintApi;
import com.milato.hzsmartapp.contract.ComplaintTopicContract;
import com.milato.hzsmartapp.entity.ComplaintEntity;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 投诉model
 */

public class ComplaintModel implements ComplaintTopicContract.IModel {

    String Tag = getClass().getSimpleName();
    private ComplaintTopicContract.IPresneter mPresenter = null;

    public ComplaintModel(ComplaintTopicContract.IPresneter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void postComplaint(String params) {
        ComplaintApi apiService = RetrofitUtil.getInstance().getRetrofit().create(ComplaintApi.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // This call is not added to RetrofitUtil under Tag, unlike the requests in the
        // comment-topic model.
        Call<String> call = apiService.submintComplaintContext(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    String value = response.body();
                    mPresenter.complaintResult(value);
                    LogUtil.E(Tag, response.body());
                } else {
                    // A non-200 status reports 1004, while a network failure reports 1001.
                    mPresenter.onError(1004);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1001);
            }
        });
    }

    @Override
    public void makeEntityList(String[] strs) {
        // A null or empty array makes no presenter call at all, so the presenter receives nothing
        // in that case.
        if (strs != null && strs.length > 0) {
            ArrayList<ComplaintEntity> entityList = new ArrayList<ComplaintEntity>();
            for (String s : strs) {
                ComplaintEntity entity = new ComplaintEntity();
                entity.setContent(s);
                // Each entry starts unselected, and the list keeps the order of the input array.
                entity.setSelect(false);
                entityList.add(entity);
            }
            mPresenter.showComplaintList(entityList);
        }
    }
}
