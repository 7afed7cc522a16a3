/*
 * Declares the contract for a yearly mileage history. The model requests it from a json string,
 * and the presenter takes the raw ResponeEntity through paresServiceHistoryResult. The view
 * receives either a MileageOilYearEntity list or an int error code.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.MileageOilYearEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;

import java.util.ArrayList;

public interface MileageHistoryConstract {

    interface IView extends BaseView {
        void onError(int errcode);
        void showHistory(ArrayList<MileageOilYearEntity> list);
    }

    interface IPresenter extends BasePresenter {
        /**
         * The model gets this query as one JSON string, not as separate year, imei and vin.
         */
        void getHistoryWithYear(int year, String imei, String vin);
        void paresServiceHistoryResult(ResponeEntity entity);
    }

    interface IModel extends BaseModel {
        void cancelHttp();

        void requestHistoryWithYear(String json);
    }
}
