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
         * The images arrive as an array, but createCommunity has a single String parameter.
         * Every field, including the array, has to be combined into that string before the model
         * call.
         */
        void addCommunityInfo(String uid, String topic, String content, String tag, String[] imgs);

        void uploadImgs(FileEntity file, String uid);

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

        void uploadImg(FileEntity file, String createUserId, String isExternal);
    }
}
