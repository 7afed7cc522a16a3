/*
 * Presenter for a topic's detail page. It turns user actions (loading comments, reading, liking,
 * commenting, following, deleting) into JSON bodies keyed by DetailApiType, Condition, Data and
 * Result, hands them to its model, and relays the model's callbacks to the view. The same keys
 * carry different IDs per request: Condition holds the topic ID for ShareRead but the user ID for
 * ShareDel. Follow requests are gated by isOnlyOne, which finishAttention must reset before
 * another can be sent. Failures reach the view through onError with codes 1004, 1006, 1010 or
 * 1011.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.CommentTopicContract;
import com.milato.hzsmartapp.entity.CommentEntity;
import com.milato.hzsmartapp.entity.CommentListEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.model.CommentTopicModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 评论详情的P层
 */

public class CommentTopicPresenter implements CommentTopicContract.IPresenter {
    String Tag = getClass().getSimpleName();
    private Gson gson = null;
    private CommentTopicContract.IModel mModel = null;
    private CommentTopicContract.IView mView = null;
    private Type mType = null;
    /**
     * Blocks a second follow request while one is pending. It is set when a request is sent and
     * cleared only by finishAttention.
     */
    private boolean isOnlyOne = false;
    public CommentTopicPresenter(CommentTopicContract.IView mView) {
        this.mView = mView;
        mModel = new CommentTopicModel(this);
        gson = new Gson();
    }
    @Override
    public void requestCommentList(String topicId, int pageIndex, int pageSize) {
        HashMap<String,Object> data = new HashMap<String,Object>();
        data.put("DetailApiType","CommentQue");
        data.put("pageIndex",pageIndex);
        data.put("pageSize",pageSize);
        HashMap<String,String> Condition = new HashMap<String,String>();
        Condition.put("shareId",topicId);
        data.put("Condition", Condition);
        String json = gson.toJson(data);
        mModel.commentList(json);
    }

    @Override
    public void responeCommentList(ResponePageEntity commentEntity) {
        // Any non-null reply is shown, even when its data fails to parse, in which case the list
        // is null. Only a null reply raises 1004.
        if(commentEntity!=null){
            String data = commentEntity.getData();
            mType = new TypeToken<ArrayList<CommentEntity>>(){}.getType();
            ArrayList<CommentEntity> commentList = null;
            try {
                commentList = gson.fromJson(data,mType);
            }catch (Exception ex){

            }
            CommentListEntity mCommentListEntity = new CommentListEntity();
            mCommentListEntity.setPageIndex(commentEntity.getPageIndex());
            // A page index of 0 is replaced by 1 and the count is left unset. Any other index is
            // kept and the server count is copied, so index 3 with count 42 gives pageIndex 3 and
            // count 42.
            if(commentEntity.getPageIndex()==0){
                mCommentListEntity.setPageIndex(1);
            }else{
                mCommentListEntity.setCount(commentEntity.getCount());
            }
            mCommentListEntity.setList(commentList);
            mView.showCommentList(mCommentListEntity);
        }else{
            onError(1004);
        }
    }

    @Override
    public void addReadNum(String userID, String topicID) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("DetailApiType", "ShareRead");
        // For ShareRead, the topic ID goes in Condition and the reader's ID in Data.
        params.put("Condition", topicID);
        params.put("Data", userID);
        String json = gson.toJson(params);
        mModel.addReadNum(json);
    }

    @Override
    public void addAttation_Topic_Num(String userID, String friendID, int isAttation) {
        // If the previous follow has not been acknowledged through finishAttention, this call is
        // dropped silently with no error.
        if(!isOnlyOne) {
            isOnlyOne = true;
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("DetailApiType", "FriendSubscribe");
            params.put("Condition", friendID);
            params.put("Data", userID);
            params.put("Result", isAttation);
            String json = gson.toJson(params);
            mModel.addAttation_Topic_Num(json);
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
        // Destroying the presenter asks the model to cancel its HTTP requests; the other lifecycle
        // hooks do nothing.
        cancelHttp();
    }

    @Override
    public void onError(int errCode) {
       mView.onError(errCode);
    }

    @Override
    public void finishAttention() {
        // Must be called once the follow outcome is handled; until then every later
        // addAttation_Topic_Num call is ignored.
        isOnlyOne = false;
    }

    @Override
    public void attentionResult(boolean isSuccess) {
        mView.showAttention(isSuccess);
    }

    @Override
    public void postLike(String userID, String topicID, int isLike) {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("DetailApiType", "ShareSupport");
        data.put("Data", userID);
        data.put("Condition", topicID);
        data.put("Result", isLike);
        String json = gson.toJson(data);
        mModel.postLike(json);
    }

    @Override
    public void publishMyComment(String creatorID, String shareId, String commentId, String commentToUserId, String content) {
        HashMap<String, Object> mParams = new HashMap<String, Object>();
        mParams.put("DetailApiType", "CommentAdd");
        // All comment fields are strings inside Data, and the creator's ID is sent as
        // createUserId.
        HashMap<String, String> Data = new HashMap<String, String>();
        Data.put("shareId", shareId);
        Data.put("commentId", commentId);
        Data.put("commentToUserId", commentToUserId);
        Data.put("content", content);
        Data.put("createUserId", creatorID);
        mParams.put("Data", Data);
        String json = gson.toJson(mParams);
        mModel.publishMyComment(json);
    }

    @Override
    public void responeLike(ResponeEntity mResponeEntity) {
        // A false result maps to 1010 for likes, while comment replies use 1011 below.
        if (mResponeEntity.isResult()) {
            mView.likeSuccess();
        } else {
            onError(1010);
        }
    }

    @Override
    public void responeComment(ResponeEntity mResponeEntity) {
        if (mResponeEntity.isResult()) {
            mView.commentSuccess();
        } else {
            onError(1011);
        }
    }

    @Override
    public void cancelHttp() {
        mModel.cancelHttp();
    }

    @Override
    public void requestXLUserInfo(String url, String uid) {
        mModel.getXLUserInfo(url,uid);
    }

    @Override
    public void getXLUserInfo(ResponeXLEntity<XLUserInfoEntity> entity) {
        // The author info is shown only when the reply reports success and carries data; otherwise
        // error 1006 is raised.
        if(entity.isSuccess()&&entity.getData()!=null){
            mView.showTopicUserInfo(entity.getData());
        }else {
            onError(1006);
        }
    }

    @Override
    public void deleteSelfTopic(String userID, String topicID) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("DetailApiType", "ShareDel");
        // For ShareDel the roles are the reverse of ShareRead: the user ID is the Condition and
        // the topic ID is the Data.
        params.put("Condition", userID);
        params.put("Data", topicID);
        String json = gson.toJson(params);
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

    @Override
    public void followSuccess() {
        mView.followSuccess();
    }

    @Override
    public void followFail() {
        mView.followFail();
    }
}
