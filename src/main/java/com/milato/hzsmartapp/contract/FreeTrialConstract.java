/*
 * Declares the view, presenter and model for a free-trial listing of packages, products and a
 * saler's info. The presenter's three show methods repeat the view's signatures, each with an
 * isSuccess flag, and the two list methods also carry an isRefresh flag next to the list. The
 * model takes every request as a single json string.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.MallProductEntity;
import com.milato.hzsmartapp.entity.PackageEntity;

import java.util.ArrayList;

public interface FreeTrialConstract {
    interface IView extends BaseView{
        void showPackageList(boolean isSuccess,boolean isRefresh,ArrayList<PackageEntity> list);
        void showProductList(boolean isSuccess,boolean isRefresh,ArrayList<MallProductEntity> list);
        void showSalerInfo(boolean isSuccess,HZSalerInfoEntity salerInfoEntity);
    }
    interface IPresenter extends BasePresenter{
        /**
         * The category and type stay on the presenter. The model's getPackageList and
         * getProductList take only the json built from them.
         */
        void getPackageList(int productCategory, String type);
        void getProductList(int productCategory, String type);
        void showPackageList(boolean isSuccess,boolean isRefresh,ArrayList<PackageEntity> list);
        void showProductList(boolean isSuccess,boolean isRefresh,ArrayList<MallProductEntity> list);

        /**
         * getSalerInfo takes a userId here, but the model's getSalerInfo takes a json string.
         */
        void getSalerInfo(String userId);
        void showSalerInfo(boolean isSuccess,HZSalerInfoEntity salerInfoEntity);
    }
    interface IModel extends BaseModel{
        void getSalerInfo(String json);
        void getPackageList(String json);
        void getProductList(String json);
    }
}
