/*
 * Turns complaint input into JSON requests for a model and turns the model's callbacks into view
 * calls. The constructor creates the ComplaintModel with this presenter as its callback target, so
 * results come back through showComplaintList and complaintResult rather than as return values.
 * One Gson instance does both encoding and decoding, and the lifecycle hooks do nothing.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.ComplaintTopicContract;
import com.milato.hzsmartapp.entity.ComplaintEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.model.ComplaintModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ComplaintPresenter implements ComplaintTopicContract.IPresneter{
    private ComplaintTopicContract.IView mView = null;
    private ComplaintTopicContract.IModel mModel = null;
    private Gson mGson = null;
    private Type mType = null;
    public ComplaintPresenter(ComplaintTopicContract.IView view){
        this.mView = view;
        mModel = new ComplaintModel(this);
        mGson = new Gson();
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
    public void postComplaint(String userid,
                              String subjectId,
                              String shareId,
                              String optionContent,
                              String content) {
        // The five fields sit nested under Data beside DetailApiType ComplainAdd, e.g.
        // {"DetailApiType":"ComplainAdd","Data":{"userId":...,"content":...}}. HashMap keeps no
        // fixed key order, so the JSON key order can vary.
        HashMap<String,Object> params = new HashMap<>();
        params.put("DetailApiType","ComplainAdd");
        HashMap<String,String> data = new HashMap<>();
        data.put("userId",userid);
        data.put("subjectId",subjectId);
        data.put("shareId",shareId);
        data.put("optionContent",optionContent);
        data.put("content",content);
        params.put("Data",data);
        String json = mGson.toJson(params);
        mModel.postComplaint(json);
    }

    @Override
    public void showComplaintList(ArrayList<ComplaintEntity> list) {
        // A null list is dropped without telling the view, but an empty list is still passed on.
        if(list != null){
            mView.showEntityList(list);
        }
    }

    @Override
    public void makeEntityList(String[] strings) {
        mModel.makeEntityList(strings);
    }

    @Override
    public void complaintResult(String result) {
        // Gson returns null for a null or empty string, and entity.isResult() then throws. That
        // case and any parse error end in the catch, which reports error code 1006 to the view.
        mType = new TypeToken<ResponeEntity>(){}.getType();
        try{
           ResponeEntity entity = mGson.fromJson(result,mType);
           if(entity.isResult()){
               mView.complaintResult(true);
           }else{
               mView.complaintResult(false);
           }
        }catch (Exception e){
            onError(1006);
        }

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onError(int code) {
        mView.onError(code);
    }
}
