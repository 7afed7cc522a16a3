/*
 * Builds Gson request bodies for pages of topics flagged isNew, for following, liking and deleting
 * topics, and for fetching a topic author's profile, and passes them to a NewTopicListModel
 * created around this presenter. Replies come back through loadTopicList, getXLUserInfo and the
 * success and fail methods, which forward to the view. Failures reach the view's showError as
 * numeric codes. onDestory and cancelHttp both cancel the model's pending requests.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.NewTopicListConstract;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.model.NewTopicListModel;
import com.milato.hzsmartapp.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class NewTopicListPresenter implements NewTopicListConstract.IPresenter {
    public String Tag = getClass().getSimpleName();
    private NewTopicListConstract.IView mView = null;
    private NewTopicListModel mModel = null;
    private Gson gson = null;
    /**
     * TopicEntity list type, built once and reused for every page parsed in loadTopicList.
     */
    private Type mType = null;

    public NewTopicListPresenter(NewTopicListConstract.IView view) {
        this.mView = view;
        mModel = new NewTopicListModel(this);
        gson = new Gson();
        mType = new TypeToken<ArrayList<TopicEntity>>() {
        }.getType();
    }

    @Override
    public void getTopicListFromService(String userid, int pageNum, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("DetailApiType", "ShareQue");
        map.put("pageIndex", pageNum);
        map.put("pageSize", pageSize);

        HashMap<String, Object> Condition = new HashMap<>();
        // A null or empty user id leaves subscribeUserId out, so the condition then filters only
        // by isNew, which is always 1.
        if (userid != null && !"".equals(userid)) {
            Condition.put("subscribeUserId", userid);
        }
        Condition.put("isNew", 1);
        map.put("Condition", Condition);

        String json = gson.toJson(map);
        // Logs the full request body under the class name before sending it.
        LogUtil.E(Tag, json);
        mModel.loadTopicList(json);

    }

    @Override
    public void loadTopicList(ResponePageEntity data) {
        // A null response reports 1006 and a false result flag reports 1004; a parse failure is
        // not reported, and the view receives a null list with the page index.
        if (data != null) {
            if (data.isResult()) {
                ArrayList<TopicEntity> list = null;
                try {
                    list = gson.fromJson(data.getData(), mType);
                } catch (Exception e) {

                }
                mView.showTopicList(list, data.getPageIndex());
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
        mView.showError(type);
    }

    @Override
    public void postFollow(String id, boolean select, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        // Condition carries id as a plain string, Data the user and Result 1 or 0 from select;
        // postLike sends the same shape with DetailApiType ShareSupport.
        map.put("DetailApiType", "FriendSubscribe");
        map.put("Condition", id);
        map.put("Data", userId);
        map.put("Result", select ? 1 : 0);

        String json = gson.toJson(map);
        mModel.postFollowTopic(json);
    }

    @Override
    public void postLike(String id, boolean select, String userId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("DetailApiType", "ShareSupport");
        map.put("Condition", id);
        map.put("Data", userId);
        map.put("Result", select ? 1 : 0);

        String json = gson.toJson(map);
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
    public void getXLUserInfo(ResponeXLEntity<XLUserInfoEntity> userInfoEntity) {
        // Shows the profile only when the success flag is set and data is present; otherwise
        // reports 1006, the same code as a null topic-list response.
        if (userInfoEntity.isSuccess() && userInfoEntity.getData() != null) {
            mView.showTopicUserInfo(userInfoEntity.getData());
        } else {
            onError(1006);
        }
    }

    @Override
    public void deleteSelfTopic(String subjectId, String userId) {

        HashMap<String, Object> map = new HashMap<>();
        // Deletion sends subjectId as Condition and the user as Data, with no Result field.
        map.put("DetailApiType", "ShareDel");
        map.put("Condition", subjectId);
        map.put("Data", userId);

        String json = gson.toJson(map);
        mModel.deleteSelfTopic(json);
    }

    @Override
    public void deleteTopicSuccess() {
        mView.deleteTopicSuccess();
    }

    @Override
    public void deleteTopicFail() {
        mView.deleteTopicFail();
    }
}
