/*
 * Serves a statistics and profile screen. It builds requests for user statistics, salesperson info
 * and WeChat public-account subscription status, and passes version checks, subscription lookups
 * and user-info requests to the model. The constructor creates the model with this presenter as
 * its callback. Replies come back through the show methods, which either parse the reply or pass
 * typed results to the view.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.StatisticsConstract;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.UserStatisticsBean;
import com.milato.hzsmartapp.entity.VersionEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.model.StatisticsModel;
import com.milato.hzsmartapp.util.GsonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public class StatisticsPresenter implements StatisticsConstract.IPresenter {
    private Gson gson = null;
    private Type mType = null;
    private StatisticsConstract.IView mView = null;
    private StatisticsConstract.IModel  mModel = null;
    public StatisticsPresenter(StatisticsConstract.IView view){
        mModel = new StatisticsModel(this);
        mView = view;
        gson = new Gson();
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
    public void onError(int errCode) {
    }

    @Override
    public void requestUserStatistics(String UserID) {

        HashMap<String , Object> params = new HashMap<>();
        params.put("DetailApiType" , "UserStatics");
        params.put("Condition" ,UserID);
        String json  = gson.toJson(params);
        mModel.getUserStatistics(json);
    }

    @Override
    public void showUserStatistics(ResponeEntity bean) {
        if (bean.isResult()){
            UserStatisticsBean entity = null;
            mType = new TypeToken<UserStatisticsBean>() {
            }.getType();
            try{
                entity = gson.fromJson(bean.getData(), mType);
            }catch (Exception e){
            }
            if (entity != null){
                mView.showUserStatistics(entity);
            }
        }
    }

    @Override
    public void getNewVersion() {
        // The model is checked for null before the call, even though the constructor always
        // creates it.
        if (mModel != null){
            mModel.getNewVersion();
        }
    }

    @Override
    public void showUpdateVersion(VersionEntity data) {
        if (data != null){
            mView.showUpdateVersion(data);
        }
    }

    @Override
    public void getHZSalerInfo(String uid) {
        HashMap<String , Object> params = new HashMap<>();
        params.put("DetailApiType" , "QuerySales");
        params.put("Condition" , uid);
        String jsonStr = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getSalerInfo(jsonStr);
    }

    @Override
    public void showSalerInfo(boolean isSuccess, HZSalerInfoEntity entity) {
        mView.showSalerInfo(isSuccess, entity);
    }

    @Override
    public void focusWxPublic(String uid) {
        mModel.focusWxPublic(uid);
    }

    @Override
    public void updateFocusWxStatus(String uid, int status) {
        HashMap<String , Object> params = new HashMap<>();
        params.put("id" , uid);
        params.put("subscribe" , status);
        String jsonStr = GsonUtils.getInstance().getGson().toJson(params);
        mModel.updateFocusWxStatus(jsonStr);
    }

    @Override
    public void showFocusWxPublic(boolean isSuccess, boolean status, String wxid) {
        mView.showFocusWxPublic(isSuccess ,status ,wxid);
    }

    @Override
    public void showUpdateWxPublicResult(boolean isSuccess, boolean data) {
        mView.showUpdateWxPublicResult(isSuccess , data);
    }

    @Override
    public void requestShowInfo(String userID) {
        mModel.requestShowInfo(userID);
    }

    @Override
    public void showUserInfo(boolean result, XLUserInfoEntity data) {
        mView.showUserInfo(result , data);
    }
}
