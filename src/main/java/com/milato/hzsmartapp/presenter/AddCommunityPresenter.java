/*
 * Builds the request payloads for posting a community topic and turns model replies into view
 * calls. uploadImgs goes to the model and its reply arrives in responeUploadImags;
 * addCommunityInfo serialises the post with Gson and its reply arrives in submitCommunityResult.
 * Each reply handler forwards success to the view and otherwise reports a numeric code through
 * onError, which passes it straight to the view.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.milato.hzsmartapp.contract.AddCommunityConstract;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePublishEntity;
import com.milato.hzsmartapp.model.AddCommunityModel;

import java.util.HashMap;

public class AddCommunityPresenter implements AddCommunityConstract.IPresenter {
    private AddCommunityConstract.IModel mModel = null;
    private AddCommunityConstract.IView mView = null;
    private Gson gson = null;

    public AddCommunityPresenter(AddCommunityConstract.IView view) {
        mView = view;
        // The model is given this presenter so it can deliver its replies to the handler methods
        // below.
        mModel = new AddCommunityModel(this);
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

    }

    @Override
    public void onError(int type) {
        mView.onError(type);
    }

    @Override
    public void uploadImgs(FileEntity entity, String uid) {
        mModel.uploadImg(entity, uid, "CarBlogSubject");
    }

    @Override
    public void responeUploadImags(ResponePublishEntity mEntity) {
        // A null reply and a reply whose result flag is false both end as code 1006.
        if (mEntity != null) {
            if (mEntity.isResult()) {
                mView.uploadSuccess(mEntity.getListData());
            } else {
                onError(1006);
            }
        } else {
            onError(1006);
        }
    }

    @Override
    public void addCommunityInfo(String uid, String topic, String content, String tag, String[] imgs) {
        // Payload shape, e.g.
        // {"DetailApiType":"SubjectAdd","ListData":[imgs...],"Data":{"subject":topic,"content":content,"labels":tag,"createUserId":uid,"isRecomend":0}};
        // Gson writes the String array as a JSON array, and key order may vary because HashMap is
        // used.
        HashMap<String, Object> param = new HashMap<>();
        param.put("DetailApiType", "SubjectAdd");
        param.put("ListData", imgs);

        HashMap<String, Object> dataParam = new HashMap<>();
        dataParam.put("subject", topic);
        dataParam.put("content", content);
        dataParam.put("labels", tag);
        dataParam.put("createUserId", uid);
        dataParam.put("isRecomend", 0);

        param.put("Data", dataParam);

        String sendData = gson.toJson(param);
        mModel.createCommunity(sendData);
    }

    @Override
    public void submitCommunityResult(ResponeEntity mEntity) {
        // Unlike the upload handler, a false result gives 1004 while a null reply gives 1006.
        if (mEntity != null) {
            if (mEntity.isResult()) {
                mView.onSuccess();
            } else {
                onError(1004);
            }
        } else {
            onError(1006);
        }
    }
}
