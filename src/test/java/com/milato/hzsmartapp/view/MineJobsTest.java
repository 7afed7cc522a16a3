/*
 * Robolectric tests that seed the shared Store with accounts, follows, topics, a version record
 * and coupons, log in through AppRun, open the mine tab and drive its screens. Each test then
 * checks views, toasts, dialogs or the Store itself. The Store is started once for the class and
 * stopped after it, while AppRun.finish runs after every test. Writes go through the helpers
 * named, follow and version, or straight to the Store, always inside synchronized(sStore). The
 * helpers row and shownList read what the adapters bind.
 */
package com.milato.hzsmartapp.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.support.WxPublicDialog;
import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Store;

import static com.obririx.page.activity.user.AccountJobsTest.loggedIn;
import static com.obririx.page.activity.user.AccountJobsTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A8, A11-A14: the mine tab's jobs, from the app's start against the stand-ins (A1, the start, is StartTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // A12 saves the QR code to the gallery, which decodes the image again
public class MineJobsTest {

    /**
     * Set by startStandIns before any test runs and shared by every test. Each read or write of it
     * in this class locks on this object.
     */
    private static Store sStore;

    @BeforeClass
    public static void startStandIns() throws Exception {
        sStore = AppRun.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() {
        AppRun.stopStandIns();
    }

    /**
     * Only AppRun.finish runs between tests; the Store keeps its data until stopStandIns, so
     * accounts from one test remain, and each test here uses phone numbers no other test here
     * uses.
     */
    @After
    public void stopAppService() {
        AppRun.finish();
    }

    @Test
    public void a8_mineTabShowsCountsAndFans() {
        // The whole JsonObject is kept because topic needs it; for the other accounts only the id
        // is needed.
        JsonObject me = AppRun.account("13800000028", "secret28");
        String idol = named(AppRun.account("13800000038", "x"), "Idol");
        String fan1 = named(AppRun.account("13800000048", "x"), "Fan One");
        String fan2 = named(AppRun.account("13800000058", "x"), "Fan Two");
        String id = named(me, "Me Eight");
        // One followee and two fans, so the mine tab should read 1 under attention and 2 under
        // fans.
        follow(id, idol);
        follow(fan1, id);
        follow(fan2, id);
        synchronized (sStore) {
            // Only the first topic is this user's, so the posts tab further down must list exactly
            // one item; the idol's topic has to be left out.
            CommunityJobsTest.topic(me, "s8", "My own trip", 1000L);
            CommunityJobsTest.topic(user("13800000038"), "s8", "The idol's trip", 2000L);
        }

        Activity main = loggedIn("13800000028", "secret28");
        AppRun.click(main, R.id.cl_bottom_self);
        // Each count view holds the number followed by a newline and then more text, so "2\n"
        // matches a fans count of two.
        AppRun.until(() -> AppRun.text(main, R.id.tv_fans).startsWith("2\n"));
        assertTrue(AppRun.text(main, R.id.tv_attention).startsWith("1\n"));
        assertEquals("Me Eight", AppRun.text(main, R.id.tv_user_name));

        AppRun.click(main, R.id.tv_fans);
        Activity info = opened(main, UserInfoActivity.class);
        // the count opens its own tab, and that tab lists the fans
        RecyclerView list = shownList(info, R.string.fans);
        AppRun.until(() -> list.getAdapter().getItemCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.tv_my_fans_name)).getText().toString());
        }
        // The order in which the adapter binds the fans is not asserted, so the names are sorted
        // (sort(null) uses natural order) before comparing.
        names.sort(null);
        assertEquals(Arrays.asList("Fan One", "Fan Two"), names);

        // the posts count opens the tab of the topics the user created
        AppRun.click(main, R.id.tv_post);
        // A second UserInfoActivity is opened from the same main activity, this time through the
        // posts count.
        Activity posts = opened(main, UserInfoActivity.class);
        RecyclerView mine = shownList(posts, R.string.release);
        AppRun.until(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("My own trip", ((TextView) row(mine, 0).findViewById(R.id.tv_topic_item_content)).getText().toString());
    }

    @Test
    public void a8_theMutualLabelOfAFanUnfollowsThatFan() {
        String id = named(AppRun.account("13800000068", "secret68"), "Me Sixty-eight");
        String fan = named(AppRun.account("13800000078", "x"), "Fan Both Ways");
        // Following both ways makes this fan a mutual follow, which is the case in which the
        // relation label on the row is shown.
        follow(fan, id);
        follow(id, fan);

        Activity main = loggedIn("13800000068", "secret68");
        AppRun.click(main, R.id.cl_bottom_self);
        AppRun.until(() -> AppRun.text(main, R.id.tv_fans).startsWith("1\n"));
        AppRun.click(main, R.id.tv_fans);
        RecyclerView list = shownList(opened(main, UserInfoActivity.class), R.string.fans);
        AppRun.until(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.tv_my_fans_relation).performClick();
        // The toast text is the signal that the unfollow finished; the row is bound only after
        // that.
        AppRun.until(() -> main.getString(R.string.attention_cancel_success).equals(ShadowToast.getTextOfLatestToast()));
        // the fan stays, no longer followed back
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_my_fans_relation).getVisibility());
    }

    @Test
    public void a11_updateCheckComparesTheServersVersionWithTheApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the version code of the installed package so the server version can be set equal
        // to it and then one above it.
        long installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
        // With the server code equal to the app's, the check must only toast that the app is
        // latest and show no alert dialog.
        version(installed);
        AppRun.account("13800000011", "secret11");
        Activity main = loggedIn("13800000011", "secret11");
        AppRun.click(main, R.id.cl_bottom_self);
        AppRun.click(main, R.id.fl_update_version);
        AppRun.until(() -> main.getString(R.string.app_version_latest).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        // One above the installed code, so the same tap must now open an update alert dialog.
        version(installed + 1);
        AppRun.click(main, R.id.fl_update_version);
        AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void a12_linkTheWeChatOfficialAccount() {
        AppRun.account("13800000012", "secret12");
        // Saving the QR code writes to storage, so the permission is granted before the save
        // button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = loggedIn("13800000012", "secret12");
        AppRun.click(main, R.id.cl_bottom_self);
        // not following yet: the account's QR code is shown, and saved
        AppRun.click(main, R.id.iv_wx_public_img);
        AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof WxPublicDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx_public_save_photo).performClick();
        AppRun.idle();
        // The save is checked by the file image_wx.jpg under Config.APP_CACHE having a length
        // greater than zero.
        assertTrue(new File(Config.APP_CACHE, "image_wx.jpg").length() > 0);

        // once the user follows it in WeChat, the tap binds it to this account
        synchronized (sStore) {
            // subscribe set to 1 marks the user as following the account in WeChat; the next tap
            // must move it to 2.
            user("13800000012").addProperty("subscribe", 1);
        }
        AppRun.click(main, R.id.iv_wx_public_img);
        // The bind is checked in the Store, where subscribe changes from 1 to 2.
        AppRun.until(() -> user("13800000012").get("subscribe").getAsInt() == 2);
    }

    @Test
    public void a12_theOfficialAccountShowsBoundOnceBound() {
        AppRun.account("13800000112", "secret112");
        // the user already follows the account in WeChat
        synchronized (sStore) {
            // Set before login, so the first tap on the mine tab already finds the account
            // followed.
            user("13800000112").addProperty("subscribe", 1);
        }
        Activity main = loggedIn("13800000112", "secret112");
        AppRun.click(main, R.id.cl_bottom_self);
        AppRun.click(main, R.id.iv_wx_public_img);
        AppRun.until(() -> user("13800000112").get("subscribe").getAsInt() == 2);
        // A selected image is how the mine tab shows that the account is bound.
        AppRun.until(() -> main.findViewById(R.id.iv_wx_public_img).isSelected());
    }

    @Test
    public void a13_becomeASalerAndShowThePromoCode() {
        AppRun.account("13800000013", "secret13");
        Activity main = loggedIn("13800000013", "secret13");
        AppRun.click(main, R.id.cl_bottom_self);
        AppRun.click(main, R.id.tv_regisst_become_salers);
        Activity become = opened(main, BecomeHZSalersActivity.class);
        ((EditText) become.findViewById(R.id.et_become_hzsalers_name)).setText("Sal Thirteen");
        ((EditText) become.findViewById(R.id.et_become_hzsalers_companyname)).setText("Shop 13");
        ((EditText) become.findViewById(R.id.et_become_hzsalers_phonenum)).setText("13900000013");
        // Requests a code for the phone typed above, and waits for the success toast before
        // reading the Store.
        AppRun.click(become, R.id.et_become_hzsalers_phonenum_send);
        AppRun.until(() -> become.getString(R.string.get_auth_code_success).equals(ShadowToast.getTextOfLatestToast()));
        String code;
        synchronized (sStore) {
            // The code is read from the sms object, keyed by the phone number the request was made
            // for.
            code = sStore.object("sms").getAsJsonObject("13900000013").get("code").getAsString();
        }
        ((EditText) become.findViewById(R.id.et_become_hzsalers_verfycode)).setText(code);
        AppRun.click(become, R.id.tv_become_hzsalers_submit);
        Activity show = opened(become, ShowSalerCodeActivity.class);
        String promotionCode;
        synchronized (sStore) {
            // The last entry of salers is taken as the one this submit added.
            JsonObject saler = sStore.list("salers").get(sStore.list("salers").size() - 1).getAsJsonObject();
            assertEquals("13900000013", saler.get("mobile").getAsString());
            promotionCode = saler.get("promotionCode").getAsString();
        }
        // The promotion code shown on the new screen must equal the one the Store holds for that
        // saler.
        assertEquals(promotionCode, AppRun.text(show, R.id.tv_show_saler_code));
    }

    @Test
    public void a13_aNumberTypedWithSpacesRegisters() {
        AppRun.account("13800000033", "secret33");
        Activity main = loggedIn("13800000033", "secret33");
        AppRun.click(main, R.id.cl_bottom_self);
        AppRun.click(main, R.id.tv_regisst_become_salers);
        Activity become = opened(main, BecomeHZSalersActivity.class);
        ((EditText) become.findViewById(R.id.et_become_hzsalers_name)).setText("Sal Thirty-three");
        ((EditText) become.findViewById(R.id.et_become_hzsalers_phonenum)).setText("139 0000 0033");
        // The phone is typed as "139 0000 0033", yet the sms entry and the saler's mobile below
        // are both keyed by "13900000033" without spaces.
        AppRun.click(become, R.id.et_become_hzsalers_phonenum_send);
        AppRun.until(() -> become.getString(R.string.get_auth_code_success).equals(ShadowToast.getTextOfLatestToast()));
        String code;
        synchronized (sStore) {
            code = sStore.object("sms").getAsJsonObject("13900000033").get("code").getAsString();
        }
        ((EditText) become.findViewById(R.id.et_become_hzsalers_verfycode)).setText(code);
        AppRun.click(become, R.id.tv_become_hzsalers_submit);
        opened(become, ShowSalerCodeActivity.class);
        synchronized (sStore) {
            JsonObject saler = sStore.list("salers").get(sStore.list("salers").size() - 1).getAsJsonObject();
            assertEquals("13900000033", saler.get("mobile").getAsString());
        }
    }

    @Test
    public void a14_aCouponRedeemsOnce() {
        String id = AppRun.account("13800000014", "secret14").get("id").getAsString();
        synchronized (sStore) {
            // one valid to 2097, one that ran out in 2020
            for (String end : new String[]{"2097-12-31T23:59:59.000+0000", "2020-12-31T23:59:59.000+0000"}) {
                JsonObject coupon = new JsonObject();
                // Ids come from the year of the end date: "c14-2097" for the valid coupon and
                // "c14-2020" for the expired one.
                coupon.addProperty("id", "c14-" + end.substring(0, 4));
                coupon.addProperty("userId", id);
                coupon.addProperty("description", "Ten off");
                coupon.addProperty("faceValue", 10);
                coupon.addProperty("usedState", 0);
                coupon.addProperty("validDateStart", "2020-01-01T00:00:00.000+0000");
                coupon.addProperty("validDateEnd", end);
                sStore.list("coupons").add(coupon);
            }
        }
        Activity main = loggedIn("13800000014", "secret14");
        AppRun.click(main, R.id.cl_bottom_self);
        AppRun.click(main, R.id.tv_coupon);
        Activity bag = opened(main, MyCardBagActivity.class);
        bag.onWindowFocusChanged(true);
        RecyclerView list = bag.findViewById(R.id.rv_my_card_bag_list);
        // Both coupons are listed, the expired one included.
        AppRun.until(() -> list.getAdapter().getItemCount() == 2);
        // the valid one can be used and is not about to run out; the expired one can't be used
        View valid = row(list, 0);
        assertTrue(valid.findViewById(R.id.tv_my_card_item_use).isClickable());
        // The tip view is GONE because the valid coupon ends in 2097 and is not close to its end.
        assertEquals(View.GONE, valid.findViewById(R.id.tv_my_card_item_tip).getVisibility());
        assertFalse(row(list, 1).findViewById(R.id.tv_my_card_item_use).isClickable());
        valid.findViewById(R.id.tv_my_card_item_use).performClick();
        // The confirm button is found in the popup window the use button opened.
        View sure = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_my_card_bag_deuct_sure);
        sure.performClick();
        AppRun.until(() -> bag.getString(R.string.use_coupon_tip1).equals(ShadowToast.getTextOfLatestToast()));
        synchronized (sStore) {
            // get(0) is the 2097 coupon, as long as the list held no coupons before this test;
            // usedState goes from 0 to 1.
            assertEquals(1, sStore.list("coupons").get(0).getAsJsonObject().get("usedState").getAsInt());
        }
        // Tapping the same confirm a second time must give the second tip, so a coupon redeems
        // only once.
        sure.performClick();
        AppRun.until(() -> bag.getString(R.string.use_coupon_tip2).equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    private static String named(JsonObject user, String nickName) {
        // Sets nickName on the user's JsonObject in place, under the lock, and returns the user's
        // id for use with follow.
        synchronized (sStore) {
            user.addProperty("nickName", nickName);
            return user.get("id").getAsString();
        }
    }

    /**
     * Scans users in order, skips entries with no phone, and returns the first entry whose phone
     * matches, or null if none does.
     */
    private static JsonObject user(String phone) {
        synchronized (sStore) {
            for (JsonElement e : sStore.list("users")) {
                if (e.getAsJsonObject().has("phone") && phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    /**
     * userId is the follower and friendId the one followed: follow(id, idol) adds to the user's
     * attention count, and follow(fan1, id) adds to the fans count.
     */
    private static void follow(String userId, String friendId) {
        synchronized (sStore) {
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", userId);
            follow.addProperty("friendId", friendId);
            sStore.list("follows").add(follow);
        }
    }

    /**
     * Replaces versions.app, setting both code and webcode to the same number; a second call
     * overwrites the first.
     */
    private static void version(long code) {
        synchronized (sStore) {
            JsonObject app = new JsonObject();
            app.addProperty("code", code);
            app.addProperty("webcode", code);
            sStore.object("versions").add("app", app);
        }
    }

    /** The row the list shows at that position, as the project's adapter binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // Each call makes a new holder and binds it at that position, so the view it returns
        // reflects the adapter's data at that moment and is not one of the rows on screen.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The list of the tab the profile screen shows, which must bear that title. */
    private static RecyclerView shownList(Activity info, int title) {
        ViewPager pager = info.findViewById(R.id.vp_myinfo_page);
        // Fails early on the title if the tapped count opened a tab other than the one expected.
        assertEquals(info.getString(title), pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The fragment's view must already exist, since getView is used without a null check.
        return page.getView().findViewById(R.id.rv_myinfo_list);
    }
}
