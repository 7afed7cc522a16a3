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
        void showTopicList(ArrayList<TopicEntity> topicList, int type);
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
        void deleteSelfTopic(String topicId);
        void followForum(String forumId);
        /**
         * Marked deprecated. getXLUserInfo below takes the same userId and token without the code
         * argument.
         */
        @Deprecated
        void getXLRealIcon(String code, String userId, String token);
        void getXLUserInfo(String userId, String token);
        void postFollowTopic(String userId);
        void postLikeTopic(String topicId);
        void cancelHttp();
    }

    interface IPresenter extends BasePresenter {
        void getTopicListFromService(String data,int pageNo,int pageSize,String type) ;
        void loadTopicList(ResponePageEntity responePageEntity) ;
        /**
         * adapterPos travels as a String alongside topicId. The model's deleteSelfTopic takes only
         * topicId, so the position stays on the presenter side.
         */
        void deleteSelfTopic(String topicId,String adapterPos);
        void deleteTopicSuccess();
        void deleteTopicFail();
        void followForum(String forumId,boolean isFollow,String adapterPos);
        void followForumSuccess();
        /**
         * Called with the model's wrapped XL response. Unwrap it before handing the
         * XLUserInfoEntity to the view's showTopicUserInfo.
         */
        void getXLUserInfo(ResponeXLEntity<XLUserInfoEntity> data);
        void followForumFail();
        void requestXLUserInfo(String userId, String token);
        void postFollow(String topicId,boolean isFollow,String adapterPos);
        void followSuccess();
        void followFail();
        void postLike(String topicId,boolean isLike,String adapterPos);
        void likeSuccess();
        void likeFail();

        /**
         * Mirrors the model's cancelHttp so the screen can drop pending requests.
         */
        void cancelHttp();
    }
}
