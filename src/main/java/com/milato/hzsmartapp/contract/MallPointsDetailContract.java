/*
 * Declares the view, presenter and model for a list of points orders and a saler's info. The
 * presenter's two show methods repeat the view's signatures, each with an isSuccess flag. The
 * model takes both requests as a single content string.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.PointsOrderEntity;

import java.util.ArrayList;

public interface MallPointsDetailContract {
    interface IView extends BaseView{
        void showDetailsList(boolean isSuccess,ArrayList<PointsOrderEntity> list);
        void showSalerInfo(boolean isSuccess,HZSalerInfoEntity salerInfoEntity);
    }

    interface IPresenter extends BasePresenter{
        /**
         * pageSize sets the page size. Like page, it is not part of the model's
         * getDetailsList, which takes only the content.
         */
        void getDetailsList(String userId, int page, int pageSize);
        /**
         * Takes a userId here, while the model's getSalerInfo takes a content string.
         */
        void getSalerInfo(String userId);

        void showDetailsList(boolean isSuccess,ArrayList<PointsOrderEntity> list);
        void showSalerInfo(boolean isSuccess,HZSalerInfoEntity salerInfoEntity);
    }

    interface IModel extends BaseModel{
        void getDetailsList(String content);
        void getSalerInfo(String content);
    }
}
