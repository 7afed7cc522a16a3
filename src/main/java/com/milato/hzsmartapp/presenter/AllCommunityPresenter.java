/*
 * Drives the community list screen. communityList serialises a paged query with Gson and hands it
 * to the model, responeCommunity parses the returned data string into CommunityEntity objects for
 * the view, and addMyFollow with showMyFollow do the same for a follow toggle. It also passes
 * cached lists to and from the model's database methods, and onDestory cancels pending HTTP work
 * through cancelHttp.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.AllCommunityContract;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.model.AllCommunityModel;
import com.milato.hzsmartapp.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class AllCommunityPresenter implements AllCommunityContract.IPresenter {
    String Tag = this.getClass().getSimpleName();

    private AllCommunityContract.IView mView = null;
    private AllCommunityModel mModel = null;
    private Gson gson = null;
    /**
     * Reassigned on each parsed reply; holds the generic list type Gson needs to build
     * CommunityEntity items.
     */
    private Type type = null;

    public AllCommunityPresenter(AllCommunityContract.IView view) {
        mView = view;
        mModel = new AllCommunityModel(this);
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
        cancelHttp();
    }

    @Override
    public void onError(int type) {
        mView.onError(type);
    }

    @Override
    public void communityList(String mUserId, int mIndex, int mCount) {
        // E.g. index 1, count 10 gives
        // {"DetailApiType":"SubjectQue","pageIndex":1,"pageSize":10,"Condition":{"userId":mUserId}};
        // the JSON is logged before it is sent.
        HashMap<String, Object> param = new HashMap<>();
        param.put("DetailApiType", "SubjectQue");
        param.put("pageIndex", mIndex);
        param.put("pageSize", mCount);

        HashMap<String, Object> condition = new HashMap<>();
        condition.put("userId", mUserId);
        param.put("Condition", condition);

        String sendData = gson.toJson(param);
        LogUtil.E(Tag, sendData);
        mModel.getCommunityList(sendData);
    }

    @Override
    public void communityList(int mUserId, int mFocusId) {

    }

    @Override
    public void responeCommunity(ResponeEntity mEntity) {
        if (mEntity != null) {
            if (mEntity.isResult()) {
                String listData = mEntity.getData();
                LogUtil.E(Tag, listData);
                // The anonymous TypeToken subclass keeps the ArrayList<CommunityEntity> type
                // argument that erasure would drop, so Gson builds CommunityEntity items instead
                // of generic maps.
                type = new TypeToken<ArrayList<CommunityEntity>>() {
                }.getType();
                ArrayList<CommunityEntity> mList = null;
                // A parse failure is only logged and the view is still called, with null; Gson
                // also returns null for a null data string, so showCommunityList must accept a
                // null list.
                try {
                    mList = gson.fromJson(listData, type);

                } catch (Exception e) {
                    LogUtil.E(Tag, e.getMessage());
                }
                mView.showCommunityList(mList);
            } else {
                onError(1004);
            }

        } else {
            onError(1006);
        }

    }

    @Override
    public void addMyFollow(String mUserId, String mSubjectId, boolean isFocus) {
        // Subject id goes under Condition, user id under Data and the follow flag under Result,
        // e.g. {"DetailApiType":"SubjectSubscribe","Condition":"s1","Data":"u1","Result":true}.
        HashMap<String, Object> param = new HashMap<>();
        param.put("DetailApiType", "SubjectSubscribe");
        param.put("Condition", mSubjectId);
        param.put("Data", mUserId);
        param.put("Result", isFocus);
        String sendData = gson.toJson(param);
        mModel.makeMyFollow(sendData);


    }

    @Override
    public void showMyFollow(ResponePageEntity mEntity) {
        // Any reply becomes a boolean follow status for the view; only a missing reply is treated
        // as an error, with code 1007.
        if (mEntity != null) {
            if (mEntity.isResult()) {
                mView.showFollowStatus(true);
            } else {
                mView.showFollowStatus(false);
            }
        } else {
            onError(1007);
        }
    }

    @Override
    public void cancelHttp() {
        mModel.cancelHttp();
    }

    @Override
    public ArrayList<CommunityEntity> getAllCommunityFromDB() {
        return mModel.getAllCommunityFromDB();
    }

    @Override
    public void saveAllCommunityInDB(ArrayList<CommunityEntity> mList) {
        // A null list is dropped here, so the model never receives null to save.
        if (mList != null) {
            mModel.saveAllCommunityInDB(mList);
        }
    }

}
