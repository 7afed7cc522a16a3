/*
 * Declares the contract for publishing a topic with uploaded files. The model uploads files and
 * pushes the topic. On the presenter, getUpload is the one method that returns a value: it turns a
 * ServiceResponeEntity into the ResponePublishEntity that pushTopic takes.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.entity.PublishInfoEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePublishEntity;
import com.milato.hzsmartapp.entity.ServiceResponeEntity;

import java.util.ArrayList;

public interface PublishTopicConstract {

    interface IView extends BaseView {
        void onError(int errcode);
        /**
         * The view learns only a success flag for the push, and gets onError with an int code for
         * other failures.
         */
        void showPushResult(boolean isSuccess);
    }

    interface IPresenter extends BasePresenter {
        ResponePublishEntity getUpload(ServiceResponeEntity respone);
        void pushTopic(ResponePublishEntity entity);
        void publishTopic(PublishInfoEntity entity);
        void uploadResult(ResponeEntity entity);
        void responeUploadFile(PublishInfoEntity publishInfo, ServiceResponeEntity entity);
        void publishFinish();

        /**
         * Takes a float position and returns a boolean, and the view declares no callback for it.
         */
        boolean clipVideoCover(float current);
    }

    interface IModel extends BaseModel {
        void pushTopic(String json);
        /**
         * Uploads take a file list, a uid and a type, while pushTopic takes a JSON string.
         */
        void uploadImgs(ArrayList<FileEntity> fileList,
                        String uid, String type);
    }
}
