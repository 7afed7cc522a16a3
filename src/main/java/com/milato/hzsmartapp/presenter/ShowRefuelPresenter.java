/*
 * Asks for a year's monthly OBD fuel records for one vehicle and turns the reply into a list of
 * OBDMonthEntity for the view. The constructor builds the list type once and every parse reuses
 * it, so no shared field changes between calls.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.ShowRefuelContract;
import com.milato.hzsmartapp.entity.OBDMonthEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.model.ShowRefuelModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ShowRefuelPresenter implements ShowRefuelContract.IPresenter {
    private ShowRefuelContract.IView mView = null;
    private ShowRefuelContract.IModel mModel = null;
    private Gson mGson = null;
    private Type mRefuelType = null;

    public ShowRefuelPresenter(ShowRefuelContract.IView mView) {
        mGson = new Gson();
        // Built once because this presenter only ever parses this one list type.
        mRefuelType = new TypeToken<ArrayList<OBDMonthEntity>>(){}.getType();
        this.mView = mView;
        mModel = new ShowRefuelModel(this);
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

    }

    @Override
    public void onError(int errCode) {

    }

    @Override
    public void queryRefuelList(int year, String imei, String vin) {
        HashMap<String , Object> params  =new HashMap<>();
        params.put("DetailApiType" , "ObdOilWearListQue");
        HashMap<String , Object> condition  = new HashMap<>();
        condition.put("carId", vin); //车vin 码
        condition.put("obdKey", imei); //obd 的唯一ID
        condition.put("staticYear", year);
        params.put("Condition" , condition);

        String jsonStr = mGson.toJson(params);
        mModel.queryRefuelList(jsonStr);
    }

    @Override
    public void paresRefuelResult(ResponeEntity data) {
        if (data != null){
            if (data.isResult()){
                ArrayList<OBDMonthEntity> list = null;
                try{
                    list = mGson.fromJson(data.getData(), mRefuelType);
                }catch (Exception e){
                    mView.onError(1004);
                    return;
                }
                mView.showHistory(list);
            }else{
                onError(1004);
            }
        }else {
            onError(1006);
        }
    }
}
