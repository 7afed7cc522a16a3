/*
 * Declares the version-check contract: the presenter and the model each have a no-argument
 * getNewVersion, and the VersionEntity result reaches the view through showUpdateVersion, which
 * the presenter also declares with the same signature.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.VersionEntity;

public interface MainConstract {

    interface IPresenter extends BasePresenter {
        void getNewVersion();
        void showUpdateVersion(VersionEntity obj);
    }

    interface IModel extends BaseModel {
        void getNewVersion();
    }

    interface IView extends  BaseView {
        void showUpdateVersion(VersionEntity obj);
    }
}
