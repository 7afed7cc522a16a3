package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.ResponeEntity;

public interface ExchangeOrderContract {
    interface IModel extends BaseModel {
        void exchangeOrder(String params);
    }

    interface IView extends BaseView {
        void showOrderResult(boolean result, ResponeEntity respone);
    }

    interface IPresenter extends BasePresenter {
        /**
         * orderCount is an int. The model's exchangeOrder accepts a single params string, so all
         * six values must be combined into it.
         */
        void exchangeOrder(String productId, String userId, int orderCount, String orderBody, String orderSubject, String addressId);

        void showOrderResult(boolean result, ResponeEntity respone);
    }
}
