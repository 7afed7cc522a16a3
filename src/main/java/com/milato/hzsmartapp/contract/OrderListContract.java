package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;

import java.util.ArrayList;

public interface OrderListContract {
    interface IView  extends BaseView{
        void showOrderList(boolean isSuccess,ArrayList<HZOrderInfoEntity> list);
        /**
         * isGetDevice is reported together with isSuccess.
         */
        void showOrderBindDeviceResult(boolean isSuccess,boolean isGetDevice);
    }
    interface IPresenter extends BasePresenter{
        /**
         * Page, count, status and type stay on the presenter, and the model takes only the token.
         */
        void getOrderList(String servicetoken, int page, int count, String status, int type);
        void showOrderList(boolean isSuccess, ArrayList<HZOrderInfoEntity> list);
        /**
         * The bind type, device id, token and order number reach the model as one JSON string.
         */
        void orderBindDevice(int bindType,String deviceID,String servicetoken,String orderNo);
        void showOrderBindDeviceResult(boolean isSuccess, boolean isGetDevice);
    }

    interface IModel extends BaseModel{
        void getOrderList(String servicetoken);
        void orderBindDevice(String json);
    }
}
