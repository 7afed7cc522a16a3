/*
 * Declares the follow screen's three roles as nested interfaces: a view that shows banners,
 * followed communities and boutique topics, a presenter that issues requests and takes their
 * results, and a model that sends requests from a json string and also reads or saves the same
 * three lists in a local database. The presenter's respone methods take a raw ResponeEntity, while
 * the view's show methods take typed lists. No request returns a value, so results come back only
 * through void callbacks.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.ADEntity;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.TopicEntity;

import java.util.ArrayList;

public interface FollowContract {

    interface IView extends BaseView {
        void onError(int errcode);
        void showBanner(ArrayList<ADEntity> list);
        void showMyFollow(ArrayList<CommunityEntity> list);
        void showBoutique(ArrayList<TopicEntity> list);
    }

    interface IPresenter extends BasePresenter {
        void requestFollowBanner();
        void cancelHttp();

        /**
         * The model's requestMyFollow takes only the json, so page and count passed here do not
         * go through the model's signature.
         */
        void requestMyFollow(String userId, int page, int count);
        void requestBoutiqueList(String userId);
        void responeBannerUrl(ResponeEntity respone);
        void responeMyFollow(ResponeEntity respone);
        void responeBoutiqueList(ResponeEntity respone);

        void showFollowListFromDB(ArrayList<CommunityEntity> list);
        void showFollowBannerFromDB(ArrayList<ADEntity> list);
        void showShareListFromDB(ArrayList<TopicEntity> list);
    }

    interface IModel extends BaseModel {
        void cancelHttp();

        void getFollowBannerUrl(String json);
        void requestMyFollow(String json);
        void getFollowBoutiqueList(String json);

        /**
         * Unlike the network calls, these database reads return their lists directly instead of
         * through a callback.
         */
        ArrayList<CommunityEntity> showFollowListFromDB();
        ArrayList<ADEntity> showFollowBannerFromDB();
        ArrayList<TopicEntity> showShareListFromDB();
        void saveFollowListInDB(ArrayList<CommunityEntity> list);
        void saveFollowBannerInDB(ArrayList<ADEntity> list);
        void saveShareInDB(ArrayList<TopicEntity> list);
    }
}
