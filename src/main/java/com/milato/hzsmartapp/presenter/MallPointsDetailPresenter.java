/*
 * Loads a user's seller info and paged points details. Each request method wraps its arguments in
 * a DetailApiType JSON payload, built with the shared GsonUtils Gson, and passes it to
 * MallPointsDetailModel. The show methods forward the model's results to the view unchanged.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.MallPointsDetailContract;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.PointsOrderEntity;
import com.milato.hzsmartapp.model.MallPointsDetailModel;
import com.milato.hzsmartapp.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MallPointsDetailPresenter implements MallPointsDetailContract.IPresenter{

    private MallPointsDetailContract.IModel mModel = null;
    private MallPointsDetailContract.IView mView = null;

    public MallPointsDetailPresenter(MallPointsDetailContract.IView view) {

        this.mView = view;
        this.mModel = new MallPointsDetailModel(this);
    }

    @Override
    public void getSalerInfo(String userid) {

        // Condition is the bare user id string, not a nested object, e.g.
        // {"DetailApiType":"QuerySales","Condition":"u1"}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("DetailApiType", "QuerySales");
        params.put("Condition", userid);
        String json = GsonUtils.getInstance().getGson().toJson(params);
        mModel.getSalerInfo(json);
    }

    @Override
    public void showSalerInfo(boolean status, HZSalerInfoEntity entity) {

        mView.showSalerInfo(status, entity);
    }

    @Override
    public void getDetailsList(String uid, int pageidx, int pagesize) {

        // pageIndex and pageSize sit at the top level beside a string Condition holding the user
        // id. This is the same QueryScoreDetail shape MallPointsPresenter sends.
        HashMap<String, Object> params = new HashMap<>();
        params.put("DetailApiType", "QueryScoreDetail");
        params.put("pageIndex", pageidx);
        params.put("pageSize", pagesize);
        params.put("Condition", uid);

        String json = GsonUtils.getInstance().getGson().toJson(params);

        mModel.getDetailsList(json);
    }

    @Override
    public void showDetailsList(boolean flag, ArrayList<PointsOrderEntity> list) {

        mView.showDetailsList(flag, list);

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
}
