/*
 * Sends requests for a user's paged points details to MallPointsModel. No method here takes a
 * result back.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.contract.MallPointsContract;
import com.milato.hzsmartapp.model.MallPointsModel;
import com.milato.hzsmartapp.util.GsonUtils;

import java.util.HashMap;

public class MallPointsPresenter implements MallPointsContract.IPresneter {

    private MallPointsContract.IView mView = null;
    private MallPointsContract.IModel mModel = null;

    public MallPointsPresenter(MallPointsContract.IView view) {

        mView = view;
        mModel = new MallPointsModel(this);
    }

    @Override
    public void requestMallPointsDetail(int pageidx, int pagesize, String uid) {

        // The payload matches MallPointsDetailPresenter.getDetailsList: top-level paging keys plus
        // the user id as a bare Condition string. The arguments here come in the order page index,
        // page size, then uid.
        HashMap<String, Object> params = new HashMap<>();
        params.put("DetailApiType", "QueryScoreDetail");
        params.put("pageIndex", pageidx);
        params.put("pageSize", pagesize);
        params.put("Condition", uid);

        String json = GsonUtils.getInstance().getGson().toJson(params);

        mModel.requestMallPointsDetail(json);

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
