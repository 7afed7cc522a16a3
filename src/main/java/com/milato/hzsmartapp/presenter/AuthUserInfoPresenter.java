/*
 * Prepares two requests for the model and relays their outcomes to the view unchanged.
 * verifyUserIDByBase64 wraps an image string and a side value into a JSON body sent with an
 * authorization code string. updateUserInfoByID sends the user's id, name, card number and two
 * card picture values as JSON. The model reports back through showVerifyResult and
 * showUpdateUserInfoResult.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.AuthUserInfoContract;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.UserIDEntity;
import com.milato.hzsmartapp.model.AuthUserInfoMode;
import com.milato.hzsmartapp.util.GsonUtils;

import java.util.HashMap;

public class AuthUserInfoPresenter implements AuthUserInfoContract.IPresenter {
    private AuthUserInfoContract.IModel mModel = null;
    private AuthUserInfoContract.IView mView = null;

    public AuthUserInfoPresenter(AuthUserInfoContract.IView view) {
        mModel = new AuthUserInfoMode(this);
        mView = view;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void verifyUserIDByBase64(String imgSrc, String side) {
        String appCode = "APPCODE " + "YOUR_APPCODE";
        // Body shape: {"image":imgSrc,"configure":{"side":side}}, with side passed as given.
        HashMap<String, Object> param = new HashMap<>();
        param.put("image", imgSrc);
        HashMap<String, String> configure = new HashMap<>();
        configure.put("side", side);
        param.put("configure", configure);
        String saveParam = GsonUtils.getInstance().getGson().toJson(param);
        mModel.verifyUserIDByBase64(appCode, saveParam);
    }

    @Override
    public void showVerifyResult(boolean isSuccess, UserIDEntity entity) {
        mView.showVerifyResult(isSuccess, entity);
    }

    @Override
    public void updateUserInfoByID(String userID, String userName, String cardNumber, String cardFront, String cardBack) {
        HashMap<String, Object> param = new HashMap<>();
        // cardFront goes under cardPicturefUrl and cardBack under cardPicturebUrl.
        param.put("id", userID);
        param.put("realName", userName);
        param.put("cardNumber", cardNumber);
        param.put("cardPicturefUrl", cardFront);
        param.put("cardPicturebUrl", cardBack);
        String sendData = GsonUtils.getInstance().getGson().toJson(param);
        mModel.updateUserInfoByID(sendData);

    }

    @Override
    public void showUpdateUserInfoResult(boolean isSuccess, ResponeXLEntity<Object> object) {
        mView.showUpdateUserInfoResult(isSuccess, object);
    }

    /**
     * Error codes stop here; the view learns of failures only through the isSuccess flags of the
     * two result callbacks.
     */
    @Override
    public void onError(int type) {

    }


}
