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
        void showTrendList(int pageIndex,ArrayList<TopicEntity> trendList);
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
         * Marked deprecated. getXLUserInfo below takes the base url and the uid without the imgPath
         * argument.
         */
        @Deprecated
        void getXLRealIcon(String baseUrl, String uid, String imgPath);
        void getXLUserInfo(String baseURL, String uid);
        void postFollowTopic(String postData);
        void postLikeTopic(String postData);
    }

    interface IPresenter extends BasePresenter {
        void cancelHttp();
        /**
         * The view's showTrendList takes the page index of the result along with the list, so each
         * result can be matched to the page it was requested for.
         */
        void requestTrendList(String userId,int isFollow,int pageNum,int pageSize);
        void showTrendList(ResponePageEntity data);
        /**
         * Called with the wrapped XL response. The view's showTopicUserInfo takes the unwrapped
         * XLUserInfoEntity.
         */
        void getXLUserInfo(ResponeXLEntity<XLUserInfoEntity> data);
        void requestXLUserInfo(String url, String uid);
        void postFollow(String topicId,boolean isFollow,String userId);
        void followSuccess();
        void followFail();
        void postLike(String topicId,boolean isLike,String userId);
        void likeSuccess();
        void likeFail();
    }
}
