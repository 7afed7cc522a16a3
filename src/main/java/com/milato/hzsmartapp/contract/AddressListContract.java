/*
 * Declares the view, model and presenter roles for listing and deleting a user's saved addresses.
 * The presenter takes a user id or params, the model takes one params string per request, and the
 * presenter's show methods match the view's by name and signature.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.UserAddressBean;

import java.util.ArrayList;

public interface AddressListContract {
    interface IView extends BaseView {
        void showAddressList(boolean result, ArrayList<UserAddressBean> addresses);

        void showDeleteAddress(boolean result);
    }

    interface IModel extends BaseModel {
        void getAddressList(String params);

        /**
         * The model declares updateAddress, but no presenter or view method in this contract
         * carries its request or its result.
         */
        void updateAddress(String params);

        void deleteAddress(String params);
    }

    interface IPresenter extends BasePresenter {
        void getAddressList(String userid);

        void deleteAddress(String params);

        void showAddressList(boolean result, ArrayList<UserAddressBean> addresses);

        void showDeleteAddress(boolean result);
    }

}
