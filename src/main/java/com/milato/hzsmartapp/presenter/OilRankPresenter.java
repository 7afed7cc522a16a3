/*
 * Requests a ranking list by sending a body that holds only DetailApiType ObdOilWearSortQue to an
 * OilRankModel built around this presenter, then parses the returned data string into
 * RankOBDEntity items for the view. Null and unsuccessful responses both report code 1004, and
 * onDestory cancels pending requests.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.OilRankConstract;
import com.milato.hzsmartapp.entity.RankOBDEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.model.OilRankModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class OilRankPresenter implements OilRankConstract.IPresenter {
    private Gson gson = null;
    private Type mType = null;
    private OilRankConstract.IView mView = null;
    private OilRankModel mModel = null;

    public OilRankPresenter(OilRankConstract.IView view) {
        gson = new Gson();
        mView = view;
        mModel = new OilRankModel(this);
    }

    @Override
    public void requestAvgRankList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("DetailApiType", "ObdOilWearSortQue");
        String json = gson.toJson(map);

        mModel.requestAvgRankList(json);
    }

    @Override
    public void parseAvgList(ResponeEntity data) {
        // A parse failure is not reported: the list stays null and showRankList still receives it.
        if (data != null) {
            if (data.isResult()) {
                ArrayList<RankOBDEntity> list = null;
                // The list type is built on each successful response rather than in the
                // constructor, so mType is null until then.
                mType = new TypeToken<ArrayList<RankOBDEntity>>() {
                }.getType();
                try {
                    list = gson.fromJson(data.getData(), mType);
                } catch (Exception e) {

                }
                mView.showRankList(list);
            } else {
                onError(1004);
            }
        } else {
            onError(1004);
        }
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
    public void onError(int type) {
        mView.onError(type);
    }
}
