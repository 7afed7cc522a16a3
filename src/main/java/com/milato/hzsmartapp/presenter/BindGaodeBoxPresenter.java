/*
 * Relays binding, listing and unbinding of boxes between view and model: each request method
 * forwards its arguments to the model, and each result method passes the model's reply to the view
 * without change. The bind and unbind results carry two flags, one for the call and one for the
 * bind or unbind itself.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.BindGaodeBoxConstract;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.model.BindGaodeBoxModel;

import java.util.ArrayList;

public class BindGaodeBoxPresenter implements BindGaodeBoxConstract.IPresenter {
    private BindGaodeBoxConstract.IModel mModel = null;
    private BindGaodeBoxConstract.IView mView = null;

    public BindGaodeBoxPresenter(BindGaodeBoxConstract.IView view) {
        mView = view;
        mModel = new BindGaodeBoxModel(this);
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
    public void bindGaoDeBox(String userid, String sncode) {
        mModel.bindGaoDeBox(userid, sncode);
    }

    @Override
    public void bindGaoDeBoxResult(boolean isSuccess, boolean isBindSuccess) {
        mView.bindGaoDeBoxResult(isSuccess, isBindSuccess);
    }

    @Override
    public void getUserBindDevices(String userid, boolean isLocal) {
        // Only the user id reaches the model; the isLocal flag does not change the call.
        mModel.getUserBindDevices(userid);
    }

    @Override
    public void showUserBindDevices(boolean isSucesss, ArrayList<HzCarInfoEntity> entityArrayList) {
        mView.showUserBindDevices(isSucesss, entityArrayList);
    }

    @Override
    public void unbindGaodeBox(String userid, String boxID) {
        mModel.unbindGaodeBox(userid, boxID);
    }

    @Override
    public void unbindGaodeBoxResult(boolean isSuccess, boolean isUnbindSuccess) {
        mView.unbindGaodeBoxResult(isSuccess, isUnbindSuccess);
    }

    /**
     * Error codes are not passed on to the view.
     */
    @Override
    public void onError(int type) {

    }
}
