/*
 * Builds Gson request bodies for a user's paged order list and for binding a device to an order,
 * using the shared Gson from GsonUtils. It hands each body to an OrderListModel created around
 * this presenter. Results return through showOrderList and showOrderBindDeviceResult, which pass
 * the flags and data to the view unchanged.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.OrderListContract;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.model.OrderListModel;
import com.milato.hzsmartapp.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderListPresenter implements OrderListContract.IPresenter {

    private OrderListContract.IView mView = null;
    private OrderListContract.IModel mModel = null;

    public OrderListPresenter(OrderListContract.IView view) {
        mModel = new OrderListModel(this);
        mView = view;
    }

    @Override
    public void getOrderList(String userID, int pageIdx, int pageSize, String condit, int goodsCategory) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("DetailApiType", "GetOrders");
        map.put("pageIndex", pageIdx);
        map.put("pageSize", pageSize);

        // Orders are filtered by the user as orderTrader and by goodsCategory; unlike the other
        // presenters here, the page size comes from the caller rather than a fixed 10.
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("orderTrader", userID);
        condition.put("goodsCategory", goodsCategory);

        map.put("Condition", condition);

        String json = GsonUtils.getInstance().getGson().toJson(map);
        mModel.getOrderList(json);
    }


    @Override
    public void showOrderList(boolean rst, ArrayList<HZOrderInfoEntity> result) {
        mView.showOrderList(rst, result);
    }

    @Override
    public void orderBindDevice(int orderID, String productID, String orderCode, String iccid) {

        HashMap<String, Object> map = new HashMap<>();
        // Binding sends no Condition or paging: all four identifiers go inside Data, with the
        // numeric orderID as id and the order code as orderId.
        map.put("DetailApiType", "BindDeviceOrder");

        HashMap<String, Object> data = new HashMap<>();
        data.put("id", orderID);
        data.put("goodsId", productID);
        data.put("orderId", orderCode);
        data.put("cardIccid", iccid);

        map.put("Data", data);

        String json = GsonUtils.getInstance().getGson().toJson(map);
        mModel.orderBindDevice(json);
    }

    @Override
    public void showOrderBindDeviceResult(boolean rst, boolean bind) {
        mView.showOrderBindDeviceResult(rst, bind);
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
    public void onError(int error_code) {

    }
}
