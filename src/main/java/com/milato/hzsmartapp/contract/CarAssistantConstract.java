package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.OBDMonthEntity;
import com.milato.hzsmartapp.entity.OBDServiceEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;

import java.util.ArrayList;

public interface CarAssistantConstract {
    interface IModel extends BaseModel {
        void requestOBDData(String params);

        void requestCurrentMonthData(String params);

        void cancelHttp();
    }

    interface IView extends BaseView {
        void showOBDInfo(OBDServiceEntity obdServiceEntity);

        /**
         * Spelled OnError with a capital O, unlike onError in the other contracts. Implementations
         * must use this exact name.
         */
        void OnError(int error);

        void showCurrentMonthData(ArrayList<OBDMonthEntity> obdMonthEntityList);
    }

    interface IPresenter extends BasePresenter {
        void requestOBDByParams(String carId);

        void requestCurrentMonthData(String carId, int year, int month);

        /**
         * Each request has an overload with an obdKey after the carId and one without. The model
         * takes only a params string in either case, so whichever form is used must end up in that
         * string.
         */
        void requestCurrentMonthData(String carId, String obdKey, int year, int month);

        void requestOBDByParams(String carId, String obdKey);

        void responeOBDInfo(ResponeEntity result);

        void responeCurrentMonthData(ResponeEntity result);

        void cancelHttp();
    }
}
