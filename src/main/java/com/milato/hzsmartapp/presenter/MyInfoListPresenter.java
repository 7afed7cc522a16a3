/*
 * Turns a user id and page number into Gson request bodies for the user's posts, fans and followed
 * users, and for following or unfollowing, and hands each body to a MyInfoListModel built around
 * this presenter. Replies come back through the show methods, which parse the reply's data string
 * into a list and pass it with the page index and count to the view. Fans and followed users share
 * one RelationEntity list type, while posts parse into TopicEntity lists. Every list request asks
 * for 10 items per page, and error codes reach the view through onError.
 */
package com.milato.hzsmartapp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.MyInfoListContract;
import com.milato.hzsmartapp.entity.RelationEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.model.MyInfoListModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class MyInfoListPresenter implements MyInfoListContract.IPresenter{

    private Gson mGson = null;
    private MyInfoListContract.IModel mModel = null;
    private MyInfoListContract.IView mView = null;

    /**
     * Element type for both fans and followed users, built once in the constructor and reused by
     * showMyFans and showMyAttention.
     */
    private Type mType1 = null;

    public MyInfoListPresenter(MyInfoListContract.IView view) {

        this.mView = view;
        this.mModel = new MyInfoListModel(this);
        this.mGson = new Gson();

        mType1 = new TypeToken<ArrayList<RelationEntity>>(){}.getType();
    }

    @Override
    public void showMyPost(ResponePageEntity respone) {
        // Unlike the fans and followed-user paths, a parse failure is not reported here: the list
        // stays null and the view still gets the page index and count.
        ArrayList<TopicEntity> list = null;
        try {
            list = mGson.fromJson(respone.getData(), new TypeToken<ArrayList<TopicEntity>>(){}.getType());
        }catch (Exception e){}
        mView.showMyPost(list, respone.getPageIndex(), respone.getCount());
    }

    @Override
    public void showMyFans(ResponePageEntity respone) {
        // A null response or an empty data string also ends in code 1015, so the view gets either
        // a parsed list or the error, not both.
        if (respone != null){
            if (!TextUtils.isEmpty(respone.getData())){
                ArrayList<RelationEntity> list = null;
                try {
                    // If parsing fails, 1015 is reported and the view receives no list.
                    list = mGson.fromJson(respone.getData(), mType1);
                }catch (Exception e){
                    onError(1015);
                    return;
                }
                mView.showMyFans(list, respone.getPageIndex(), respone.getCount());
            }
            else{
                onError(1015);
            }
        }
        else{
            onError(1015);
        }

    }

    @Override
    public void showMyAttention(ResponePageEntity respone) {
        // Same three checks as showMyFans, each reporting code 1016 instead.
        if (respone != null){
            if (!TextUtils.isEmpty(respone.getData())){
                ArrayList<RelationEntity> list = null;
                try {
                    list = mGson.fromJson(respone.getData(), mType1);
                }catch (Exception e){
                    onError(1016);
                    return;
                }
                mView.showMyAttention(list, respone.getPageIndex(), respone.getCount());
            }
            else{
                onError(1016);
            }
        }
        else{
            onError(1016);
        }

    }

    @Override
    public void requestMyAttention(String user, int pageIdx) {

        HashMap<String,Object> map = new HashMap<>();
        HashMap<String,Object> condit = new HashMap<>();

        // Followed users are looked up under subscribeUserId, while requestMyFans puts the same
        // user id under userId.
        condit.put("subscribeUserId", user);

        map.put("DetailApiType", "MySubsribed");
        map.put("pageIndex", pageIdx);
        map.put("pageSize", 10);
        map.put("Condition", condit);

        // For user "u1" and page 2 this gives DetailApiType MySubsribed, pageIndex 2, pageSize 10
        // and Condition {"subscribeUserId":"u1"}; key order in the JSON follows HashMap and is not
        // fixed.
        String json = mGson.toJson(map);
        mModel.requestMyAttention(json);
    }

    @Override
    public void requestMyFans(String user, int pageIdx) {

        HashMap<String,Object> map = new HashMap<>();
        HashMap<String,Object> condit = new HashMap<>();

        condit.put("userId", user);

        map.put("DetailApiType", "SubscribedMe");
        map.put("pageIndex", pageIdx);
        map.put("pageSize", 10);
        map.put("Condition", condit);

        String json = mGson.toJson(map);
        mModel.requestMyFans(json);
    }

    @Override
    public void requestMyPost(String user, int pageIdx) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("DetailApiType", "ShareQue");
        map.put("pageIndex", pageIdx);
        map.put("pageSize", 10);
        // The user's posts are the topics the user created.
        map.put("Condition", Collections.singletonMap("createUserId", user));
        mModel.requestMyPost(mGson.toJson(map));
    }

    @Override
    public void cancelAttention(String userID,String id, boolean attent) {

        HashMap<String, Object> map = new HashMap<>();
        // Condition holds id as a plain string rather than a map, Data holds the acting user, and
        // Result is 1 when attent is true and 0 otherwise; NewTopicListPresenter.postFollow builds
        // the same body.
        map.put("DetailApiType", "FriendSubscribe");
        map.put("Condition", id);
        map.put("Data", userID);
        map.put("Result", attent ? 1 : 0);

        String json = mGson.toJson(map);
        mModel.cancelAttention(json);
    }

    @Override
    public void attentionResult(boolean rst) {
        mView.attentionResult(rst);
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
    public void onError(int error_code) {
        mView.onError(error_code);
    }
}
