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
        void queryRefuelList(String userId);
        void cancelHttp();
    }

    interface IPresenter extends BasePresenter {
        /**
         * The model query takes only userId. The type and iotId arguments never reach it through
         * this contract.
         */
        void queryRefuelList(int type,String userId,String iotId);
        void paresRefuelResult(ResponeEntity responeEntity);
    }
}
