/*
 * Declares the home screen's view, presenter and model for the banner, recommended topics and the
 * order list. Banner and recommend results reach the presenter as ResponeEntity and
 * ResponePageEntity. Both also have a cache path: the model reads and saves banners and advisory
 * items in a local database and returns those lists directly, and the presenter has
 * showBannerCache and showRecommendCache for them. Orders use a different shape, an isSuccess flag
 * with the list, on both presenter and view.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.ADEntity;
import com.milato.hzsmartapp.entity.AdvisoryEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;

import java.util.ArrayList;

public interface HomeContract {

    interface IView extends BaseView {
        /**
         * onError carries only an int code, and showOrderList reports failure through its own
         * isSuccess flag instead.
         */
        void onError(int errcode);
        void showBanner(ArrayList<ADEntity> list);
        void showTopicList(ArrayList<AdvisoryEntity> list);
        void showOrderList(boolean isSuccess,ArrayList<HZOrderInfoEntity> list);
    }

    interface IPresenter extends BasePresenter {
        void requestHomeBanner();
        void cancelHttp();

        /**
         * Page and count sit next to userId here, while the model's getRecommendList takes a
         * single params string.
         */
        void requestRecommend(String userId, int page, int count);
        void responeBannerUrl(ResponeEntity respone);
        void responeRecommend(ResponePageEntity respone);
        void showBannerCache(ArrayList<ADEntity> list);
        void showRecommendCache(ArrayList<AdvisoryEntity> list);
        /**
         * The page, count, iccid, goodsCategory and productType filters are given here, but the
         * model's getOrderList takes only the params built from them.
         */
        void getOrderList(String userId, int page, int count, String iccid, int goodsCategory, String productType);
        void showOrderList(boolean isSuccess,ArrayList<HZOrderInfoEntity> list);
    }

    interface IModel extends BaseModel {
        void cancelHttp();

        void getHomeBannerUrl(String params);
        ArrayList<ADEntity> getBannerFromDB();
        ArrayList<AdvisoryEntity> getAdvisoryFromDB();
        void saveBannerInDB(ArrayList<ADEntity> list);
        void saveAdvisoryInDB(ArrayList<AdvisoryEntity> list);
        void getRecommendList(String params);

        void getOrderList(String params);
    }
}
