/*
 * Requests the mileage ranking and turns the reply into a list of RankOBDEntity for the view.
 * requestMileageRankList sends a payload holding only the DetailApiType. parseMileageList either
 * shows the list or reports error code 1004. Unlike MileageHistoryPresenter, a null entity and a
 * parse failure also report 1004, so the view sees one code for every failure. onDestory cancels
 * the model's HTTP work.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.MileageRankConstract;
import com.milato.hzsmartapp.entity.RankOBDEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.model.MileageRankModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * P层
 */
public class MileageRankPresenter implements MileageRankConstract.IPresenter {

    private Gson gson = null;
    private Type mType = null;
    private MileageRankConstract.IView mView = null;
    private MileageRankModel mModel = null;

    public MileageRankPresenter(MileageRankConstract.IView view) {
        gson = new Gson();
        mView = view;
        mModel = new MileageRankModel(this);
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
        mModel.cancelHttp();
    }

    @Override
    public void onError(int code) {
        mView.onError(code);
    }

    @Override
    public void requestMileageRankList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("DetailApiType", "ObdKMSortQue");
        String json = gson.toJson(params);
        mModel.requestMileageRankList(json);
    }

    @Override
    public void parseMileageList(ResponeEntity entity) {
        if (entity != null) {
            if (entity.isResult()) {
                ArrayList<RankOBDEntity> list = null;
                // mType is set just before the parse, so this method's list type is the one used.
                mType = new TypeToken<ArrayList<RankOBDEntity>>() {
                }.getType();
                // A parse failure reports 1004 and showRankList is not called.
                try {
                    list = gson.fromJson(entity.getData(), mType);
                } catch (Exception ex) {
                    onError(1004);
                    return;
                }
                // A successful parse can still yield null, for example when data is null or the
                // JSON literal null. That null is then passed to showRankList.
                mView.showRankList(list);
            } else {
                onError(1004);
            }
        } else {
            onError(1004);
        }
    }
}
