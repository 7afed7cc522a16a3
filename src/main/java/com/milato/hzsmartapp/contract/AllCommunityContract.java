/*
 * Declares the presenter, view and model for the community list and the follow action. Requests
 * reach the model as one params string, and responses come back to the presenter as ResponeEntity
 * or ResponePageEntity. The view receives either a community list or a follow flag. Presenter and
 * model also share a local database cache and cancelHttp.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;

import java.util.ArrayList;

/**
 * 圈子 契约类
 *
 */
public interface AllCommunityContract {
    interface IPresenter extends BasePresenter {
        void addMyFollow(String userId, String communityId, boolean isFollow);

        /**
         * There are two communityList overloads, one with a userId and one without, but the
         * model's getCommunityList takes only a params string in either case.
         */
        void communityList(String userId, int page, int page_count);

        void communityList(int page, int page_count);

        /**
         * The cache methods have identical signatures on presenter and model, unlike the network
         * calls, which change shape between them.
         */
        ArrayList<CommunityEntity> getAllCommunityFromDB();

        void saveAllCommunityInDB(ArrayList<CommunityEntity> communityEntityList);

        void responeCommunity(ResponeEntity result);

        void showMyFollow(ResponePageEntity ries);

        void cancelHttp();
    }

    interface IView extends BaseView {

        void onError(int error);

        void showCommunityList(ArrayList<CommunityEntity> communityEntityList);

        void showFollowStatus(boolean status);
    }

    interface IModel extends BaseModel {

        void makeMyFollow(String params);

        void getCommunityList(String params);

        void saveAllCommunityInDB(ArrayList<CommunityEntity> communityEntityList);

        ArrayList<CommunityEntity> getAllCommunityFromDB();

        void cancelHttp();
    }

}
