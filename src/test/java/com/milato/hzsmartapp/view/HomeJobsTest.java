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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.sharepreference.SpUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Calendar;

/** D1–D3: the home tab's banner and news, and the mileage and fuel statistics, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final String DRIVER = "13900000002";
    /**
     * Read once when the class loads; the records seeded for this month use YEAR and NOW so they
     * land in the month the statistics screens open on.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 month number the records store.
     */
    private static final int NOW = Calendar.getInstance().get(Calendar.MONTH) + 1;

    @BeforeClass
    public static void start() throws Exception {
        AppRun.startStandIns();
        // two cars with OBD statistics: mine (this month, November and December of last year, June the year before) and another
        JsonObject other = AppRun.account("13900000003", "secret1");
        // The other car: 900 km on 90 L this month gives 10.0 L/100km, the value d3 expects in the
        // second ranking row.
        car(other, "867400045678901");
        month(other, "867400045678901", YEAR, NOW, 900, 90, 3);
        JsonObject me = AppRun.account(DRIVER, "secret1");
        car(me, "867400031234567");
        // 120.5 km on 9.64 L is 8.0 L/100km; with last year's two records the car totals 150.5 km
        // and 12.64 L, which d2 and d3 check in the rankings.
        month(me, "867400031234567", YEAR, NOW, 120.5, 9.64, 2);
        month(me, "867400031234567", YEAR - 1, 11, 10, 1, 0);
        month(me, "867400031234567", YEAR - 1, 12, 20, 2, 1);
        // refuels two years ago, none in December
        month(me, "867400031234567", YEAR - 2, 6, 0, 0, 3);
    }

    @After
    public void end() {
        // Runs after each test so the next one starts again from the launcher.
        AppRun.finish();
    }

    @AfterClass
    public static void stop() {
        AppRun.stopStandIns();
    }

    /** Logs a new user in from the launcher; the main screen opens on the home tab. */
    static Activity main(String phone) {
        // Each caller passes its own phone number, so it logs in as a fresh user without the
        // seeded boxes.
        AppRun.account(phone, "secret1");
        return AppRun.login(AppRun.toLogin(), phone, "secret1");
    }

    /** The row at position of a list, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView creates and binds view holders only during layout, so without the measure
        // and layout below findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        // Exact sizes give the list a full screen's area to lay its rows into.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void d1_homeBannerAndNewsOpenTheirPages() throws Exception {
        // Changes the first stored ad in place before login, so the banner the home tab loads
        // carries this link.
        JsonObject ad = store.list("ads").get(0).getAsJsonObject();
        ad.addProperty("linkUrl", "https://trip.example/winter");
        Activity main = main("13900000001");
        RecyclerView news = main.findViewById(R.id.rv_main_hz_recommend);
        // Waits for the news list to fill; the store holds one news item.
        until(() -> news.getAdapter().getItemCount() == 1);
        View first = row(news, 0);
        assertEquals("Winter tyre check", ((TextView) first.findViewById(R.id.tv_recommend_item_title)).getText().toString());
        first.performClick();
        Activity detail = AppRun.next(main, AdvisoryActivity.class);
        WebView page = detail.findViewById(R.id.wv_advisory_html);
        // The detail screen loads a fixed asset page, so the article itself is checked through the
        // JavaScript interface registered as android, whose loadHtml returns the HTML.
        assertEquals("file:///android_asset/html/advisory_detail.html", shadowOf(page).getLastLoadedUrl());
        Object js = shadowOf(page).getJavascriptInterface("android");
        Method loadHtml = js.getClass().getMethod("loadHtml");
        // Lets the reflective call go through whatever the access level of the interface's class.
        loadHtml.setAccessible(true);
        assertTrue(((String) loadHtml.invoke(js)).contains("<p>Tread depth, pressure and age.</p>"));

        android.support.v4.view.ViewPager banner = main.findViewById(R.id.banner_home_top);
        until(() -> banner.getAdapter().getCount() == 1);
        // Clicking the single banner page should open the in-app browser on the ad's link.
        banner.getChildAt(0).performClick();
        Activity web = AppRun.next(main, BrowseWebActivity.class);
        assertEquals("https://trip.example/winter", shadowOf((WebView) web.findViewById(R.id.wv_browse_web)).getLastLoadedUrl());
    }

    /** A banner the backend sends without an image leaves the other banners on the home tab. */
    @Test
    public void d1_aBannerWithoutAnImageLeavesTheOthers() {
        // A deep copy, so removing the image does not touch the stored ad it came from.
        JsonObject bare = store.list("ads").get(0).getAsJsonObject().deepCopy();
        bare.addProperty("id", "ad9");
        bare.remove("uploadFile");
        store.list("ads").add(bare);
        try {
            Activity main = main("13900000009");
            android.support.v4.view.ViewPager banner = main.findViewById(R.id.banner_home_top);
            // Two ads are stored but the count must settle at 1, meaning the ad without an image
            // was dropped and the other one still shows.
            until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
        } finally {
            // The copy was appended last, so removing the last entry restores the store for later
            // tests.
            store.list("ads").remove(store.list("ads").size() - 1);
        }
    }

    /** A box with this IMEI bound to the user's IoT account. */
    static void car(JsonObject user, String imei) {
        // The binding's identityId matches the one set on the user, which ties the box to that
        // account.
        user.addProperty("identityId", "id-" + imei);
        JsonObject box = new JsonObject();
        box.addProperty("id", imei);
        box.addProperty("iotId", "iot-" + imei);
        box.addProperty("productKey", "a1CarBox");
        box.addProperty("deviceName", imei);
        box.addProperty("status", 1);
        box.add("properties", new JsonObject());
        JsonArray bindings = new JsonArray();
        JsonObject binding = new JsonObject();
        binding.addProperty("identityId", "id-" + imei);
        binding.addProperty("owned", 1);
        bindings.add(binding);
        box.add("bindings", bindings);
        store.list("boxes").add(box);
    }

    /** The month's OBD record the box uploaded: distance, fuel and refuels. */
    static void month(JsonObject user, String imei, int year, int month, double km, double oil, int refuels) {
        JsonObject rec = new JsonObject();
        rec.addProperty("obdKey", imei);
        rec.addProperty("userId", user.get("id").getAsString());
        rec.addProperty("staticYear", year);
        rec.addProperty("staticMonth", month);
        rec.addProperty("totalKm", km);
        rec.addProperty("totalOilWear", oil);
        rec.addProperty("addoilTimes", refuels);
        // year * 100 + month grows with every later month because months stay below 100, so the
        // records sort by time.
        rec.addProperty("updateTs", year * 100 + month);
        store.list("obd").add(rec);
    }

    /** The car assistant of the driver, opened from the home tab once it knows the driver's box. */
    static Activity carAssistant() {
        // DRIVER's account was made in start, so this login owns the box seeded there.
        Activity main = AppRun.login(AppRun.toLogin(), DRIVER, "secret1");
        AppRun.click(main, R.id.cl_main_car_service);
        Activity assistant = AppRun.next(main, CarAssistantActivity.class);
        // The statistics screens opened next depend on the box IMEI being saved in shared
        // preferences, so the helper waits for it first.
        until(() -> !SpUtil.getString("box_imei", "").isEmpty());
        return assistant;
    }

    @Test
    public void d2_mileageHistoryAndRanking() {
        Activity assistant = carAssistant();
        AppRun.click(assistant, R.id.cl_car_assistant_mileage);
        Activity mileage = AppRun.next(assistant, TotalMileageActivity.class);
        // Robolectric does not give the window focus on its own, so the call runs the screen's
        // focus handling by hand.
        mileage.onWindowFocusChanged(true);
        RecyclerView rank = mileage.findViewById(R.id.rv_rank_obd_list);
        // Waits until both the ranking and the driver's own figure for this year are shown.
        until(() -> rank.getAdapter().getItemCount() == 2 && "120.5".equals(AppRun.text(mileage, R.id.tv_mileage_current_year)));
        assertEquals("120.5", AppRun.text(mileage, R.id.tv_mileage_current_month));
        // the car with the longer distance first; names masked from the box IMEI
        assertEquals("8674000*****901", ((TextView) row(rank, 0).findViewById(R.id.tv_rank_user_code)).getText().toString());
        assertEquals("900.0km", ((TextView) row(rank, 0).findViewById(R.id.tv_rank_user_data)).getText().toString());
        assertEquals("8674000*****567", ((TextView) row(rank, 1).findViewById(R.id.tv_rank_user_code)).getText().toString());
        assertEquals("150.5km", ((TextView) row(rank, 1).findViewById(R.id.tv_rank_user_data)).getText().toString());

        // The values expected after one step back are last year's total, 10 + 20 = 30.0 km, and
        // its December record of 20.0 km.
        AppRun.click(mileage, R.id.rl_arrow_left_obd);
        until(() -> "30.0".equals(AppRun.text(mileage, R.id.tv_mileage_current_year)));
        assertEquals("20.0", AppRun.text(mileage, R.id.tv_mileage_current_month));
    }

    @Test
    public void d3_fuelAndRefuelStatistics() {
        Activity assistant = carAssistant();
        AppRun.click(assistant, R.id.cl_car_assistant_mileage_gas);
        Activity fuel = AppRun.next(assistant, AvgMileageActivity.class);
        fuel.onWindowFocusChanged(true);
        RecyclerView rank = fuel.findViewById(R.id.rv_rank_obd_list);
        // this month's fuel per 100 km: 9.64 L over 120.5 km
        until(() -> rank.getAdapter().getItemCount() == 2 && "8.0".equals(AppRun.text(fuel, R.id.tv_avg_mileage_current_year)));
        // the thriftier car first: mine, 12.64 L over 150.5 km in all
        assertEquals("8674000*****567", ((TextView) row(rank, 0).findViewById(R.id.tv_rank_user_code)).getText().toString());
        // 12.64 / 150.5 * 100 = 8.398, shown rounded to one decimal as 8.4.
        assertEquals("8.4L/100km", ((TextView) row(rank, 0).findViewById(R.id.tv_rank_user_data)).getText().toString());
        assertEquals("10.0L/100km", ((TextView) row(rank, 1).findViewById(R.id.tv_rank_user_data)).getText().toString());

        AppRun.click(assistant, R.id.rl_refuel_detail);
        Activity refuel = AppRun.next(assistant, ShowRefuelTimesActivity.class);
        // This month's two refuels are the only ones this year, so the month and the year both
        // show 2.
        until(() -> "2".equals(AppRun.text(refuel, R.id.tv_mileage_current_month)));
        assertEquals("2", AppRun.text(refuel, R.id.tv_mileage_current_year));
        AppRun.click(refuel, R.id.rl_arrow_left_obd);
        // Last year has 0 refuels in November and 1 in December, giving 1 for the year and 1 for
        // December.
        until(() -> "1".equals(AppRun.text(refuel, R.id.tv_mileage_current_year)));
        assertEquals("1", AppRun.text(refuel, R.id.tv_mileage_current_month));
        // the year's total though December has no record
        AppRun.click(refuel, R.id.rl_arrow_left_obd);
        // Two years back, the June record's 3 refuels make up the year's total.
        until(() -> "3".equals(AppRun.text(refuel, R.id.tv_mileage_current_year)));
        assertEquals("0", AppRun.text(refuel, R.id.tv_mileage_current_month));
    }

    /** At the next start, when the backend fails the banner and news requests, the home tab shows what it saved. */
    @Test
    public void bannerAndNewsFromTheCacheWhenTheRequestsFail() {
        Activity main = main("13900000004");
        RecyclerView news = main.findViewById(R.id.rv_main_hz_recommend);
        android.support.v4.view.ViewPager banner = main.findViewById(R.id.banner_home_top);
        until(() -> news.getAdapter().getItemCount() == 1 && banner.getAdapter().getCount() == 1);
        // an entry the backend cannot read makes it answer both requests with an error
        store.list("news").add(new JsonPrimitive("unreadable"));
        store.list("ads").add(new JsonPrimitive("unreadable"));
        try {
            // Builds a fresh main activity directly instead of logging in again; with both
            // requests failing, whatever it shows must come from what the first start saved.
            Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView cached = again.findViewById(R.id.rv_main_hz_recommend);
            android.support.v4.view.ViewPager cachedBanner = again.findViewById(R.id.banner_home_top);
            until(() -> cached.getAdapter().getItemCount() == 1 && cachedBanner.getAdapter() != null
                    && cachedBanner.getAdapter().getCount() == 1);
            assertEquals("Winter tyre check", ((TextView) row(cached, 0).findViewById(R.id.tv_recommend_item_title)).getText().toString());
        } finally {
            // Removes the two unreadable entries so later tests get working responses again.
            store.list("news").remove(store.list("news").size() - 1);
            store.list("ads").remove(store.list("ads").size() - 1);
        }
    }
}
