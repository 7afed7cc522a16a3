/*
 * Presenter for the box's main screen: it passes version-check requests to its model and relays a
 * non-null list of new versions to the view.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.BoxMainConstract;
import com.milato.hzsmartapp.entity.NewBoxVersionEntity;
import com.milato.hzsmartapp.model.BoxMainModel;

import java.util.ArrayList;

/**
 * 盒子显示数据的 P 层数据
 */

public class BoxMainPresenter implements BoxMainConstract.IPresenter {
    private BoxMainConstract.IModel mModel = null;
    private BoxMainConstract.IView mView = null;
    public BoxMainPresenter(BoxMainConstract.IView mView) {
        mModel = new BoxMainModel(this);
        this.mView = mView;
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
    public void getNewVersion() {
        // Both request methods skip silently when no model exists; the constructor always creates
        // one.
        if(mModel!=null){
            mModel.getNewVersion();
        }
    }
    @Override
    public void getJDNewVersion(){
        if(mModel!=null){
            mModel.getJDNewVersion();
        }
    }

    @Override
    public void showUpdateVersion(ArrayList<NewBoxVersionEntity> entityList) {
        // A null list produces no view call at all, so the view receives no signal in that case;
        // an empty list is still forwarded.
        if(entityList!=null) {
            mView.showUpdateVersion(entityList);
        }
    }
}
