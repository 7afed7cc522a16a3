/*
 * Drives the insurance application and query screens for car boxes. Each request method turns its
 * arguments into a JSON string or a signed String map and passes it to LostInsuranceModel. Each
 * show method forwards a success flag and a result to the view. Insurance, box, order and dealer
 * requests use JSON built with Gson. The car brand and car type lookups instead send a parameter
 * map carrying a signature from DJSignUtils. Failures found before any request, such as a signing
 * error or a missing model, are reported through the matching show method with false and null, so
 * the view handles them like a failed response.
 */
package com.milato.hzsmartapp.presenter;

import com.obririx.entity.BasePagingQueryData;
import com.obririx.utils.net.retrofit.BaseResponse;
import com.google.gson.Gson;
import com.milato.hzsmartapp.contract.LostInsuranceConstract;
import com.milato.hzsmartapp.entity.CarBrandEntity;
import com.milato.hzsmartapp.entity.CarInsurance;
import com.milato.hzsmartapp.entity.CarTypeEntity;
import com.milato.hzsmartapp.entity.DealerInfoEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.entity.InsuranceResultEntity;
import com.milato.hzsmartapp.entity.ResponeDJCarEntity;
import com.milato.hzsmartapp.entity.ResponeInsuranceEntity;
import com.milato.hzsmartapp.entity.SimpleCarInfoEntity;
import com.milato.hzsmartapp.model.LostInsuranceModel;
import com.milato.hzsmartapp.util.DJSignUtils;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class LostInsurancePresenter implements LostInsuranceConstract.IPresenter{

    private LostInsuranceConstract.IModel mModel = null;
    private LostInsuranceConstract.IView mView = null;
    private Gson gson = null;

    public LostInsurancePresenter(LostInsuranceConstract.IView view) {

        this.mView = view;
        this.mModel = new LostInsuranceModel(this);
        gson = new Gson();

    }



    @Override
    public void applyforInsurance(CarInsurance carInsurance) {

        // The whole CarInsurance object is serialized by Gson, so its field names become the JSON
        // keys.
        String json = gson.toJson(carInsurance);
        if (mModel != null) {

            mModel.applyforInsurance(json);
        }
    }

    @Override
    public void queryInsurance(String boxImei, String boxKeyid, String serviceType, String serviceName, String serviceCompany) {

        if (mModel != null) {

            // The five box and service values are sent as one flat JSON object of strings.
            HashMap<String, String> map = new HashMap<>();
            map.put("boxImei", boxImei);
            map.put("boxKeyid", boxKeyid);
            map.put("serviceType", serviceType);
            map.put("serviceName", serviceName);
            map.put("serviceCompany", serviceCompany);

            String json = gson.toJson(map);
            mModel.queryInsurance(json);

        }

    }

    @Override
    public void showQueryInsurance(boolean isSuccess, ResponeInsuranceEntity<InsuranceResultEntity> entity) {

        // Show methods that check mView drop the result when no view is set.
        if (mView != null) {

            mView.showQueryInsurance(isSuccess, entity);
        }
    }

    @Override
    public void showApplyforInsurance(boolean isSuccess, ResponeInsuranceEntity<String> entity) {

        if (mView != null) {

            mView.showApplyforInsurance(isSuccess, entity);
        }
    }

    @Override
    public void queryUserBoxInfo(String userid, int status) {

        if (mModel != null) {
            mModel.queryUserBoxInfo(userid, status);
        }
    }

    @Override
    public void showUserBoxInfo(boolean isSuccess, BaseResponse<BasePagingQueryData<SimpleCarInfoEntity>> entity) {

        if (mView != null){

            mView.showUserBoxInfo(isSuccess, entity);
        }
    }

    @Override
    public void getCarBrandList(String method, String needCarSeries) {

        HashMap<String , String> signMap = new HashMap<>();
        String appKey = "YOUR_APP_KEY";
        String secret = "YOUR_APP_SECRET";
        String format = "json";
        String v = "1.0.0";
        // The timestamp is read on every call, so each request signs a fresh value.
        String timestamp = TimeUtil.getInstance().getNowTime();
        String source = "YOUR_SOURCE_ID";

        signMap.put("method", method);
        signMap.put("format", format);
        signMap.put("appKey", appKey);
        signMap.put("v", v);
        signMap.put("timestamp", timestamp);
        signMap.put("source", source);
        signMap.put("needCarSeries", needCarSeries);

        // The signature is computed over the map before the sign key is added. The secret is never
        // put into the map; it is only passed to DJSignUtils.
        String sign = "";
        try{

            sign = DJSignUtils.sign(signMap, secret);
        }catch (Exception ex){

            // If signing throws, the view gets showCarBrandList(false, null) and no request is
            // sent.
            showCarBrandList(false, null);
            return;
        }

        signMap.put("sign", sign);

        mModel.getCarBrandList(signMap);

    }

    @Override
    public void showCarBrandList(boolean isSuccess, ResponeDJCarEntity<ArrayList<CarBrandEntity>> entity) {

        if (mView != null) {

            mView.showCarBrandList(isSuccess, entity);
        }
    }

    @Override
    public void getCarTypeList(String method, int carSeriesId) {

        HashMap<String , String> signMap = new HashMap<>();
        String appKey = "YOUR_APP_KEY";
        String secret = "YOUR_APP_SECRET";
        String format = "json";
        String v = "1.0.0";
        String timestamp = TimeUtil.getInstance().getNowTime();
        String source = "YOUR_SOURCE_ID";


        signMap.put("method", method);
        signMap.put("format", format);
        signMap.put("appKey", appKey);
        signMap.put("v", v);
        signMap.put("timestamp", timestamp);
        signMap.put("source", source);
        // The map holds only strings, so the series id is converted first. For example, 12 becomes
        // "12" before it is signed and sent.
        signMap.put("carSeriesId", String.valueOf(carSeriesId));

        String sign = "";
        try{

            sign = DJSignUtils.sign(signMap, secret);
        }catch (Exception ex){

            // A signing failure reports false with a null entity and skips the request, as in
            // getCarBrandList.
            showCarTypeList(false, null);
            return;
        }

        signMap.put("sign", sign);

        mModel.getCarTypeList(signMap);
    }

    @Override
    public void showCarTypeList(boolean isSuccess, ResponeDJCarEntity<ArrayList<CarTypeEntity>> entity) {

        if (mView != null) {

            mView.showCarTypeList(isSuccess, entity);
        }
    }

    @Override
    public void getBoxInfo(String boxid) {
        // Even with no model the view still gets an answer: failure with null data.
        if (mModel != null) {
            mModel.getBoxInfo(boxid);
        } else {

            showBoxInfo(false, null);
        }
    }

    @Override
    public void showBoxInfo(boolean isSuccess, SimpleCarInfoEntity data) {

        if (mView != null) {
            mView.showBoxInfo(isSuccess, data);
        }
    }

    @Override
    public void getOrderList(String uid, int pageidx, int pagesize, String iccid, int goodsCategory, String productType) {

        // Paging keys sit at the top level beside a Condition object. Condition filters by
        // orderTrader, goods category and goodsBagType as a string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("DetailApiType", "GetOrders");
        params.put("pageIndex", pageidx);
        params.put("pageSize", pagesize);
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("orderTrader", uid);
        condition.put("goodsCategory", goodsCategory);
        condition.put("goodsBagType", productType);
        params.put("Condition", condition);

        String json = GsonUtils.getInstance().getGson().toJson(params);

        mModel.getOrderList(json);
    }

    @Override
    public void getBoxServiceList(String uid, String iccid, int goodsCategory, int productType, String boxImei, String boxKeyid) {

        // Uses the same GetOrders type and the same model method as getOrderList. It filters by
        // box IMEI and key id instead and sends no paging keys. Here goodsBagType is an int, so it
        // goes out as a JSON number rather than a string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("DetailApiType", "GetOrders");
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("boxImei", boxImei);
        condition.put("boxKeyid", boxKeyid);
        condition.put("goodsCategory", goodsCategory);
        condition.put("goodsBagType", productType);
        params.put("Condition", condition);

        String json = GsonUtils.getInstance().getGson().toJson(params);

        mModel.getOrderList(json);
    }

    @Override
    public void showOrderList(boolean flag, ArrayList<HZOrderInfoEntity> list) {

        mView.showOrderList(flag, list);
    }

    @Override
    public void getUserBindDevices(String userKeyid, boolean isBind) {

        mModel.getUserBindDevices(userKeyid);
    }

    @Override
    public void showUserBindDevices(boolean isSuccess, ArrayList<HzCarInfoEntity> list) {
        mView.showUserBindDevices(isSuccess, list);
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
    public void queryDealerInfo(String imei) {

        HashMap<String,String> params = new HashMap<>();
        // Condition carries the IMEI as a plain string rather than a nested object, e.g.
        // {"DetailApiType":"QueryDealer","Condition":"<imei>"}.
        params.put("DetailApiType","QueryDealer");
        params.put("Condition",imei);
        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.queryDealerInfo(json);
    }

    @Override
    public void showDealerInfo(boolean isSuccess, DealerInfoEntity entity) {
        mView.showDealerInfo(isSuccess,entity);
    }
}
