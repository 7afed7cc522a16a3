/*
 * Declares the roles for a topic's detail screen: paged comments, posting a comment, likes,
 * following the author, deleting one's own topic, read counts and the author's user info.
 * Presenter requests take typed ids and flags, while most model requests take one params string.
 * Responses come back to the presenter as ResponeEntity, ResponePageEntity or ResponeXLEntity. The
 * view then gets entities or separate success and fail calls.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.CommentListEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;

public interface CommentTopicContract {
    interface IView extends BaseView {
        void showCommentList(CommentListEntity listEntity);

        void commentSuccess();

        void likeSuccess();

        void onError(int error);

        void showTopicUserInfo(XLUserInfoEntity userInfoEntity);

        void deleteTopicSuccess();

        void deleteTopicFail();

        void followSuccess();

        void followFail();

        void showAttention(boolean visable);

    }

    interface IPresenter extends BasePresenter {
        /**
         * The user info lookup keeps the same url and uid arguments on presenter and model. Its
         * response arrives as ResponeXLEntity<XLUserInfoEntity> through getXLUserInfo.
         */
        void requestXLUserInfo(String url, String uid);

        void requestCommentList(String topicId, int page, int pageSize);

        void responeCommentList(ResponePageEntity result);

        @Deprecated
        void attentionResult(boolean status);

        void publishMyComment(String creatorId, String shareId, String commentId, String commentToUserId, String content);

        void responeComment(ResponeEntity result);

        void getXLUserInfo(ResponeXLEntity<XLUserInfoEntity> result);

        /**
         * postLike and addAttation_Topic_Num both take an int flag alongside two IDs. On the
         * model, each collapses to one params string.
         */
        void postLike(String userId, String topicId, int isLike);

        void responeLike(ResponeEntity result);

        /**
         * The presenter has no raw response method for deletion. The outcome is split into
         * deleteTopicSuccess and deleteTopicFail, which the view declares as well.
         */
        void deleteSelfTopic(String topicId, String userId);

        void deleteTopicSuccess();

        void deleteTopicFail();

        @Deprecated
        void finishAttention();

        void followSuccess();

        void followFail();

        void addAttation_Topic_Num(String userId, String friendId, int isAttation);

        void cancelHttp();

        void addReadNum(String userId, String topicId);
    }

    interface IModel extends BaseModel {
        void getXLUserInfo(String url, String uid);

        void commentList(String params);

        void publishMyComment(String params);

        void postLike(String params);

        @Deprecated
        void getXLRealIcon(String url, String path, String tag);

        void deleteSelfTopic(String params);

        void addAttation_Topic_Num(String params);

        void addReadNum(String params);

        void cancelHttp();
    }
}
