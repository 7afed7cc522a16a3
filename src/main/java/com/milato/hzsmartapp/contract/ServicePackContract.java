/*
 * Defines the roles for ordering a service package and showing its product info. The presenter's
 * order arguments have to fit into the model's single data string, and both results reach the view
 * with a success flag.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.PayOrderEntity;

public interface ServicePackContract {
    interface IView extends BaseView {
        void ShowOrder(boolean isSuccess,PayOrderEntity payOrderEntity);
        void showProductInfo(boolean isSuccess,PackageEntity entity);
    }

    interface IModel extends BaseModel {
        void getPackOrder(String data);
        void getProductInfo(String productId);
    }

    interface IPresenter extends BasePresenter {
        void getPackOrder(String wxChannel,String alipayChannel ,String userId,String iccid,String productId,String orderNumber,int fromPage);
        /**
         * This overload takes fromPage as a String plus a fromType int, where the other passes
         * fromPage as an int.
         */
        void getPackOrder(String wxChannel,String alipayChannel ,String userId,String iccid,String productId,String orderNumber,String fromPage,int fromType);
        void ShowOrder(boolean isSuccess,PayOrderEntity payOrderEntity);
        void getProductInfo(String productId);
        void showProductInfo(boolean isSuccess,PackageEntity entity);
    }
}
