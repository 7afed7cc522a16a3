/*
 * Thin presenter between the address list view and an AddressListModel it creates for itself.
 * Requests go down to the model, and the model's results come back through showAddressList and
 * showDeleteAddress, which pass them to the view unchanged. The lifecycle hooks and onError do
 * nothing.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.AddressListContract;
import com.milato.hzsmartapp.entity.UserAddressBean;
import com.milato.hzsmartapp.model.AddressListModel;
import com.milato.hzsmartapp.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 收货地址列表:查询和删除
 */
public class AddressListPresenter implements AddressListContract.IPresenter {
    private AddressListContract.IModel mModel = null;
    private AddressListContract.IView mView = null;

    public AddressListPresenter(AddressListContract.IView view) {
        mView = view;
        // The model gets this presenter, so its results return through the show methods below.
        mModel = new AddressListModel(this);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void getAddressList(String userid) {
        mModel.getAddressList(userid);
    }

    /**
     * 删除地址,参数为地址的 id
     */
    @Override
    public void deleteAddress(String id) {
        // The model takes a JSON string rather than the id. For example, id "7" becomes
        // {"id":"7"}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.deleteAddress(json);
    }

    @Override
    public void showAddressList(boolean result, ArrayList<UserAddressBean> addresses) {
        mView.showAddressList(result, addresses);
    }

    @Override
    public void showDeleteAddress(boolean result) {
        mView.showDeleteAddress(result);
    }
}
