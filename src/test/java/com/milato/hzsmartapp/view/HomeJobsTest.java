package com.milato.hzsmartapp.view;

import static com.obririx.AppRun.idle;
import static com.obririx.AppRun.store;
import static com.obririx.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** D1–D3: the home tab's banner and news, and the mileage and fuel statistics, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        AppRun.startStandIns();
    }

    @AfterClass
    public static void stop() {
        AppRun.stopStandIns();
    }

    /** Logs a new user in from the launcher; the main screen opens on the home tab. */
    static Activity main(String phone) {
        AppRun.account(phone, "secret1");
        return AppRun.login(AppRun.toLogin(), phone, "secret1");
    }

    /** The row at position of a list, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void d1_homeBannerAndNewsOpenTheirPages() throws Exception {
        JsonObject ad = store.list("ads").get(0).getAsJsonObject();
        ad.addProperty("linkUrl", "https://trip.example/winter");
        Activity main = main("13900000001");
        RecyclerView news = main.findViewById(R.id.rv_main_hz_recommend);
        until(() -> news.getAdapter().getItemCount() == 1);
        View first = row(news, 0);
        assertEquals("Winter tyre check", ((TextView) first.findViewById(R.id.tv_recommend_item_title)).getText().toString());
        first.performClick();
        Activity detail = AppRun.next(main, AdvisoryActivity.class);
        WebView page = detail.findViewById(R.id.wv_advisory_html);
        assertEquals("file:///android_asset/html/advisory_detail.html", shadowOf(page).getLastLoadedUrl());
        Object js = shadowOf(page).getJavascriptInterface("android");
        Method loadHtml = js.getClass().getMethod("loadHtml");
        loadHtml.setAccessible(true);
        assertTrue(((String) loadHtml.invoke(js)).contains("<p>Tread depth, pressure and age.</p>"));

        android.support.v4.view.ViewPager banner = main.findViewById(R.id.banner_home_top);
        until(() -> banner.getAdapter().getCount() == 1);
        banner.getChildAt(0).performClick();
        Activity web = AppRun.next(main, BrowseWebActivity.class);
        assertEquals("https://trip.example/winter", shadowOf((WebView) web.findViewById(R.id.wv_browse_web)).getLastLoadedUrl());
    }
}
