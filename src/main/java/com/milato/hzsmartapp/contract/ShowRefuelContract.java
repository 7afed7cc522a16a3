package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.OBDMonthEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;

import java.util.ArrayList;

public interface ShowRefuelContract {
    interface IView extends BaseView {
        void showHistory(ArrayList<OBDMonthEntity> dataList);
        void onError(int code);
    }

    interface IModel extends BaseModel {
        void queryRefuelList(String param);
        void cancelHttp();
    }

    interface IPresenter extends BasePresenter {
        /**
         * The model query takes only one param string. The year, imei and vin arguments reach it
         * only inside that string.
         */
        void queryRefuelList(int year,String imei,String vin);
        void paresRefuelResult(ResponeEntity responeEntity);
    }
}
