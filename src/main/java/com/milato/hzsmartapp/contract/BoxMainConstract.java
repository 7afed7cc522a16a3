/*
 * Declares the roles for checking box version updates through two requests, getJDNewVersion and
 * getNewVersion, both without arguments on presenter and model. The result reaches the view as a
 * list of NewBoxVersionEntity through showUpdateVersion.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.NewBoxVersionEntity;

import java.util.ArrayList;

public interface BoxMainConstract {
    interface IPresenter extends BasePresenter {

        void getJDNewVersion();

        void showUpdateVersion(ArrayList<NewBoxVersionEntity> boxVersionEntities);

        void getNewVersion();
    }

    interface IView extends BaseView {

        void showUpdateVersion(ArrayList<NewBoxVersionEntity> boxVersionEntities);
    }

    interface IModel extends BaseModel {

        void getJDNewVersion();

        void getNewVersion();
    }
}
