/*
 * Defines the view, model and presenter roles for an SOS help screen that lists bound devices and
 * looks up one device by iotId. The presenter gets the device list as a JSONObject and the lookup
 * as an FYDeviceInfoEntity.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.DeviceIotEntity;
import com.milato.hzsmartapp.entity.FYDeviceInfoEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public interface SOSHelpConstract {
    interface IView extends BaseView {
        void showDeviceList(ArrayList<DeviceIotEntity> deviceList);
        void deviceListError(int code);
        void onError(int code);
        void addDeviceInfo(FYDeviceInfoEntity info);
    }

    interface IModel extends BaseModel {
        void queryBindDevice();
        void queryFYDevice(String iotId);
    }

    interface IPresenter extends BasePresenter {
        void queryBind();
        void showDeviceList(JSONObject deviceJson);
        void queryFYDevice(String iotId);
        void addFYDeviceInfo(FYDeviceInfoEntity info);
    }
}
