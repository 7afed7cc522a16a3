/*
 * Requests a vehicle's mileage history for one year and turns the JSON reply into a list of
 * MileageOilYearEntity for the view. getHistoryWithYear sends the query through
 * MileageHistoryModel. paresServiceHistoryResult parses the reply and either shows the list or
 * reports an error code through onError, which forwards to the view. onDestory cancels the model's
 * HTTP work.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.MileageHistoryConstract;
import com.milato.hzsmartapp.entity.MileageOilYearEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.model.MileageHistoryModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 里程详情
 */
public class MileageHistoryPresenter implements MileageHistoryConstract.IPresenter {

    String Tag = getClass().getSimpleName();

    private MileageHistoryConstract.IView mView = null;
    private MileageHistoryConstract.IModel mModel = null;
    private Gson gson = null;
    private Type mType = null;

    public MileageHistoryPresenter(MileageHistoryConstract.IView view) {
        mView = view;
        mModel = new MileageHistoryModel(this);
        gson = new Gson();
    }

    @Override
    public void getHistoryWithYear(int year, String imei, String vin) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("DetailApiType", "ObdKMListQue");
        // The VIN goes under carId and the IMEI under obdKey, with the year as a JSON number under
        // staticYear.
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("carId", vin);
        condition.put("obdKey", imei);
        condition.put("staticYear", year);
        params.put("Condition", condition);

        String json = gson.toJson(params);

        mModel.requestHistoryWithYear(json);
    }

    @Override
    public void paresServiceHistoryResult(ResponeEntity entity) {
        if (entity != null) {
            if (entity.isResult()) {
                ArrayList<MileageOilYearEntity> list = null;
                mType = new TypeToken<ArrayList<MileageOilYearEntity>>() {
                }.getType();
                try {
                    // A parse error is swallowed, so showHistory is then called with null.
                    list = gson.fromJson(entity.getData(), mType);
                } catch (Exception ex) {

                }
                mView.showHistory(list);
            } else {
                // A false result reports 1004 and a null entity reports 1006. In neither case is a
                // list shown.
                onError(1004);
            }
        } else {
            onError(1006);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestory() {
        mModel.cancelHttp();
    }

    @Override
    public void onError(int code) {
        mView.onError(code);
    }
}
