/*
 * Defines the roles for a statistics screen covering saler info, WxPublic follow status, user
 * info, app version checks and user statistics. Requests reach the model as a userId or a body
 * string. Each view method has a presenter method of the same name, where results arrive before
 * being passed on.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.UserStatisticsBean;
import com.milato.hzsmartapp.entity.VersionEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;

public interface StatisticsConstract {
    interface IView extends BaseView {
        void showSalerInfo(boolean isSuccess, HZSalerInfoEntity saler);
        void showFocusWxPublic(boolean isSuccess,boolean isFocus,String msg) ;
        void showUpdateWxPublicResult(boolean isSuccess,boolean isFirstFocus) ;
        void showUserInfo(boolean isSuccess, XLUserInfoEntity userInfo);
        void showUpdateVersion(VersionEntity versionEntity);
        void showUserStatistics(UserStatisticsBean userStatistics);
    }

    interface IModel extends BaseModel {
        void getSalerInfo(String body);
        void focusWxPublic(String userId);
        void requestShowInfo(String userId);
        void updateFocusWxStatus(String body);
        void getNewVersion();
        void getUserStatistics(String body);
    }

    interface IPresenter extends BasePresenter{
        void getHZSalerInfo(String userId);
        void showSalerInfo(boolean isSuccess, HZSalerInfoEntity saler);
        void requestShowInfo(String userId) ;
        void focusWxPublic(String userId);
        void showFocusWxPublic(boolean isSuccess,boolean isFocus,String msg) ;
        /**
         * The model's updateFocusWxStatus takes only a body string, so userId and the int focus
         * have to be packed into it.
         */
        void updateFocusWxStatus(String userId, int focus) ;
        void showUpdateWxPublicResult(boolean isSuccess,boolean isFirstFocus) ;
        void showUserInfo(boolean isSuccess, XLUserInfoEntity userInfo);
        void getNewVersion();
        void showUpdateVersion(VersionEntity versionEntity);
        void requestUserStatistics(String userId);
        /**
         * Gets the raw ResponeEntity, while the view's showUserStatistics expects a
         * UserStatisticsBean, so the presenter has to convert it.
         */
        void showUserStatistics(ResponeEntity userStatistics);
    }
}
