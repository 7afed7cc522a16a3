package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.BagCouponEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;

import java.util.ArrayList;

public interface MyCardBagContract {
    interface IView extends BaseView{
        void showMyCardList(boolean isSuccess,ArrayList<BagCouponEntity> list);
        /**
         * The result is wrapped in ResponeXLEntity with an untyped Object payload.
         */
        void showUseDiscountCard(boolean isSuccess,ResponeXLEntity<Object> obj);
    }

    interface IPresenter extends BasePresenter{
        /**
         * Start and count are passed through to the model as well, not only the userId.
         */
        void getMyCardList(String userId, int start, int count);
        void showMyCardList(boolean isSuccess,ArrayList<BagCouponEntity> list);
        /**
         * The model's useDiscountCard takes only the params built from userId and couponId on
         * the presenter.
         */
        void useDiscountCard(String userId, String couponId);
        void showUseDiscountCard(boolean isSuccess,ResponeXLEntity<Object> obj);
    }

    interface IModel extends BaseModel{
        void getMyCardList(String userId, int start, int count);
        void useDiscountCard(String params);
    }
}
