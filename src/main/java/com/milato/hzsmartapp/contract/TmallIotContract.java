package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.DeviceIotEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public interface TmallIotContract {

    interface IView extends BaseView {
        void showDeviceList(ArrayList<DeviceIotEntity> deviceList);
        void showError(int errorCode);
        void deviceListError(int errorCode);
        void registerSuccess(String deviceId);
        void registerFailed(int errorCode);
        void cancelSuccess(String deviceId);
        void cancelFailed(int errorCode);
        void requestTokenSuccess(String deviceId, String token);
        void requestTokenFailed(int errorCode);
        void querySuccess(String deviceId, boolean bindState);
        void queryFailed(int errorCode);
    }

    interface IModel extends BaseModel {
        void queryUserBindList();
        /**
         * The model takes a trailing iccidStr, but the presenter's registerDevice ends with a tag
         * instead.
         */
        void registerDevice(String deviceId, String iccId, String iotId, String userId, String iccidStr);
        void cancelDeviceAuth(String deviceId, String iccId, String iotId, String userId);
        void requestDeviceToken(String deviceId, String iccId, String iotId, String userId);
        void queryDeviceTmallInfo(String deviceId, String iccId, String iotId, String userId);
    }

    interface IPresenter extends BasePresenter {
        void queryBind();
        void showDeviceList(JSONObject deviceJson);
        void registerDevice(String deviceId, String iccId, String iotId, String userId,String tag);
        /**
         * The presenter's success callbacks take iccId as well as deviceId. The view's
         * registerSuccess and cancelSuccess receive only deviceId.
         */
        void registerSuccess(String deviceId, String iccId);
        void registerFailed(int errorCode);
        void cancelDeviceAuth(String deviceId, String iccId, String iotId, String userId);
        void cancelSuccess(String deviceId, String iccId);
        void cancelFailed(int errorCode);
        void requestDeviceToken(String deviceId, String iccId, String iotId, String userId);
        void requestTokenSuccess(String deviceId, String token);
        void requestTokenFailed(int errorCode);
        void queryDeviceTmallInfo(String deviceId, String iccId, String iotId, String userId);
        /**
         * The presenter gets deviceId and iccId, but the view's querySuccess needs a bindState
         * boolean. The presenter has to supply that value itself.
         */
        void querySuccess(String deviceId, String iccId);
        void queryFailed(int errorCode);
    }
}
