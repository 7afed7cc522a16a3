/*
 * Feeds HomePresenter a successful AdQue answer and then a failed one, with a view that only keeps
 * the banner list it is handed. The local cache has to be opened first, because the second answer
 * can only be served from what the first one stored. The checks show that the link and image
 * address of each banner survive the round trip through the cache.
 */
package com.milato.hzsmartapp.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.milato.hzsmartapp.contract.HomeContract;
import com.milato.hzsmartapp.entity.ADEntity;
import com.milato.hzsmartapp.entity.AdvisoryEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.util.DBUtil;
import com.milato.hzsmartapp.util.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The home banner (D1): an AdQue answer is shown and cached with its images, and a later failed
 * answer shows the cached banners instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomePresenterTest {

    /**
     * The data field is itself a JSON array encoded as a string, holding banners ad1 and ad2. Each
     * banner's uploadFile points back to it through businessId.
     */
    private static final String BANNERS = "{\"result\":true,\"msg\":\"\",\"data\":\"["
            + "{\\\"id\\\":\\\"ad1\\\",\\\"businessType\\\":\\\"AdHome\\\",\\\"adLocation\\\":\\\"PageHome\\\","
            + "\\\"linkUrl\\\":\\\"http://news.example/1\\\",\\\"uploadFile\\\":{\\\"id\\\":\\\"img1\\\","
            + "\\\"businessId\\\":\\\"ad1\\\",\\\"businessType\\\":\\\"AdHome\\\",\\\"fileUrl\\\":\\\"http://img.example/1.jpg\\\"}},"
            + "{\\\"id\\\":\\\"ad2\\\",\\\"businessType\\\":\\\"AdHome\\\",\\\"adLocation\\\":\\\"PageHome\\\","
            + "\\\"linkUrl\\\":\\\"http://news.example/2\\\",\\\"uploadFile\\\":{\\\"id\\\":\\\"img2\\\","
            + "\\\"businessId\\\":\\\"ad2\\\",\\\"businessType\\\":\\\"AdHome\\\",\\\"fileUrl\\\":\\\"http://img.example/2.jpg\\\"}}]\"}";

    private ArrayList<ADEntity> shown;

    @Test
    public void bannersAreShownCachedAndShownFromCacheWhenTheAnswerFails() {
        // MyApplication opens the local cache at start.
        DBUtil.getInstance().init(RuntimeEnvironment.getApplication());
        HomePresenter presenter = new HomePresenter(new BannerView());

        // The answer goes through the shared Gson first, then to the presenter, which reports
        // through showBanner.
        presenter.responeBannerUrl(parse(BANNERS));
        assertEquals(2, shown.size());
        assertEquals("http://news.example/1", shown.get(0).getLinkUrl());
        assertEquals("http://img.example/1.jpg", shown.get(0).getUploadFile().getFileUrl());

        // Clearing this proves that the next assertion sees a fresh showBanner call, not the old
        // list.
        shown = null;
        // This answer has result false and no data, so the banners can only come from the cache.
        presenter.responeBannerUrl(parse("{\"result\":false,\"msg\":\"busy\"}"));
        assertEquals(2, shown.size());
        for (ADEntity ad : shown) {
            // Each cached banner gets back the image stored under its own id.
            assertEquals("http://img.example/" + ad.getId().substring(2) + ".jpg", ad.getUploadFile().getFileUrl());
        }
    }

    /**
     * Parses a raw answer the same way for every call, using the shared Gson from GsonUtils.
     */
    private static ResponeEntity parse(String answer) {
        return GsonUtils.getInstance().getGson().fromJson(answer, ResponeEntity.class);
    }

    /**
     * Only showBanner records anything, and the other callbacks are left empty.
     */
    private class BannerView implements HomeContract.IView {
        @Override
        public void onError(int errcode) {
        }

        @Override
        public void showBanner(ArrayList<ADEntity> list) {
            shown = list;
        }

        @Override
        public void showTopicList(ArrayList<AdvisoryEntity> list) {
        }

        @Override
        public void showOrderList(boolean isRefresh, ArrayList<HZOrderInfoEntity> list) {
        }
    }
}
