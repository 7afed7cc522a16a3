package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePublishEntity;

/**
 * Contract for creating a community. The presenter takes separate fields, while the model's
 * createCommunity accepts one prebuilt params string.
 */
public interface AddCommunityConstract {
    interface IPresenter extends BasePresenter {
        /**
         * The description arrives as an array, but createCommunity has a single String parameter.
         * Every field, including the array, has to be combined into that string before the model
         * call.
         */
        void addCommunityInfo(String id, String name, String address, String city, String[] decription);

        void uploadImgs(FileEntity file, String url);

        void responeUploadImags(ResponePublishEntity result);

        void submitCommunityResult(ResponeEntity result);
    }

    interface IView extends BaseView {
        void onError(int error);

        void onSuccess();

        void uploadSuccess(String[] urlArray);
    }

    interface IModel extends BaseModel {
        void createCommunity(String params);

        void uploadImg(FileEntity file, String uri, String taskId);
    }
}
