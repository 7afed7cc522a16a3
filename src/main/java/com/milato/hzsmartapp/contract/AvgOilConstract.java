package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.MileageOilYearEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;

import java.util.ArrayList;

public interface AvgOilConstract {
    interface IPresenter extends BasePresenter {

        /**
         * Requests data for one car and one year. The model's requestAvgOil takes a single params
         * string, so obdKey, carId and year must be combined into it.
         */
        void avgOilListWithYear(String obdKey, String carId, int year);

        void pareseAvgOilList(ResponeEntity result);
    }

    interface IView extends BaseView {
        void onError(int error);

        void showOilChart(ArrayList<MileageOilYearEntity> avgOilEntity);
    }

    interface IModel extends BaseModel {
        void requestAvgOil(String params);

        void cancelHttp();
    }
}
