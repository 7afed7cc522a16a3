/*
 * Declares the contract for a user's fans, followed users and posts, plus cancelling a follow.
 * Each list has a request on the presenter that takes a userId and a page, and a show method that
 * takes the raw ResponePageEntity. Each list also has a view callback that receives the typed list
 * with pageindex and total. The model takes every request as a single params string.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.RelationEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.TopicEntity;

import java.util.ArrayList;

public interface MyInfoListContract {

    interface IView extends BaseView {
        /**
         * A single onError with an int code serves all three lists and the follow change.
         */
        void onError(int errcode);

        void showMyFans(ArrayList<RelationEntity> list, int pageindex, int total);
        void showMyAttention(ArrayList<RelationEntity> list, int pageindex, int total);
        void showMyPost(ArrayList<TopicEntity> list, int pageindex, int total);
        void attentionResult(boolean success);
    }

    interface IPresenter extends BasePresenter {
        void requestMyFans(String userId, int page);
        void requestMyAttention(String userId, int page);
        void requestMyPost(String userId, int page);

        void showMyFans(ResponePageEntity respone);
        void showMyAttention(ResponePageEntity respone);
        void showMyPost(ResponePageEntity respone);

        /**
         * The model's cancelAttention takes one params string. isAttention is passed back in the
         * presenter's attentionResult, while the view's attentionResult takes only success.
         */
        void cancelAttention(String userId, String id, boolean isAttention);
        void attentionResult(boolean isAttention);

    }

    interface IModel extends BaseModel {
        void requestMyFans(String params);
        void requestMyAttention(String params);
        void requestMyPost(String params);

        void cancelAttention(String params);

    }
}
