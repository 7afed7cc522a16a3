/*
 * Drives a feed screen: it builds paged-list and follow/like request bodies as Gson-serialized
 * maps, hands them to a TrendModel, and maps the model's callbacks onto the view. List replies
 * come back through showTrendList. There an unparseable page becomes an empty list instead of an
 * error, while a null reply or a failed result still reports 1006 or 1004. onDestory cancels
 * outstanding requests through the model.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.TrendConstract;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.model.TrendModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TrendPresenter implements TrendConstract.IPresenter {
    private TrendConstract.IView mView = null;
    private TrendConstract.IModel mModel = null;
    private Gson gson = null;
    /**
     * Assigned on each showTrendList call rather than in the constructor.
     */
    private Type mType = null;

    public TrendPresenter(TrendConstract.IView mView) {
        this.mView = mView;
        mModel = new TrendModel(this);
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
    public void requestTrendList(String userid, int isFollow, int pageNum, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("DetailApiType", "ShareQue");
        params.put("pageIndex", pageNum);
        params.put("pageSize", pageSize);
        // The nested condition mixes types: isFollow is sent as the number given under
        // subscribeStatus, next to the user id string. With isFollow 1 and pageNum 3, the body has
        // pageIndex 3 and a Condition holding subscribeStatus 1.
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("subscribeStatus", isFollow);
        condition.put("subscribeUserId", userid);
        params.put("Condition", condition);
        String json = gson.toJson(params);
        mModel.requestTrendList(json);
    }

    @Override
    public void showTrendList(ResponePageEntity entity) {
        if (entity != null) {
            if (entity.isResult()) {
                mType = new TypeToken<ArrayList<TopicEntity>>() {
                }.getType();
                ArrayList<TopicEntity> list = null;
                try {
                    // A parse error is swallowed, and Gson returns null for null data; the finally
                    // block turns either case into an empty list, so a successful reply always
                    // gives the view a non-null list.
                    list = gson.fromJson(entity.getData(), mType);
                } catch (Exception e) {
                } finally {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                }
                // The page index comes from the reply and is passed before the list.
                mView.showTrendList(entity.getPageIndex(), list);
            } else {
                onError(1004);
            }

        } else {
            onError(1006);
        }
    }

    @Override
    public void cancelHttp() {
        mModel.cancelHttp();
    }

    @Override
    public void onError(int code) {
        mView.onError(code);
    }

    @Override
    public void postFollow(String tid, boolean flag, String uid) {
        HashMap<String, Object> params = new HashMap<>();


        params.put("DetailApiType", "FriendSubscribe");

        // Condition carries the topic id, Data the user id, and Result is 1 for true or 0 for
        // false.
        params.put("Condition", tid);
        params.put("Data", uid);
        params.put("Result", flag ? 1 : 0);
        String json = gson.toJson(params);
        mModel.postFollowTopic(json);
    }

    @Override
    public void postLike(String tid, boolean flag, String uid) {
        HashMap<String, Object> params = new HashMap<>();


        params.put("DetailApiType", "ShareSupport");

        params.put("Condition", tid);
        params.put("Data", uid);
        params.put("Result", flag ? 1 : 0);
        String json = gson.toJson(params);
        mModel.postLikeTopic(json);
    }

    @Override
    public void followSuccess() {
        mView.followSuccess();
    }

    @Override
    public void followFail() {
        mView.followFail();
    }

    @Override
    public void likeSuccess() {
        mView.likeSuccess();
    }

    @Override
    public void likeFail() {
        mView.likeFail();
    }

    @Override
    public void requestXLUserInfo(String url, String uid) {
        mModel.getXLUserInfo(url, uid);
    }

    @Override
    public void getXLUserInfo(ResponeXLEntity<XLUserInfoEntity> userEntity) {
        // Both the success flag and a non-null payload are required; otherwise 1006 is reported.
        if (userEntity.isSuccess() && userEntity.getData() != null) {
            mView.showTopicUserInfo(userEntity.getData());
        } else {
            onError(1006);
        }
    }
}
