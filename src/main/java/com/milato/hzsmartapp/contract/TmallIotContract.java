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
        void registerSuccess(String tag);
        void registerFailed(int errorCode);
        void cancelSuccess(String tag);
        void cancelFailed(int errorCode);
        void requestTokenSuccess(String tag, String token);
        void requestTokenFailed(int errorCode);
        void querySuccess(String tag, boolean bindState);
        void queryFailed(int errorCode);
    }

    interface IModel extends BaseModel {
        void queryUserBindList();
        /**
         * The model takes a bindingId fourth, where the presenter's registerDevice takes a
         * serial_no.
         */
        void registerDevice(String appkey, String merchant_user_id, String schemaKey, String bindingId, String appSecret);
        void cancelDeviceAuth(String appkey, String merchant_user_id, String schemaKey, String appSecret);
        void requestDeviceToken(String appkey, String merchant_user_id, String schemaKey, String appSecret);
        void queryDeviceTmallInfo(String appkey, String merchant_user_id, String schemaKey, String appSecret);
    }

    interface IPresenter extends BasePresenter {
        void queryBind();
        void showDeviceList(JSONObject deviceJson);
        void registerDevice(String appkey, String merchant_user_id, String schemaKey, String serial_no,String appSecret);
        /**
         * The presenter's success callbacks take the response data as well as the tag. The view's
         * registerSuccess and cancelSuccess receive only the tag.
         */
        void registerSuccess(String data, String tag);
        void registerFailed(int errorCode);
        void cancelDeviceAuth(String appkey, String merchant_user_id, String schemaKey, String appSecret);
        void cancelSuccess(String data, String tag);
        void cancelFailed(int errorCode);
        void requestDeviceToken(String appkey, String merchant_user_id, String schemaKey, String appSecret);
        void requestTokenSuccess(String data, String tag);
        void requestTokenFailed(int errorCode);
        void queryDeviceTmallInfo(String appkey, String merchant_user_id, String schemaKey, String appSecret);
        /**
         * The presenter gets the data and tag, but the view's querySuccess needs a bindState
         * boolean. The presenter has to supply that value itself.
         */
        void querySuccess(String data, String tag);
        void queryFailed(int errorCode);
    }
}
