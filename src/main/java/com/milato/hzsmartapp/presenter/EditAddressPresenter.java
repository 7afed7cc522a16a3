/*
 * Relays province, city and area lookups and address add and update requests between an
 * address-editing view and EditAddressModel. Lookups pass the parent id straight to the model,
 * which answers through the show*List callbacks, and these forward the lists to the view
 * unchanged. Add and update encode a flat JSON object with the shared GsonUtils Gson, and their
 * outcome comes back as a boolean through showAddAddressResult or showUpdateAddressResult. The
 * model is built with this presenter as its callback, so calls go from presenter to model and
 * return through these methods. The lifecycle hooks and onError have empty bodies.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.EditAddressContract;
import com.milato.hzsmartapp.entity.AddressEntity;
import com.milato.hzsmartapp.model.EditAddressModel;
import com.milato.hzsmartapp.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class EditAddressPresenter implements EditAddressContract.IPresenter {
    private EditAddressContract.IModel mModel = null;
    private EditAddressContract.IView mView = null;
    public EditAddressPresenter(EditAddressContract.IView view){
        mView = view;
        mModel = new EditAddressModel(this);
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

    /**
     * pid goes to the model unchecked. The three getAddress*List methods differ only in which
     * model method receives it.
     */
    @Override
    public void getAddressProvinceList(int pid) {
        mModel.getAddressProvinceList(pid);
    }

    @Override
    public void getAddressCityList(int pid) {
        mModel.getAddressCityList(pid);
    }

    @Override
    public void getAddressAreaList(int pid) {
         mModel.getAddressAreaList(pid);
    }

    @Override
    public void showAddressProvinceList(ArrayList<AddressEntity> list) {
        mView.showAddressProvinceList(list);
    }

    @Override
    public void showAddressCityList(ArrayList<AddressEntity> list) {
        mView.showAddressCityList(list);
    }

    @Override
    public void showAddressAreaList(ArrayList<AddressEntity> list) {
        mView.showAddressAreaList(list);
    }

    @Override
    public void addAddress(String uid,
                           String name,
                           String mobile,
                           String provice,
                           String city,
                           String distincts,
                           String address,
                           String businessType,
                           int isDefault,
                           String createUserId) {

        // Unlike the complaint and order requests, these fields sit at the top level with no
        // DetailApiType or Data wrapper. The provice argument is sent under the key province.
        // isDefault is boxed as an Integer, so Gson writes it as a JSON number (e.g. 1), while
        // every other value here is a string.
        HashMap<String,Object> params = new HashMap<>();
        params.put("userId",uid);
        params.put("name",name);
        params.put("mobile",mobile);
        params.put("province",provice);
        params.put("city",city);
        params.put("distincts",distincts);
        params.put("address",address);
        params.put("businessType",businessType);
        params.put("isDefault",isDefault);
        params.put("createUserId",createUserId);
        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.addAddress(json);
    }

    @Override
    public void updateAddress(String id,
                              String uid,
                              String name,
                              String mobile,
                              String provice,
                              String city,
                              String distincts,
                              String address,
                              String businessType,
                              int isDefault,
                              String createUserId) {
        // Same body as addAddress plus an id key, which names the stored address to change. The
        // boolean outcome reaches the view through showUpdateAddressResult.
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("userId",uid);
        params.put("name",name);
        params.put("mobile",mobile);
        params.put("province",provice);
        params.put("city",city);
        params.put("distincts",distincts);
        params.put("address",address);
        params.put("businessType",businessType);
        params.put("isDefault",isDefault);
        params.put("createUserId",createUserId);
        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.updateAddress(json);
    }

    @Override
    public void showAddAddressResult(boolean flag) {
        mView.showAddAddressResult(flag);
    }

    @Override
    public void showUpdateAddressResult(boolean flag) {
        mView.showUpdateAddressResult(flag);
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onError(int code) {

    }
}
