/*
 * Declares the contract for a topic list with liking, following, deleting one's own topic and
 * loading a user's info. Each action has a request on the presenter and a model call that takes a
 * params or json string. Like, follow and delete also have success and fail methods, which the
 * presenter and the view both declare. The topic list reaches the presenter as a ResponePageEntity
 * and the view as a TopicEntity list with a total.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;

import java.util.ArrayList;

public interface NewTopicListConstract {

    interface IView extends BaseView {
        /**
         * The view's error callback here is named showError, not onError as in the other contracts
         * in this package.
         */
        void showError(int errcode);
        void showTopicList(ArrayList<TopicEntity> list, int total);
        void likeSuccess();
        void likeFail();
        void followSuccess();
        void followFail();
        void deleteTopicSuccess();
        void deleteTopicFail();

        void showTopicUserInfo(XLUserInfoEntity obj);
    }

    interface IPresenter extends BasePresenter {
        /**
         * Start and count set the window, but the model's loadTopicList takes only the json.
         */
        void getTopicListFromService(String userId ,int start,int count);
        void loadTopicList(ResponePageEntity requestBean);

        void likeSuccess();
        void likeFail();
        /**
         * The presenter takes the topic id, isLike and userId, while the model's postLikeTopic
         * takes one params string. postFollow has the same split.
         */
        void postLike(String topicId, boolean isLike,String userId);

        void followSuccess();
        void followFail();
        void postFollow(String id, boolean isFollow,String userId);

        void cancelHttp();

        /**
         * Takes a servicetoken next to the topic id, while the model's deleteSelfTopic takes one
         * params string.
         */
        void deleteSelfTopic(String topicId, String servicetoken);
        void deleteTopicSuccess();
        void deleteTopicFail();

        /**
         * The user info comes back wrapped in ResponeXLEntity. The model call takes the url and
         * the uid.
         */
        void requestXLUserInfo(String url, String uid);
        void getXLUserInfo(ResponeXLEntity<XLUserInfoEntity> respone);
    }

    interface IModel extends BaseModel {
        void loadTopicList(String json );
        void postLikeTopic(String params);
        void postFollowTopic(String params);
        void cancelHttp();

        void deleteSelfTopic(String params);

        /**
         * Marked deprecated. getXLUserInfo below takes the same url and params.
         */
        @Deprecated
        void getXLRealIcon(String url, String params, String type);
        void getXLUserInfo(String url,String params);
    }
}
