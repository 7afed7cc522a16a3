/*
 * Presenter for the car assistant. It builds Gson JSON bodies for OBD queries, sends them through
 * its model, parses the model's ResponeEntity replies into entities for the view, and turns
 * invalid input or failed replies into an error code passed to the view's OnError. Latest-record
 * queries and their replies fail with 1012; monthly queries fail with 1013. The Gson instance and
 * the mType field are shared by both parsers, and mType is overwritten at the start of each parse.
 */
package com.milato.hzsmartapp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.CarAssistantConstract;
import com.milato.hzsmartapp.entity.OBDMonthEntity;
import com.milato.hzsmartapp.entity.OBDServiceEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.model.CarAssistantModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 汽车助手 --- P层
 */

public class CarAssistantPresenter implements CarAssistantConstract.IPresenter {
    private CarAssistantConstract.IView mView = null;
    private CarAssistantConstract.IModel mModel = null;
    private Gson mGson = null;
    private Type mType = null;
    public CarAssistantPresenter(CarAssistantConstract.IView mView) {
        this.mView = mView;
        mGson = new Gson();
        mModel = new CarAssistantModel(this);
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
        mView.OnError(errCode);
    }

    @Override
    public void requestOBDByParams(String carID, String obdKey) {
        boolean isPost = false;
        // Proceeds only when both strings are non-null and at least one is non-blank after
        // trimming. For example, carID "" with obdKey "K9" sends a Condition holding only obdKey
        // "K9". Anything else raises 1012 without a network call.
        if(mModel!=null&&carID!=null&&obdKey!=null&&(!"".equals(carID.trim())||!"".equals(obdKey.trim()))){
            isPost = true;
            HashMap<String,Object> body = new HashMap<String,Object>();
            body.put("DetailApiType","ObdLatestRecordQue");
            HashMap<String,Object> condition = new HashMap<String,Object>();
            // carId takes precedence when it is non-blank; the if/else puts exactly one of the two
            // keys in Condition.
            if(!"".equals(carID.trim())) {
                condition.put("carId", carID);
            }else{
                condition.put("obdKey", obdKey);
            }
            body.put("Condition",condition);
            String params = mGson .toJson(body);
            mModel.requestOBDData(params);
        }
        if(!isPost){
            onError(1012);
        }
    }
    @Override
    public void requestOBDByParams(String carID) {
        boolean isPost = false;
        // The single argument is stored under obdKey, not carId; a null or empty value gives 1012.
        if(mModel!=null&&!TextUtils.isEmpty(carID)){
            isPost = true;
            HashMap<String,Object> body = new HashMap<String,Object>();
            body.put("DetailApiType","ObdLatestRecordQue");
            HashMap<String,Object> condition = new HashMap<String,Object>();
            condition.put("obdKey", carID);
            body.put("Condition",condition);
            String params = mGson .toJson(body);
            mModel.requestOBDData(params);
        }
        if(!isPost){
            onError(1012);
        }
    }

    @Override
    public void responeOBDInfo(ResponeEntity entity) {
        // Every failure path maps to 1012: a null entity, a false result flag, data that Gson
        // throws on (the exception is swallowed), or data that parses to null.
        if(entity!=null){
            if(entity.isResult()){
                String msg = entity.getData();
                mType = new TypeToken<OBDServiceEntity>(){}.getType();
                OBDServiceEntity OBD = null;
                try {
                    OBD = mGson.fromJson(msg,mType);
                }catch (Exception e){

                }
                if(OBD!=null){
                    mView.showOBDInfo(OBD);
                }else{
                    onError(1012);
                }
            }else{
                onError(1012);
            }
        }else{
            onError(1012);
        }
    }
    //当前月份的数据
    @Override
    public void requestCurrentMonthData(String carID, String obdKey, int staticYear, int staticMonth) {
        boolean isPost = false;
        // Same carId/obdKey selection as requestOBDByParams, plus the year and month, which Gson
        // writes as JSON numbers. The failure code here is 1013.
        if(mModel!=null&&carID!=null&&obdKey!=null&&(!"".equals(carID.trim())||!"".equals(obdKey.trim()))){
            isPost = true;
            HashMap<String,Object> body = new HashMap<String,Object>();
            body.put("DetailApiType","ObdKMListQue");
            HashMap<String,Object> condition = new HashMap<String,Object>();
            if(!"".equals(carID.trim())) {
                condition.put("carId", carID);
            }else{
                condition.put("obdKey", obdKey);
            }
            condition.put("staticYear",staticYear);
            condition.put("staticMonth",staticMonth);
            body.put("Condition",condition);
            String params = mGson .toJson(body);
            mModel.requestCurrentMonthData(params);
        }
        if(!isPost){
            onError(1013);
        }
    }
    @Override
    public void requestCurrentMonthData(String carID, int staticYear, int staticMonth) {
        boolean isPost = false;
        // Single-ID form: the value is sent as obdKey, with no blank-after-trim check beyond
        // TextUtils.isEmpty.
        if(mModel!=null&&!TextUtils.isEmpty(carID)){
            isPost = true;
            HashMap<String,Object> body = new HashMap<String,Object>();
            body.put("DetailApiType","ObdKMListQue");
            HashMap<String,Object> condition = new HashMap<String,Object>();
                condition.put("obdKey", carID);
            condition.put("staticYear",staticYear);
            condition.put("staticMonth",staticMonth);
            body.put("Condition",condition);
            String params = mGson .toJson(body);
            mModel.requestCurrentMonthData(params);
        }
        if(!isPost){
            onError(1013);
        }
    }

    @Override
    public void responeCurrentMonthData(ResponeEntity entity) {
        boolean isFail = false;
        // Data must be non-null before parsing. isFail becomes true only after both parsing and
        // the view call complete without throwing; if it stays false, error 1013 is reported. An
        // exception thrown inside the view call is therefore also reported as 1013.
        if(entity!=null&&entity.isResult()&&entity.getData()!=null){
            mType = new TypeToken<ArrayList<OBDMonthEntity>>(){}.getType();
            ArrayList<OBDMonthEntity> OBDList = null;
            try {
                OBDList = mGson.fromJson(entity.getData(),mType);
                isFail = true;
                mView.showCurrentMonthData(OBDList);
            }catch (Exception e){

            }
        }
        if(!isFail){
            onError(1013);
        }
    }
    @Override
    public void cancelHttp() {
        // Delegates cancellation to the model; no lifecycle method in this class calls it.
        mModel.cancelHttp();
    }
}
