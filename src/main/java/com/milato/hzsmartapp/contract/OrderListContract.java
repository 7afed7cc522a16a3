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
         * Page, count, status and goodsCategory stay on the presenter; the model takes only params.
         */
        void getOrderList(String userId, int page, int count, String status, int goodsCategory);
        void showOrderList(boolean isSuccess, ArrayList<HZOrderInfoEntity> list);
        /**
         * The order id, product id, order code and iccid reach the model as one JSON string.
         */
        void orderBindDevice(int orderId,String productId,String orderCode,String iccid);
        void showOrderBindDeviceResult(boolean isSuccess, boolean isGetDevice);
    }

    interface IModel extends BaseModel{
        void getOrderList(String params);
        void orderBindDevice(String json);
    }
}
