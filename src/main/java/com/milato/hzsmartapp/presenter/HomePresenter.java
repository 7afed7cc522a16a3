/*
 * Connects the home screen view with HomeModel. Request methods build JSON payloads from HashMaps
 * and hand them to the model. The respone* and show* methods take results, parse them with Gson
 * and pass them to the view. When a non-empty banner or recommendation list arrives, it is saved
 * to the local database. When the server reports failure, the cached copy is read back and shown
 * instead. The model is built with this presenter, and onDestory and cancelHttp both stop its HTTP
 * work.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.HomeContract;
import com.milato.hzsmartapp.entity.ADEntity;
import com.milato.hzsmartapp.entity.AdvisoryEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.model.HomeModel;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Presenter层
 */
public class HomePresenter implements HomeContract.IPresenter {

    String Tag = "HomePresenter";

    private HomeModel homeModel = null;
    private HomeContract.IView mView = null;
    /**
     * Both parse methods share this field. Each one reassigns it to its own list type just before
     * parsing, so it only ever holds the most recent target type.
     */
    private Type mType = null;
    private Gson gson = null;

    public HomePresenter(HomeContract.IView view) {
        homeModel = new HomeModel(this);
        mView = view;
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
        homeModel.cancelHttp();
    }

    @Override
    public void onError(int code) {
        mView.onError(code);
    }

    @Override
    public void requestHomeBanner() {

        // The banner query is fixed to the first page of 10 items, filtered by the business and
        // support type set here. Condition goes out as a nested JSON object inside the outer
        // payload.
        HashMap<String, String> mCondition = new HashMap<>();
        mCondition.put("businessType", "AdHome");
        mCondition.put("supportType", "ALL");

        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("DetailApiType", "AdQue");
        mMap.put("pageIndex", 1);
        mMap.put("pageSize", 10);
        mMap.put("Condition", mCondition);

        // A fresh local Gson is used here, while the other methods reuse the gson field. Both
        // serialize the same map the same way.
        Gson gson = new Gson();
        String json = gson.toJson(mMap);
        LogUtil.E(Tag, json);
        homeModel.getHomeBannerUrl(json);
    }

    @Override
    public void responeBannerUrl(final ResponeEntity json) {
        // A null response is dropped silently, so no banner, cache or error reaches the view. A
        // false result falls back to the database cache.
        if (json != null) {
            if (json.isResult()) {
                String data = json.getData();
                if (data != null) {
                    mType = new TypeToken<ArrayList<ADEntity>>() {
                    }.getType();
                    try {
                        ArrayList<ADEntity> adlist = gson.fromJson(data, mType);
                        // Only a non-empty list is saved, so an empty server answer stores
                        // nothing. The view is still given the list, even when it is empty or
                        // null.
                        if (adlist != null && adlist.size() > 0) {
                            homeModel.saveBannerInDB(adlist);
                        }
                        if (mView != null) {
                            mView.showBanner(adlist);
                        }
                    } catch (Exception ex) {
                        // On a parse failure only the message is logged, and the view is not
                        // updated.
                        LogUtil.E(Tag, ex.getMessage());
                    }
                }
                LogUtil.E("HomePresenter", data);
            } else {
                showBannerCache(homeModel.getBannerFromDB());
            }
        }
    }

    @Override
    public void requestRecommend(String userid, int pageIndex, int pageSize) {
        // Only the paging keys are sent. No Condition entry is added, unlike the banner and order
        // requests.
        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("DetailApiType", "NewsQue");
        mMap.put("pageIndex", pageIndex);
        mMap.put("pageSize", pageSize);
        String json = gson.toJson(mMap);
        LogUtil.E(Tag, json);
        homeModel.getRecommendList(json);
    }

    @Override
    public void responeRecommend(ResponePageEntity json) {
        if (json != null) {
            if (json.isResult()) {
                ArrayList<AdvisoryEntity> list = null;
                mType = new TypeToken<ArrayList<AdvisoryEntity>>() {
                }.getType();
                try {
                    // A parse failure is ignored and leaves list null. The view then still gets
                    // showTopicList(null).
                    list = gson.fromJson(json.getData(), mType);
                } catch (Exception ex) {

                }
                if (list != null && list.size() > 0) {
                    homeModel.saveAdvisoryInDB(list);
                }
                mView.showTopicList(list);
            } else {
                // On a false result the database cache is shown first and then error code 1004 is
                // reported. A null response skips the cache and reports 1006.
                showRecommendCache(homeModel.getAdvisoryFromDB());
                onError(1004);
            }
        } else {
            onError(1006);
        }
    }

    @Override
    public void cancelHttp() {
        homeModel.cancelHttp();
    }

    @Override
    public void showBannerCache(final ArrayList<ADEntity> mUrlList) {
        // A null cache list leaves the view untouched.
        if (mUrlList != null) {
            mView.showBanner(mUrlList);
        }
    }

    @Override
    public void showRecommendCache(ArrayList<AdvisoryEntity> list) {
        if (list != null) {
            mView.showTopicList(list);
        }
    }

    @Override
    public void getOrderList(String uid, int pageidx, int pagesize, String iccid, int goodsCategory, String productType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("DetailApiType", "GetOrders");
        params.put("pageIndex", pageidx);
        params.put("pageSize", pagesize);
        // The user id goes into the filter as orderTrader, with goodsBagType as a string.
        // showOrderList forwards the resulting list to the view.
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("orderTrader", uid);
        condition.put("goodsCategory", goodsCategory);
        condition.put("goodsBagType", productType);
        params.put("Condition", condition);
        String json = GsonUtils.getInstance().getGson().toJson(params);
        homeModel.getOrderList(json);
    }


    @Override
    public void showOrderList(boolean flag, ArrayList<HZOrderInfoEntity> list) {
        mView.showOrderList(flag, list);
    }


}
