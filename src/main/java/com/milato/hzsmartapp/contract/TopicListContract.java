/*
 * Defines the roles for a topic list screen: loading paged topics, deleting one's own topic,
 * following a forum, following or liking a topic, and fetching a topic author's info. The
 * presenter turns its typed arguments into the model's post strings. Outcomes return through
 * paired success and fail methods, which the view mostly mirrors.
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

public interface TopicListContract {

    interface IView extends BaseView {
        void showTopicList(ArrayList<TopicEntity> topicList, int pageIndex);
        void deleteTopicSuccess();
        void deleteTopicFail();
        void showTopicUserInfo(XLUserInfoEntity userInfo);
        void followTopicSuccess();
        void followTopicFail();
        void likeSuccess();
        void likeFail();
        void followSuccess();
        void followFail();
        void showError(int code);
    }

    interface IModel extends BaseModel {
        void loadTopicList(String data) ;
        void deleteSelfTopic(String postParams);
        void followForum(String postData);
        /**
         * Marked deprecated. getXLUserInfo below takes the base url and a uid without the imgPath
         * argument.
         */
        @Deprecated
        void getXLRealIcon(String baseUrl, String postData, String imgPath);
        void getXLUserInfo(String baseURL, String uid);
        void postFollowTopic(String postData);
        void postLikeTopic(String postData);
        void cancelHttp();
    }

    interface IPresenter extends BasePresenter {
        void getTopicListFromService(String subjectId,int pageNo,int pageSize,String uid) ;
        void loadTopicList(ResponePageEntity responePageEntity) ;
        /**
         * subjectId travels as a String alongside topicId. The model's deleteSelfTopic takes only
         * the params built from them.
         */
        void deleteSelfTopic(String topicId,String subjectId);
        void deleteTopicSuccess();
        void deleteTopicFail();
        void followForum(String forumId,boolean isFollow,String userId);
        /**
         * The view has no followForumSuccess or followForumFail; its closest methods are
         * followTopicSuccess and followTopicFail.
         */
        void followForumSuccess();
        void getXLUserInfo(ResponeXLEntity<XLUserInfoEntity> data);
        void followForumFail();
        /**
         * Takes the same url and uid as the model's getXLUserInfo. The reply reaches the
         * presenter's getXLUserInfo as a ResponeXLEntity, while the view's showTopicUserInfo takes
         * a plain XLUserInfoEntity.
         */
        void requestXLUserInfo(String url, String uid);
        void postFollow(String topicId,boolean isFollow,String userId);
        void followSuccess();
        void followFail();
        void postLike(String topicId,boolean isLike,String userId);
        void likeSuccess();
        void likeFail();

        /**
         * Has the same signature as the model's cancelHttp.
         */
        void cancelHttp();
    }
}
