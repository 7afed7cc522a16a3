/*
 * Builds goods-order and single-product requests for a service-pack screen, sends them as JSON
 * through a model created with this presenter as its callback, and passes typed results back to
 * the view. The shorter getPackOrder overload forwards to the full one with an empty ICCID, so
 * both overloads build the same request.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.ServicePackContract;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.PayOrderEntity;
import com.milato.hzsmartapp.model.ServicePackModel;
import com.milato.hzsmartapp.util.GsonUtils;

import java.util.HashMap;

public class ServicePackPresenter implements ServicePackContract.IPresenter {
    private ServicePackContract.IModel mModel = null;

    private ServicePackContract.IView mView = null;
    public ServicePackPresenter(ServicePackContract.IView mView){
        this.mView = mView;
        mModel = new ServicePackModel(this);
    }
    @Override
    public void getPackOrder(String productID, String uid, String payStype,String orderBody, String orderSub, String code , int type) {
        getPackOrder(productID , uid , "" , payStype ,orderBody, orderSub, code , type);
    }

    @Override
    public void getPackOrder(String productID, String uid, String iccid, String payStype, String orderBody, String orderSub, String promationCode , int goodstype) {
        HashMap<String , Object> params = new HashMap<>();
        params.put("DetailApiType" , "GoodsOrder");
        HashMap<String , Object> data = new HashMap<>();
        data.put("goodsId" , productID);
        data.put("orderTrader" , uid);
        data.put("cardIccid" , iccid);
        data.put("orderPaymentWay" , payStype);
        data.put("orderCount" , 1);
        data.put("orderBody" , orderBody);
        data.put("orderSubject" , orderSub);
        data.put("promotionCode" , promationCode);
        data.put("goodsBagType" , goodstype);
        params.put("Data" , data);
        String jsonStr = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getPackOrder(jsonStr);
    }

    @Override
    public void ShowOrder(boolean isSuccess, PayOrderEntity entity) {
        mView.ShowOrder(isSuccess , entity);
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

    }

    @Override
    public void getProductInfo(String productID) {
        HashMap<String , String> params = new HashMap<>();
        params.put("DetailApiType" , "GetGoodsSingle");
        params.put("Condition" , productID);
        String jsonStr = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getProductInfo(jsonStr);

    }

    @Override
    public void showProductInfo(boolean isSuccess, PackageEntity entity) {
        mView.showProductInfo(isSuccess , entity);
    }
}
