/*
 * Declares the roles for an exchange order history. It loads the user's orders, looks up a product
 * by id, and looks up an address by user and address id. Each result reaches the view through a
 * show method with a success flag and the typed entity or list.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.ExchangeRecordEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.UserAddressBean;

import java.util.ArrayList;

public interface ExchangeRecordContract {
    interface IView extends BaseView {
        void showOrderList(boolean result, ArrayList<ExchangeRecordEntity> exchangeRecordEntities);

        void showProductInfoByID(boolean result, PackageEntity packageEntity);

        void showAddressByID(boolean result, ArrayList<UserAddressBean> addressBeans);
    }

    interface IModel extends BaseModel {
        void getOrderList(String params);

        void getProductInfoByID(String params);

        void getUserAddressByID(String userId, String addressId);
    }

    interface IPresenter extends BasePresenter {
        /**
         * The presenter's getOrderList takes paging and filter arguments, but the model's version
         * has only a params parameter.
         */
        void getOrderList(String userId, int page, int pageSize, String iccid, int goodsCategory);

        void showOrderList(boolean result, ArrayList<ExchangeRecordEntity> exchangeRecordEntities);

        void showProductInfoByID(boolean result, PackageEntity packageEntity);

        /**
         * The presenter passes a productId; the model's getProductInfoByID takes only the params
         * built from it.
         */
        void getProductInfoByID(String productId);

        /**
         * Address lookup keeps userId and addressId as separate arguments on the model, unlike the
         * order and product lookups. It returns a list of UserAddressBean rather than a single
         * bean.
         */
        void getUserAddressByID(String userId, String addressId);

        void showAddressByID(boolean result, ArrayList<UserAddressBean> addressBeans);
    }
}
