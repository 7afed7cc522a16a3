/*
 * Connects an SOS screen to its model. queryBind and queryFYDevice hand off to a model that the
 * constructor creates with this presenter as its callback. The model's replies come back through
 * showDeviceList and addFYDeviceInfo, which pass results to the view. Every view call here first
 * checks that the view is not null.
 */
package com.milato.hzsmartapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.SOSHelpConstract;
import com.milato.hzsmartapp.entity.DeviceIotEntity;
import com.milato.hzsmartapp.entity.FYDeviceInfoEntity;
import com.milato.hzsmartapp.model.SOSHelpModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class SOSHelpPresenter implements SOSHelpConstract.IPresenter {
    private String Tag = this.getClass().getSimpleName();
    private Gson gson = null;
    /**
     * Reassigned inside showDeviceList before each parse.
     */
    private Type mType = null;

    private SOSHelpConstract.IView mView = null;
    private SOSHelpConstract.IModel mModel = null;

    public SOSHelpPresenter(SOSHelpConstract.IView mView){
        this.mView = mView;
        mModel = new SOSHelpModel(this);
        gson  =new Gson();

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
        // The null check means a reply that arrives after the view reference is cleared is dropped
        // instead of throwing.
        if (mView != null){
            mView.onError(errCode);
        }
    }

    @Override
    public void queryBind() {
        mModel.queryBindDevice();
    }

    @Override
    public void showDeviceList(JSONObject json) {
        Log.e(Tag , json.toString());
        ArrayList<DeviceIotEntity> deviceList = null;
        mType = new TypeToken<ArrayList<DeviceIotEntity>>() {
        }.getType();

        try {
            String deviceString = json.getJSONArray("data").toString();
            deviceList = gson.fromJson(deviceString , mType);
        }catch (Exception e){

        }
        if (mView != null) {
            if (deviceList != null) {
                mView.showDeviceList(deviceList);
            } else {
                mView.deviceListError(1004);
                onError(1004);
            }
        }
    }

    @Override
    public void queryFYDevice(String deviceIMEI) {
        mModel.queryFYDevice(deviceIMEI);
    }

    @Override
    public void addFYDeviceInfo(FYDeviceInfoEntity entity) {
        if (mView != null){
            mView.addDeviceInfo(entity);
        }
    }
}
