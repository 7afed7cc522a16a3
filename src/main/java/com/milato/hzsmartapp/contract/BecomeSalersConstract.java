package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.BaseResponeEntity;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;

public interface BecomeSalersConstract {
    interface IModel extends BaseModel {
        void getMsgCode(String userId, String phoneNumber);

        void registBecomeSalers(String param);

        void querySalers(String userId);

    }

    interface IView extends BaseView {
        void showMsgCode(boolean isSuccess, String code);

        void showRegistResult(boolean isSuccess, HZSalerInfoEntity salerInfoEntity);

        void showQuerySalerInfo(boolean isSuccess, HZSalerInfoEntity salerInfoEntity);
    }

    /**
     * Presenter and model differ here. The presenter's getMsgCode and querySalers take only a
     * phone number, while the model versions also need a userId that is not among these arguments.
     */
    interface IPresenter extends BasePresenter {
        void getMsgCode(String callMobile);

        void registBecomeSalers(String name, String phone, String msgCode, String idAddress, String idNumber);

        void querySalers(String phoneNumber);

        void showMsgCode(boolean isSuccess, String msgCode);

        void showRegistResult(boolean isSuccess, HZSalerInfoEntity info);


        /**
         * This one takes the wrapped BaseResponeEntity. The view's showQuerySalerInfo takes the
         * bare HZSalerInfoEntity instead.
         */
        void showQuerySalerInfo(boolean isSuccess, BaseResponeEntity<HZSalerInfoEntity> ries);
    }
}
