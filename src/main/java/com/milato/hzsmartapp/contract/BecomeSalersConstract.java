package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.BaseResponeEntity;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;

public interface BecomeSalersConstract {
    interface IModel extends BaseModel {
        void getMsgCode(String phone, String typeStr);

        void registBecomeSalers(String param);

        void querySalers(String param);

    }

    interface IView extends BaseView {
        void showMsgCode(boolean isSuccess, String code);

        void showRegistResult(boolean isSuccess, HZSalerInfoEntity salerInfoEntity);

        void showQuerySalerInfo(boolean isSuccess, HZSalerInfoEntity salerInfoEntity);
    }

    /**
     * Presenter and model differ here. The presenter's getMsgCode takes only a phone number, the
     * model's also the SMS type; the presenter's querySalers takes a user id, the model's a request.
     */
    interface IPresenter extends BasePresenter {
        void getMsgCode(String callMobile);

        void registBecomeSalers(String userId, String realName, String mobile, String company, String code);

        void querySalers(String userId);

        void showMsgCode(boolean isSuccess, String msgCode);

        void showRegistResult(boolean isSuccess, HZSalerInfoEntity info);


        /**
         * This one takes the wrapped BaseResponeEntity. The view's showQuerySalerInfo takes the
         * bare HZSalerInfoEntity instead.
         */
        void showQuerySalerInfo(boolean isSuccess, BaseResponeEntity<HZSalerInfoEntity> ries);
    }
}
