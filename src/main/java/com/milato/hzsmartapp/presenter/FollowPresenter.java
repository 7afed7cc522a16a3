/*
 * Drives three feeds: banner ads, boutique shares and followed subjects. Each request* method
 * builds a JSON query for FollowModel, and the model answers through the matching respone* method.
 * A successful reply is parsed with the shared gson and mType, saved to the local database when
 * non-empty, and shown. A reply whose result is false is replaced by the copy loaded from the
 * database. onDestory cancels pending HTTP work through the model. mType is reassigned on every
 * parse, so it only holds the most recent list type.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.FollowContract;
import com.milato.hzsmartapp.entity.ADEntity;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.model.FollowModel;
import com.milato.hzsmartapp.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class FollowPresenter implements FollowContract.IPresenter {
    String Tag = this.getClass().getSimpleName();
    private FollowContract.IView mView = null;
    private FollowModel mModel = null;
    private Type mType = null;
    private Gson gson = null;
    public FollowPresenter(FollowContract.IView view){
        this.mView = view;
        mModel = new FollowModel(this);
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
    public void requestFollowBanner() {
        // Requests the first 10 ads with businessType AdCarBlog and supportType ALL; the JSON is
        // also logged under Tag.
        HashMap<String,String> condition = new HashMap<>();
        condition.put("businessType","AdCarBlog");
        condition.put("supportType","ALL");

        HashMap<String,Object> map = new HashMap<>();
        map.put("DetailApiType","AdQue");
        map.put("Condition",condition);
        map.put("pageIndex",1);
        map.put("pageSize",10);

        // This local Gson shadows the gson field. Both are default instances, so the output is the
        // same.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.E(Tag,json);
        mModel.getFollowBannerUrl(json);
    }

    @Override
    public void responeBannerUrl(ResponeEntity json) {
        // A null reply does nothing, and unlike the other two feeds this one never reports an
        // error. If data cannot be parsed, adlist stays null, nothing is saved, and the view is
        // still handed null.
        if(json != null){
            if(json.isResult()){
                String data = json.getData();
                if(data != null){
                    mType = new TypeToken<ArrayList<ADEntity>>(){}.getType();
                    ArrayList<ADEntity> adlist = null;
                    try{
                        adlist = gson.fromJson(data,mType);
                    }catch (Exception e){

                    }
                    if(null != adlist && adlist.size() > 0){
                        mModel.saveFollowBannerInDB(adlist);
                    }
                    if(null != mView){
                        mView.showBanner(adlist);
                    }
                }
                LogUtil.E(Tag,data);
            }else{
                //来自本地数据库的数据
                ArrayList<ADEntity> adlist = mModel.showFollowBannerFromDB();
                showFollowBannerFromDB(adlist);
            }

        }
    }

    @Override
    public void requestBoutiqueList(String uid) {
        // Asks for the first 15 shares with Data jpshare, filtered by subscribeUserId. The page is
        // fixed here, not taken from the caller.
        HashMap<String,Object> map = new HashMap<>();
        map.put("DetailApiType","ShareQue");
        map.put("Data","jpshare");
        map.put("pageIndex",1);
        map.put("pageSize",15);
        HashMap<String,String> condition = new HashMap<>();
        condition.put("subscribeUserId",uid);
        map.put("Condition",condition);
        String json = gson.toJson(map);
        mModel.getFollowBoutiqueList(json);

    }

    @Override
    public void responeBoutiqueList(ResponeEntity json) {
        // flag becomes true only when a successful reply reaches a non-null view. A null reply, a
        // missing view and also the database fallback below all end in error 1001, even after the
        // fallback has shown cached items.
        boolean flag = false;
        if(json != null){
            if(json.isResult()){
                mType = new TypeToken<ArrayList<TopicEntity>>(){}.getType();
                ArrayList<TopicEntity> list = null;
                String data = json.getData();
                LogUtil.E(Tag + "----",data);
                try{
                    list = gson.fromJson(data,mType);
                }catch (Exception e){

                }
                if(list != null && list.size() > 0){
                    mModel.saveShareInDB(list);
                }
                if(null != mView){
                    flag = true;
                    mView.showBoutique(list);
                }
            }else{
                //来自本地的数据
                ArrayList<TopicEntity> list = mModel.showShareListFromDB();
                 showShareListFromDB(list);
            }
        }
        if(!flag){
            onError(1001);
        }
    }

    @Override
    public void requestMyFollow(String userid,int pageindex,int pagesize) {
        HashMap<String,Object> param = new HashMap<>();
        param.put("DetailApiType","SubjectQue");
        // The requested page index and page size are what get sent.
        param.put("pageIndex",pageindex);
        param.put("pageSize",pagesize);
        HashMap<String,Object> condition = new HashMap<>();
        condition.put("userId",userid);
        param.put("Condition",condition);
        String json = gson.toJson(param);
        mModel.requestMyFollow(json);
    }

    @Override
    public void responeMyFollow(ResponeEntity json) {
        // Same flag rule as responeBoutiqueList, with error code 1004 instead of 1001.
        boolean flag = false;
        if(json != null){
            if(json.isResult()){
                mType = new TypeToken<ArrayList<CommunityEntity>>(){}.getType();
                ArrayList<CommunityEntity> list = null;
                String data = json.getData();
                try{
                    list = gson.fromJson(data,mType);
                }catch (Exception e){

                }
                // Only a non-empty parsed list is saved. An empty or unparsable reply is still
                // passed to the view, possibly as null.
                if(list != null && list.size() > 0){
                    mModel.saveFollowListInDB(list);
                }
                if(null != mView){
                    flag = true;
                    mView.showMyFollow(list);
                }
            }else{
                //来自本地的数据
                ArrayList<CommunityEntity> list = mModel.showFollowListFromDB();
                showFollowListFromDB(list);
            }
        }
        if(!flag){
            onError(1004);
        }
    }

    @Override
    public void cancelHttp() {
        mModel.cancelHttp();
    }

    @Override
    public void showFollowBannerFromDB(ArrayList<ADEntity> list) {
        // The three show*FromDB methods drop a null list or a missing view, so a cache miss shows
        // nothing.
        if(list != null && null != mView){
            mView.showBanner(list);
        }
    }

    @Override
    public void showFollowListFromDB(ArrayList<CommunityEntity> list) {
        if(list != null && null != mView){
            mView.showMyFollow(list);
        }
    }

    @Override
    public void showShareListFromDB(ArrayList<TopicEntity> list) {
        if(list != null && null != mView){
            mView.showBoutique(list);
        }
    }

    @Override
    public void onDestory() {
        cancelHttp();
    }

    @Override
    public void onError(int code) {
        mView.onError(code);
    }
}
