/*
 * Declares the roles for box information and JD authorization. These cover exchanging a code for
 * an access token, cancelling authorization, and fetching box info, a feed id and JD user info.
 * Token, cancel and box info results reach the view as a success flag, an int code and a
 * ResponeXLEntity<String>. Feed id and user info results arrive as a raw JSONObject. The
 * presenter's show and set methods match the view's one to one.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.JDAuthInfoEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;

import org.json.JSONObject;

public interface BoxInfoContract {
    interface IPresenter extends BasePresenter {

        /**
         * The model's getAccessToken takes one params string, so code, state and boxId have to be
         * combined before the call.
         */
        void getAccessToken(String code, String state, String boxId);

        /**
         * The model's cancelJDAuth takes only the query built from feedId, deviceId and
         * accessToken.
         */
        void cancelJDAuth(String feedId, String deviceId, String accessToken);

        /**
         * requestBoxInfoAndUser takes a deviceId and requestBoxInfo takes a boxId. Their model
         * counterparts, named showBoxInfoAndUser and showBoxInfo, take only a params string.
         */
        void requestBoxInfoAndUser(String deviceId);

        void showAccessToken(boolean result, int code, ResponeXLEntity<String> ries, JDAuthInfoEntity jdAuthInfoEntity);

        void showCancelJDAuth(boolean result, int code, ResponeXLEntity<String> ries);

        void showBoxInfoAndUser(boolean result, int code, ResponeXLEntity<String> ries, JDAuthInfoEntity jdAuthInfoEntity);

        void requestBoxInfo(String boxId);

        void showBoxInfo(boolean result, int code, ResponeXLEntity<String> ries);

        /**
         * On the model, getJDFeedID takes URL params and a body string separately, and
         * getJDUserInfo takes params plus a URL, so these two calls do not reduce to a single
         * params string.
         */
        void getJDFeedID(String accessToken, String deviceIp, String deviceId);

        /**
         * Despite the set prefix, this has the same signature on view and presenter and carries
         * the feed id response as a JSONObject.
         */
        void setJDFeedID(boolean isSuccess, JSONObject ries);

        void getJDUserInfo(String accessToken, String feedId);

        void showJDUserInfo(boolean result, JSONObject ries);

    }

    interface IView extends BaseView {
        void showAccessToken(boolean result, int code, ResponeXLEntity<String> ries, JDAuthInfoEntity jdAuthInfoEntity);

        void showCancelJDAuth(boolean result, int code, ResponeXLEntity<String> ries);

        void showBoxInfoAndUser(boolean result, int code, ResponeXLEntity<String> ries, JDAuthInfoEntity jdAuthInfoEntity);

        void showBoxInfo(boolean result, int code, ResponeXLEntity<String> ries);

        void setJDFeedID(boolean isSuccess, JSONObject ries);

        void showJDUserInfo(boolean result, JSONObject ries);
    }

    interface IModel extends BaseModel {

        void getAccessToken(String params);

        void cancelJDAuth(String params);

        void showBoxInfoAndUser(String params);

        void showBoxInfo(String params);

        void getJDFeedID(String urlParams, String bodyStr);

        void getJDUserInfo(String params, String url);

    }
}
