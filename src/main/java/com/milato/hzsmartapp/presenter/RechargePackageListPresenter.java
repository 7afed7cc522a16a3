/*
 * Builds JSON request bodies for a recharge and package screen, sends them through a model, and
 * turns the model's replies back into view calls. Each request method fills a HashMap with a
 * "DetailApiType" key that names the operation, plus a "Condition" or "Data" payload. It
 * serializes the map with Gson and passes the string to the model, which the constructor creates
 * with this presenter as its callback. Reply methods either parse the reply's data string using a
 * TypeToken held in the shared mType field, or pass already typed results straight to the view.
 * Many failure paths report code 1004.
 */
package com.milato.hzsmartapp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.RechargePackageListContract;
import com.milato.hzsmartapp.entity.BoxDeviceInfoEntity;
import com.milato.hzsmartapp.entity.DealerInfoEntity;
import com.milato.hzsmartapp.entity.DeviceIotEntity;
import com.milato.hzsmartapp.entity.FYDeviceInfoEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.PayOrderEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.UserPackageBean;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.model.RechargePackageListModel;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class RechargePackageListPresenter implements RechargePackageListContract.IPresenter {
    /**
     * Log tag, taken from the runtime class's simple name.
     */
    String Tag =this.getClass().getSimpleName();
    private RechargePackageListContract.IView mView = null;
    private RechargePackageListContract.IModel mModel = null;
    private Gson gson = null;
    /**
     * Each parsing method reassigns this just before it calls Gson, so it only ever holds the type
     * for the parse in progress.
     */
    private Type mType = null;

    /**
     * The model gets this presenter so it can call back into the explain, show and failed methods.
     * The view must not be null, because onError and most relay methods call it without checking.
     */
    public RechargePackageListPresenter(RechargePackageListContract.IView mView) {
        this.mView = mView;
        mModel = new RechargePackageListModel(this);
        gson = new Gson();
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
    public void onError(int errCode) {
        mView.onError(errCode);
    }

    @Override
    public void requestPackageList(final int page , final int pagesize) {
        final HashMap<String , Object> params = new HashMap<>();
        params.put("DetailApiType" , "GetGoods");
        params.put("pageIndex", page);
        params.put("pageSize", pagesize);

        HashMap<String,Object> Condition = new HashMap<>();
        Condition.put("isDeleted" , 0);
        Condition.put("goodsCategory" , 0);
        Condition.put("goodsBagTypeStr" , "1,2");

        params.put("Condition" , Condition);



        // Gson writes the nested map as a nested object, for example
        // {"DetailApiType":"GetGoods","pageIndex":1,"pageSize":10,"Condition":{...}}. HashMap does
        // not guarantee key order.
        String json = gson.toJson(params);
        mModel.requestPackageList(json);

    }

    @Override
    public void explainPackageList(ResponePageEntity data) {
        if (data.isResult()){
            ArrayList<PackageEntity> packList = null;
            mType = new TypeToken<ArrayList<PackageEntity>>() {
            }.getType();
            try{
                packList = gson.fromJson(data.getData(), mType);
            }catch (Exception e){
                LogUtil.E(Tag , e.getMessage());
            }
            if (packList != null){
                mView.showPackageList(packList);
                return;
            }
        }
        onError(1004);
    }



    @Override
    public void makeOrder(String productID, String uid, String iccid, String payStype, int count, String body, String subject) {
        HashMap<String , Object> params = new HashMap<>();
        params.put("DetailApiType" , "GoodsOrder");
        HashMap<String , Object> data = new HashMap<>();
        data.put("goodsId" , productID);
        data.put("orderTrader" , uid);
        data.put("cardIccid" , iccid);
        data.put("orderPaymentWay" , payStype);
        data.put("orderCount" , count);
        data.put("orderBody" , body);
        data.put("orderSubject" , subject);
        params.put("Data" , data);
        String json = gson.toJson(params);
        mModel.makeOrder(json);
    }

    @Override
    public void makeOrderSuccess(ResponeEntity data) {
        if (data.isResult()){
            PayOrderEntity entity = null;
            mType = new TypeToken<PayOrderEntity>(){}.getType();
            try {

                entity = gson.fromJson(data.getData(), mType);
            }catch (Exception e){
            }
            if (entity != null){
                entity.setEncryptStr(data.getMsg());
                mView.makeOrderSuccess(entity);
                return;
            }

        }
        mView.makeOrderFailed(1004);
    }

    @Override
    public void makeOrderFailed(int code) {
        mView.makeOrderFailed(code);
    }

    @Override
    public void showDeviceList(JSONObject json) {
        // Logs the full reply at error level, whatever the outcome.
        Log.e(Tag , json.toString());
        ArrayList<DeviceIotEntity> deviceList = null;
        mType = new TypeToken<ArrayList<DeviceIotEntity>>() {
        }.getType();

        try {
            String deviceString = json.getJSONArray("data").toString();
            deviceList = gson.fromJson(deviceString , mType);
        }catch (Exception e){

        }
        if (mView != null) {
            if (deviceList != null) {
                mView.showDeviceList(deviceList);
            } else {
                mView.deviceListError(1004);
                onError(1004);
            }
        }
    }

    @Override
    public void queryBind() {
        mModel.queryUserBindList();
    }

    @Override
    public void queryFYDevice(String deviceIMEI) {
        mModel.queryFYDevice(deviceIMEI);
    }

    @Override
    public void addFYDeviceInfo(FYDeviceInfoEntity entity) {
        if (mView != null){
            mView.addDeviceInfo(entity);
        }
    }

    @Override
    public void addFYDeviceFailed() {

    }

    /**
     * Here Condition is the bare ICCID string, not a nested map.
     */
    @Override
    public void getCradInfo(String iccid) {
        HashMap<String , Object> params = new HashMap<>();
        params.put("DetailApiType" , "GetCardInfo");
        params.put("Condition" , iccid);

        String json = gson.toJson(params);

        mModel.getCardInfo(json);
    }

    @Override
    public void showCardInfo(ResponeEntity data) {
        if (!data.isResult()){
            showCardInfoFailed(1004);
            return;
        }
        String result = data.getData();
        if ("null".equalsIgnoreCase(result)){
            mView.showCardInfo(null);
            return;
        }

        UserPackageBean bean = null;
        mType = new TypeToken<UserPackageBean>() {
        }.getType();
        try {
            bean = gson.fromJson(result , mType);
        }catch (Exception e){

        }

        mView.showCardInfo(bean);
    }

    @Override
    public void showCardInfoFailed(int code) {
        onError(code);
        mView.showCardInfoFailed();
    }

    /**
     * Same shape as makeOrder but with "freeGoodsOrder", and without payment way, count, body or
     * subject. The request goes through the model's receivePackage.
     */
    @Override
    public void getHZFreePackage(String uid, String productID, String iccid) {
        HashMap<String , Object> params = new HashMap<>();
        params.put("DetailApiType" , "freeGoodsOrder");
        HashMap<String , Object> data = new HashMap<>();
        data.put("goodsId" , productID);
        data.put("orderTrader" , uid);
        data.put("cardIccid" , iccid);
        params.put("Data" , data);

        String json = gson.toJson(params);
        mModel.receivePackage(json);

    }

    @Override
    public void receivePackage(ResponeEntity data) {
        if (data != null){
            mView.receivePackage(data.isResult() , data.getMsg());
            return;
        }
        receivePackageFailed(1004);

    }

    @Override
    public void receivePackageFailed(int code) {
        onError(1004);
    }




    @Override
    public void getPackageList(int GoodsCategory, String type) {
        HashMap<String , Object> params = new HashMap<>();
        params.put("DetailApiType" , "GetGoods");
        params.put("pageIndex", 1);
        params.put("pageSize", 10);

        HashMap<String , Object> Condition =new HashMap<>();
        Condition.put("goodsCategory" , GoodsCategory);
        Condition.put("goodsBagTypeStr" , type);
        Condition.put("isDeleted" , 0);


        params.put("Condition" , Condition);

        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getPackageList(json);

    }

    @Override
    public void getOrderList(String uid, int pageIndex, int pageSize, String iccid, int goodsCategory, String goodsBagType) {
        HashMap<String , Object> params = new HashMap<>();
        params.put("DetailApiType" , "GetOrders");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        HashMap<String , Object> condition = new HashMap<>();
        if (uid != null) {
            condition.put("orderTrader", uid);
        }


        condition.put("cardIccid" , iccid);
        condition.put("goodsCategory" , goodsCategory);
        condition.put("goodsBagType" , goodsBagType);
        params.put("Condition" , condition);

        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getOrderList(json);

    }

    @Override
    public void showOrderList(boolean isSuccess, ArrayList<HZOrderInfoEntity> list) {
            mView.showOrderList(isSuccess , list);
    }

    @Override
    public void showPackageList(boolean isSuccess, boolean isNet, ArrayList<PackageEntity> data) {
        mView.showPackageList(isSuccess , isNet , data);

    }

    @Override
    public void getUserBindDevices(String userKeyID, boolean isBind) {

        mModel.getUserBindDevices(userKeyID);
    }

    @Override
    public void showUserBindDevices(boolean isSuccess, ArrayList<HzCarInfoEntity> list) {
            mView.showUserBindDevices(isSuccess , list);
    }


    @Override
    public void queryBoxInfo(String boxID) {
        mModel.queryBoxInfo(boxID);
    }

    @Override
    public void showBoxInfo(boolean isSuccess, BoxDeviceInfoEntity entity) {
        mView.showBoxInfo(isSuccess , entity);
    }

    @Override
    public void getFristOrder(String cardIccid, String orderTrader, String boxImei
    , String boxKeyid, int goodsCategory , int goodsBagType, int rechargeType) {

        HashMap<String , Object> params = new HashMap<>();
        params.put("DetailApiType" , "GetOrders");
        params.put("pageIndex", 1);
        params.put("pageSize", 10);
        HashMap<String , Object> condition = new HashMap<>();
        condition.put("boxImei" , boxImei);
        condition.put("boxKeyid" , boxKeyid);
        condition.put("goodsCategory" , goodsCategory);
        condition.put("rechargeType" , rechargeType);
        params.put("Condition" , condition);

        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getFristOrder(json);


    }

    @Override
    public void showFristOrder(boolean isSuccess, ArrayList<HZOrderInfoEntity> list) {
        mView.showFristOrder(isSuccess , list);
    }

    @Override
    public void getNewProductList(int goodsCategory, String goodsBagTypeStr, int rechargeType, String imei, int isDeleted) {
        HashMap<String , Object> params = new HashMap<>();
        params.put("DetailApiType" , "GetGoods");
        params.put("pageIndex", 1);
        params.put("pageSize", 10);
        HashMap<String , Object> Condition = new HashMap<>();
        Condition.put("goodsCategory" , goodsCategory);
        Condition.put("goodsBagTypeStr" , goodsBagTypeStr);
        Condition.put("isDeleted" , isDeleted);
        Condition.put("rechargeType" , rechargeType);
        Condition.put("imei" , imei);
        params.put("Condition" , Condition);
        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getNewProductList(json);
    }

    @Override
    public void showNewProductList(boolean isSuccess, ArrayList<PackageEntity> entity) {
        mView.showNewProductList(isSuccess , entity);
    }

    @Override
    public void queryShuoRuanCard(String imei) {
        mModel.queryShuoRuanCard(imei);
    }

    @Override
    public void queryDealerInfo(String encryptToken) {
        HashMap<String , String> params = new HashMap<>();
        params.put("DetailApiType" , "QueryDealer");
        params.put("Condition" , encryptToken);
        String jsonStr = GsonUtils.getInstance().getGson().toJson(params);
        mModel.queryDealerInfo(jsonStr);
    }

    @Override
    public void showDealerInfo(boolean isSuccess, DealerInfoEntity entity) {
        mView.showDealerInfo(isSuccess,entity);
    }

    @Override
    public void requestXLUserInfo(String keyid) {
        mModel.getXLUserInfo(keyid);
    }

    @Override
    public void showXLUserInfo(boolean result, ResponeXLEntity<XLUserInfoEntity> data) {
        mView.showXLUserInfo(result , data);
    }
}
