/*
 * Declares the mileage-rank contract. The presenter's requestMileageRankList takes no arguments,
 * while the model's version takes a json string. The raw ResponeEntity goes to parseMileageList,
 * and the view gets a RankOBDEntity list or an int error code.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.RankOBDEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;

import java.util.ArrayList;

public interface MileageRankConstract {

    interface IView extends BaseView {
        void onError(int errcode);
        void showRankList(ArrayList<RankOBDEntity> list);
    }

    interface IPresenter extends BasePresenter {
        void requestMileageRankList();
        void parseMileageList(ResponeEntity entity);
    }

    interface IModel extends BaseModel {
        void cancelHttp();

        void requestMileageRankList(String json);
    }
}
