/*
 * Fetches seller info, package lists and product lists through FreeTrialModel and forwards each
 * result to the view with a status flag. Requests are JSON built with the shared GsonUtils Gson.
 * The model, given this presenter at construction, answers through the show* methods. The list
 * replies also carry an openCache flag, which is passed on untouched.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.FreeTrialConstract;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.MallProductEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.model.FreeTrialModel;
import com.milato.hzsmartapp.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FreeTrialPresenter implements FreeTrialConstract.IPresenter {
    private FreeTrialConstract.IModel mModel = null;
    private FreeTrialConstract.IView mView = null;
    public FreeTrialPresenter(FreeTrialConstract.IView view){
        mView = view;
        mModel = new FreeTrialModel(this);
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
    public void getSalerInfo(String userid) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("DetailApiType","QuerySales");
        // Condition is the bare user id string rather than a nested object.
        params.put("Condition",userid);

        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getSalerInfo(json);
    }

    @Override
    public void showSalerInfo(boolean status, HZSalerInfoEntity entity) {
        mView.showSalerInfo(status,entity);
    }

    @Override
    public void getPackageList(int productCategory, String type) {

        // Asks for the first page of 10 goods with isDeleted 0 in the given category and bag type.
        // For example, category 3 with type "A" gives Condition
        // {"goodsCategory":3,"goodsBagTypeStr":"A","isDeleted":0}.
        HashMap<String,Object> params = new HashMap<>();
        params.put("DetailApiType","GetGoods");
        params.put("pageIndex",1);
        params.put("pageSize",10);
        HashMap<String,Object> Condition = new HashMap<>();
        Condition.put("goodsCategory",productCategory);
        Condition.put("goodsBagTypeStr",type);
        Condition.put("isDeleted",0);
        params.put("Condition",Condition);

        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getPackageList(json);

    }

    @Override
    public void showPackageList(boolean status, boolean openCache,ArrayList<PackageEntity> entity) {
        mView.showPackageList(status,openCache,entity);
    }

    @Override
    public void getProductList(int productCategory, String type) {

        // Builds exactly the same request as getPackageList; only the receiving model method
        // differs. Its reply reaches the view as MallProductEntity items through showProductList
        // instead of PackageEntity items.
        HashMap<String,Object> params = new HashMap<>();
        params.put("DetailApiType","GetGoods");
        params.put("pageIndex",1);
        params.put("pageSize",10);
        HashMap<String,Object> Condition = new HashMap<>();
        Condition.put("goodsCategory",productCategory);
        Condition.put("goodsBagTypeStr",type);
        Condition.put("isDeleted",0);
        params.put("Condition",Condition);

        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getProductList(json);
    }

    @Override
    public void showProductList(boolean status, boolean openCache, ArrayList<MallProductEntity> entity) {
        mView.showProductList(status,openCache, entity);
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onError(int code) {

    }
}
