/*
 * Asks MainModel for a new app version and passes a non-null VersionEntity on to the view.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.MainConstract;
import com.milato.hzsmartapp.entity.VersionEntity;
import com.milato.hzsmartapp.model.MainModel;

public class MainPresenter implements MainConstract.IPresenter{

    private MainConstract.IModel mModel = null;
    private MainConstract.IView mView = null;



    public MainPresenter(MainConstract.IView view) {

        mModel = new MainModel(this);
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
    public void onError(int code) {

    }

    @Override
    public void getNewVersion() {

        if (mModel != null) {

            mModel.getNewVersion();

        }
    }

    @Override
    public void showUpdateVersion(VersionEntity entity) {

        // A null entity is dropped here, so the view only hears about a version when one is
        // returned. getNewVersion likewise does nothing when no model is set.
        if (entity != null) {

            mView.showUpdateVersion(entity);
        }
    }
}
