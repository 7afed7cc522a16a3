/*
 * Declares the roles for creating or editing an address with a province, city and area picker.
 * Address fields arrive at the presenter as separate arguments, while the model's addAddress and
 * updateAddress take one params string. Region lists are fetched level by level with int ids, and
 * each level has its own AddressEntity list callback.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.AddressEntity;

import java.util.ArrayList;

public interface EditAddressContract {
    interface IPresenter extends BasePresenter {
        void addAddress(String userId, String username, String phone, String province, String city, String area, String address, String businessType, int isDefault, String createUserId);

        void showAddAddressResult(boolean result);

        /**
         * The picker levels chain by id: the province list comes by pid, the city list by a
         * province id, and the area list by a city id. A city or area request therefore takes the
         * id chosen at the level above.
         */
        void getAddressProvinceList(int pid);

        void showAddressProvinceList(ArrayList<AddressEntity> addressEntities);

        void getAddressCityList(int provinceID);

        void showAddressCityList(ArrayList<AddressEntity> addressEntities);

        void getAddressAreaList(int cityID);

        void showAddressAreaList(ArrayList<AddressEntity> addressEntities);

        /**
         * Takes the same fields as addAddress, with an addressId first to select the record to
         * change; isDefault stays an int flag here.
         */
        void updateAddress(String addressId, String userId, String username, String phone, String province, String city, String area, String address, String businessType, int isDefault, String createUserId);

        void showUpdateAddressResult(boolean result);
    }

    interface IView extends BaseView {
        void showAddAddressResult(boolean result);

        void showAddressProvinceList(ArrayList<AddressEntity> addressEntities);

        void showAddressCityList(ArrayList<AddressEntity> addressEntities);

        void showAddressAreaList(ArrayList<AddressEntity> addressEntities);

        void showUpdateAddressResult(boolean result);
    }

    interface IModel extends BaseModel {
        void addAddress(String params);

        void updateAddress(String params);

        void getAddressProvinceList(int pid);

        void getAddressCityList(int provinceID);

        void getAddressAreaList(int cityID);
    }
}
