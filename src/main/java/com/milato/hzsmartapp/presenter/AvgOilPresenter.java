/*
 * Requests one year's list of mileage and oil entries for a car and hands the parsed list to the
 * view's chart. avgOilListWithYear builds the query JSON for the model, whose reply comes back
 * through pareseAvgOilList. onDestory cancels any pending HTTP request through the model.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.AvgOilConstract;
import com.milato.hzsmartapp.entity.MileageOilYearEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.model.AvgOilModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class AvgOilPresenter implements AvgOilConstract.IPresenter {
    private AvgOilConstract.IView mView = null;
    private AvgOilConstract.IModel mModel = null;
    private Gson gson = null;
    private Type mType = null;

    public AvgOilPresenter(AvgOilConstract.IView view) {
        mView = view;
        mModel = new AvgOilModel(this);
        gson = new Gson();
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
    public void onError(int type) {
        mView.onError(type);
    }

    @Override
    public void avgOilListWithYear(String mKey, String mCarId, int mYear) {
        HashMap<String, Object> param = new HashMap<>();
        // Shape:
        // {"DetailApiType":"ObdOilWearListQue","Condition":{"carId":mCarId,"obdKey":mKey,"staticYear":mYear}},
        // where the year is an int and so is written as a JSON number.
        param.put("DetailApiType", "ObdOilWearListQue");

        HashMap<String, Object> mCondition = new HashMap<>();
        mCondition.put("carId", mCarId);
        mCondition.put("obdKey", mKey);
        mCondition.put("staticYear", mYear);

        param.put("Condition", mCondition);
        String sendData = gson.toJson(param);
        mModel.requestAvgOil(sendData);
    }

    @Override
    public void pareseAvgOilList(ResponeEntity mEntity) {
        if (mEntity != null) {
            if (mEntity.isResult()) {
                // The TypeToken keeps the element type, so Gson yields MileageOilYearEntity items
                // rather than generic maps.
                mType = new TypeToken<ArrayList<MileageOilYearEntity>>() {
                }.getType();
                ArrayList<MileageOilYearEntity> mList = null;
                // A parse error leaves mList null with nothing logged, and showOilChart is still
                // called, so the view must accept null.
                try {
                    mList = gson.fromJson(mEntity.getData(), mType);
                } catch (Exception e) {

                }
                mView.showOilChart(mList);
            } else {
                // A false result gives 1004 and a missing reply 1006.
                onError(1004);
            }
        } else {
            onError(1006);
        }
    }


}
