package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;

import java.util.ArrayList;

public interface TrendConstract {

    interface IView extends BaseView {
        void showTrendList(int type,ArrayList<TopicEntity> trendList);
        void onError(int type);
        void showTopicUserInfo(XLUserInfoEntity userInfo);
        void followSuccess();
        void followFail();
        void likeSuccess();
        void likeFail();
    }

    interface IModel extends BaseModel {
        void cancelHttp();
        void requestTrendList(String data);
        /**
         * Marked deprecated. getXLUserInfo below takes the same userId and token without the code
         * argument.
         */
        @Deprecated
        void getXLRealIcon(String code, String userId, String token);
        void getXLUserInfo(String userId, String token);
        void postFollowTopic(String topicId);
        void postLikeTopic(String topicId);
    }

    interface IPresenter extends BasePresenter {
        void cancelHttp();
        /**
         * The view's showTrendList and onError both take an int type. This lets each result be
         * matched to the type it was requested with.
         */
        void requestTrendList(String userId,int pageNo,int pageSize,int type);
        void showTrendList(ResponePageEntity data);
        /**
         * Called with the wrapped XL response. The view's showTopicUserInfo takes the unwrapped
         * XLUserInfoEntity.
         */
        void getXLUserInfo(ResponeXLEntity<XLUserInfoEntity> data);
        void requestXLUserInfo(String userId, String token);
        void postFollow(String topicId,boolean isFollow,String userId);
        void followSuccess();
        void followFail();
        void postLike(String topicId,boolean isLike,String userId);
        void likeSuccess();
        void likeFail();
    }
}
