package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.UserIDEntity;

public interface AuthUserInfoContract {
    interface IView extends BaseView {
        void showVerifyResult(boolean result, UserIDEntity idInfo);

        void showUpdateUserInfoResult(boolean result, ResponeXLEntity<Object> ries);
    }

    interface IPresenter extends BasePresenter {
        /**
         * The image travels as a Base64 string, not a file. The model's method takes a key and a
         * params string. In contrast, updateUserInfoByID on the model takes only one params string.
         */
        void verifyUserIDByBase64(String image, String side);

        void updateUserInfoByID(String userId, String name, String idNumber, String cardFront, String cardBack);

        void showVerifyResult(boolean result, UserIDEntity idInfo);

        void showUpdateUserInfoResult(boolean result, ResponeXLEntity<Object> ries);
    }

    interface IModel extends BaseModel {
        void verifyUserIDByBase64(String key, String params);

        void updateUserInfoByID(String params);
    }
}
