/*
 * Declares the roles for listing, binding and unbinding a box for a box user. Unlike most
 * contracts here, the model takes the ids directly instead of one params string. Each result
 * reaches the view as two booleans: whether the request succeeded and whether the bind or unbind
 * did.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;

import java.util.ArrayList;

public interface BindGaodeBoxConstract {

    interface IModel extends BaseModel {

        void getUserBindDevices(String boxUserId);

        void bindGaoDeBox(String boxUserId, String boxId);

        void unbindGaodeBox(String boxUserId, String boxId);
    }

    interface IView extends BaseView {
        void showUserBindDevices(boolean isSuccess, ArrayList<HzCarInfoEntity> car_list);

        void bindGaoDeBoxResult(boolean isSuccess, boolean isBindSuccess);

        void unbindGaodeBoxResult(boolean isSuccess, boolean isUnbindSuccess);
    }

    interface IPresenter extends BasePresenter {
        /**
         * Only the presenter's device lookup has a force flag; the model's getUserBindDevices
         * takes just the box user id.
         */
        void getUserBindDevices(String boxUserId, boolean force);

        void showUserBindDevices(boolean isSuccess, ArrayList<HzCarInfoEntity> infoEntities);

        void bindGaoDeBox(String boxUserId, String boxId);

        void unbindGaodeBox(String boxUserId, String boxId);

        void bindGaoDeBoxResult(boolean isSuccess, boolean isBindSuccess);

        void unbindGaodeBoxResult(boolean isSuccess, boolean isUnbindSuccess);
    }
}
