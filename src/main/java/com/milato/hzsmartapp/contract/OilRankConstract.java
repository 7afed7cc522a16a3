/*
 * Declares the average rank list contract. The presenter's requestAvgRankList takes no arguments,
 * while the model's version takes a params string. The raw ResponeEntity goes to parseAvgList, and
 * the view gets a RankOBDEntity list or an int error code.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.RankOBDEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;

import java.util.ArrayList;

public interface OilRankConstract {

    interface IView extends BaseView {
        void onError(int errcode);
        void showRankList(ArrayList<RankOBDEntity> list);
    }

    interface IPresenter extends BasePresenter {
        void requestAvgRankList();
        void parseAvgList(ResponeEntity entity);
    }

    interface IModel extends BaseModel {
        void cancelHttp();

        /**
         * Like mileage rank, this model request takes the params as a JSON
         * string.
         */
        void requestAvgRankList(String params);
    }
}
