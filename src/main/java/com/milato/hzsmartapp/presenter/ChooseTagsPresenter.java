/*
 * Presenter for choosing share tags. It asks the model for the server's label list with a fixed
 * JSON query, then parses the reply into a list of strings for the view. Any failure, from a null
 * reply to unparsable data, reaches the view as error code 1004.
 */
package com.milato.hzsmartapp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.contract.ChooseTagsContract;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.model.ChooseTagsModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择标签的P层
 */

public class ChooseTagsPresenter implements ChooseTagsContract.IPresneter {
    private Gson gson = null;
    private Type mType = null;
    private ChooseTagsContract.IModel mModel = null;
    private ChooseTagsContract.IView mView = null;
    public ChooseTagsPresenter(ChooseTagsContract.IView mView){
        gson = new Gson();
        mModel = new ChooseTagsModel(this);
        this.mView = mView;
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
    public void onError(int errCode) {
        mView.showError(errCode);
    }

    @Override
    public void requestTags() {
        // The body carries DetailApiType "LabelQue" and a Condition of type "Share". The method
        // takes no arguments, so every call sends the same request.
        HashMap<String, Object> mData = new HashMap<String, Object>();
        mData.put("DetailApiType", "LabelQue");
        HashMap<String, String> Condition = new HashMap<String, String>();
        Condition.put("type", "Share");
        mData.put("Condition", Condition);
        String json = gson.toJson(mData);
        mModel.requestServiceTags(json);
    }

    @Override
    public void responeTags(ResponeEntity mResponeEntity) {
        // Four nested checks each end in 1004. The data must be a JSON array of strings, so
        // ["a","b"] becomes a two-element list, while malformed text is swallowed by the catch and
        // leaves the list null.
        if (mResponeEntity != null) {
            if (mResponeEntity.isResult()) {
                if (mResponeEntity.getData() != null) {
                    String data = mResponeEntity.getData();
                    mType = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    ArrayList<String> dataList = null;
                    try {
                        dataList = gson.fromJson(data, mType);
                    } catch (Exception ex) {

                    }
                    if (dataList != null) {
                        mView.showServiceTags(dataList);
                    } else {
                        onError(1004);
                    }
                } else {
                    onError(1004);
                }
            } else {
                onError(1004);
            }
        } else {
            onError(1004);
        }
    }
}
