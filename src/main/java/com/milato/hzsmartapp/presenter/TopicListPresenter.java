/*
 * Builds JSON request bodies for a topic list screen, hands them to a TopicListModel, and converts
 * the model's callbacks into view calls. Each request method puts a DetailApiType name plus its
 * fields into a HashMap and serializes it with the shared Gson. List replies come back through
 * loadTopicList and are parsed into TopicEntity lists using the type built in the constructor.
 * Error codes follow one rule: 1004 when the server reports failure, and 1006 when the reply is
 * missing, unparseable or carries no user data. onDestory cancels pending requests through the
 * model.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.TopicListContract;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.model.TopicListModel;
import com.milato.hzsmartapp.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TopicListPresenter implements TopicListContract.IPresenter {
    public String Tag = this.getClass().getSimpleName();
    private TopicListContract.IView mView = null;
    private TopicListModel mModel = null;
    private Gson gson = null;
    private Type mType = null;

    public TopicListPresenter(TopicListContract.IView mView) {
        this.mView = mView;
        mModel = new TopicListModel(this);
        gson = new Gson();
        // Built once here because the target type is fixed; loadTopicList reuses it for every
        // page.
        mType = new TypeToken<ArrayList<TopicEntity>>() {
        }.getType();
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
    public void getTopicListFromService(String subjectId, int pageNum, int pageSize, String uid) {
        // For example, subjectId "s1", pageNum 2, pageSize 10 and uid "u1" serialize to
        // DetailApiType "ShareQue", pageIndex 2, pageSize 10 and a nested Condition object holding
        // subscribeUserId "u1" and subjectId "s1"; HashMap gives no fixed key order in the JSON.
        HashMap<String, Object> params = new HashMap<>();


        params.put("DetailApiType", "ShareQue");
        params.put("pageIndex", pageNum);
        params.put("pageSize", pageSize);

        HashMap<String, String> Condition = new HashMap<>();
        Condition.put("subscribeUserId", uid);
        Condition.put("subjectId", subjectId);
        params.put("Condition", Condition);
        String json = gson.toJson(params);
        LogUtil.E(Tag, json);
        mModel.loadTopicList(json);
    }

    @Override
    public void loadTopicList(ResponePageEntity json) {
        // Checks run in order: a null reply gives 1006, result false gives 1004, and only a
        // successful result is parsed.
        if (json != null) {
            if (json.isResult()) {
                ArrayList<TopicEntity> list = null;
                try {
                    // A data string that fails to parse is reported as 1006 and does not reach
                    // showTopicList.
                    list = gson.fromJson(json.getData(), mType);
                } catch (Exception e) {
                    onError(1006);
                    return;
                }
                // The page index passed on is the one echoed in the reply, not the one that was
                // requested.
                mView.showTopicList(list, json.getPageIndex());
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
        mView.showError(code);
    }

    @Override
    public void requestXLUserInfo(String url, String uid) {
        mModel.getXLUserInfo(url, uid);
    }

    @Override
    public void getXLUserInfo(ResponeXLEntity<XLUserInfoEntity> userEntity) {
        // Both the success flag and a non-null payload are required; if either is missing, 1006 is
        // reported.
        if (userEntity.isSuccess() && userEntity.getData() != null) {
            mView.showTopicUserInfo(userEntity.getData());
        } else {
            onError(1006);
        }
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
    public void postFollow(String tid, boolean flag, String uid) {
        HashMap<String, Object> params = new HashMap<>();


        // In these action bodies Condition carries the topic id string directly and Data the user
        // id, unlike the nested Condition map of the list query; Result encodes the flag as 1 for
        // true and 0 for false.
        params.put("DetailApiType", "FriendSubscribe");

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
    public void followForum(String tid, boolean flag, String uid)
    {
        HashMap<String, Object> params = new HashMap<>();

        // Same body shape as postFollow and postLike, differing only in the DetailApiType name.
        params.put("DetailApiType", "SubjectSubscribe");

        params.put("Condition", tid);
        params.put("Data", uid);
        params.put("Result", flag ? 1 : 0);
        String json = gson.toJson(params);
        mModel.followForum(json);
    }

    @Override
    public void deleteSelfTopic(String tid, String subjectid) {
        HashMap<String, Object> params = new HashMap<>();

        // No Result field here: Condition is the topic id and Data is the subject id.
        params.put("DetailApiType", "ShareDel");

        params.put("Condition", tid);
        params.put("Data", subjectid);
        String json = gson.toJson(params);
        mModel.deleteSelfTopic(json);
    }

    @Override
    public void followForumSuccess()
    {
        mView.followTopicSuccess();
    }

    @Override
    public void followForumFail()
    {
        mView.followTopicFail();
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
