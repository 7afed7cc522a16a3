/*
 * Drives the app's account screens end to end under Robolectric. Each test walks from the login
 * screen through real activities, fragments and dialogs, then checks what the UI shows and what
 * the shared Store recorded. AppRun creates the Store once for the class, and AppRun.finish runs
 * after each test. The Store's contents are seeded and read only inside synchronized(sStore)
 * blocks. Helpers type into fields, click and idle the looper, wait for toasts or started
 * activities, and look up users and SMS codes in the Store. Some tests read private fields or
 * build activities directly to check rules the UI alone can't expose.
 */
package com.obririx.page.activity.user;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obririx.AppRun;
import com.obririx.entity.CarInfoSettingActivity;
import com.obririx.hzboxbeta.R;
import com.obririx.hzboxbeta.wxapi.WXEntryActivity;
import com.obririx.page.fragment.login.RegisterFragment;
import com.obririx.page.widget.adapter.CarManagerAdapter;
import com.obririx.page.widget.MultiFunctionEditText;
import com.obririx.entity.UserEntity;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.sharepreference.SpUtil;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.view.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.TimerTask;

import standin.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A2-A7, A9, A10: account jobs from the app's start, against the backend stand-in; the SMS code, password and login-type rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Backend data shared by every test in the class; assigned once in startStandIns and read
     * under its own monitor.
     */
    private static Store sStore;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // JUnit runs this once per class, so one Store serves all tests; each test uses its own
        // phone numbers and open ids.
        sStore = AppRun.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() {
        AppRun.stopStandIns();
    }

    @After
    public void stopAppService() {
        // JUnit runs this after every test, including failed ones.
        AppRun.finish();
    }

    @Test
    public void a2_logInWithPhoneAndPassword() {
        // The account exists before any login; the wrong password below must give the
        // password_error toast and start no activity.
        AppRun.account("13800000002", "secret2");
        Activity login = AppRun.toLogin();
        type(login, R.id.edit_text_phone, "13800000002");
        type(login, R.id.edit_text_password, "secret9");
        AppRun.click(login, R.id.tv_login);
        toasted(login, R.string.password_error);
        assertNull(shadowOf(login).peekNextStartedActivity());

        // A second try with the right password on the same login screen must reach MainActivity.
        Activity main = AppRun.login(login, "13800000002", "secret2");
        assertEquals(MainActivity.class, main.getClass());
        // The backend records how the user logged in; for a phone login that is "phone".
        assertEquals("phone", user("13800000002").get("loginType").getAsString());
        // the account check of the first start (AppService, bound by the login screen) neither warns nor logs out
        assertFalse(ShadowToast.showedToast(main.getString(R.string.user_account_expired_other)));
        assertEquals("13800000002", UserInfoHelper.getLoginUserInfo().getPhone());
    }

    @Test
    public void a3_logInWithWeChat() {
        // Seeds the profile the backend returns for the next WeChat login.
        synchronized (sStore) {
            sStore.object("wechat").addProperty("openid", "wx-3");
            sStore.object("wechat").addProperty("nickname", "Wei Three");
            sStore.object("wechat").addProperty("headimgurl", "http://wx.example/3.png");
        }
        Activity login = AppRun.toLogin();
        AppRun.click(login, R.id.tv_login_by_wechat);
        // the WeChat app answers the app's request as it does when the user agrees
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-3";
        Bundle answer = new Bundle();
        // toBundle writes the response fields into the bundle; the token key is added beside them,
        // and the SDK sends both.
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.content = "weixin://sendresp?appid=WECHAT_APP_ID";
        args.bundle = answer;
        // send targets the app's own package, so the app's WeChat entry activity is started with
        // this response.
        MMessageActV2.send(login, args);
        // AppRun.next takes that started entry activity so it handles the code.
        AppRun.next(login, WXEntryActivity.class);

        Activity main = opened(login, MainActivity.class);
        // The user is found by wechatOpenId, since it was created from the seeded openid and has
        // no phone.
        JsonObject user = user("wechatOpenId", "wx-3");
        assertEquals("wechat", user.get("loginType").getAsString());
        AppRun.click(main, R.id.cl_bottom_self);
        // The profile tab shows the nickname from the seeded WeChat profile.
        assertEquals("Wei Three", AppRun.text(main, R.id.tv_user_name));
    }

    @Test
    public void a4_logInWithTaobao() {
        synchronized (sStore) {
            // Seeds the profile the backend returns for the tv_login_by_taobao login.
            sStore.object("taobao").addProperty("openId", "tb-4");
            sStore.object("taobao").addProperty("nick", "Tao Four");
        }
        Activity login = AppRun.toLogin();
        AppRun.click(login, R.id.tv_login_by_taobao);
        // Unlike the WeChat test, no answer from another app is simulated; the tap alone must lead
        // to MainActivity.
        Activity main = opened(login, MainActivity.class);
        // The backend names this login type "ali".
        assertEquals("ali", user("aliOpenId", "tb-4").get("loginType").getAsString());
        AppRun.click(main, R.id.cl_bottom_self);
        assertEquals("Tao Four", AppRun.text(main, R.id.tv_user_name));
    }

    @Test
    public void a5_registerWithSmsCode() {
        Activity login = AppRun.toLogin();
        // registerTab selects the second tab and returns the register fragment's view, so the ids
        // below resolve inside that fragment.
        View register = registerTab(login);
        type(register, R.id.edit_text_phone, "13800000005");
        click(register, R.id.tv_get_auth_code);
        toasted(login, R.string.get_auth_code_success);
        // sms reads the code the backend stored for this number when tv_get_auth_code was tapped.
        type(register, R.id.edit_text_auth_code, sms("13800000005"));
        type(register, R.id.edit_text_password, "secret5");
        click(register, R.id.tv_register);
        opened(login, RegisterSuccessActivity.class);
        // The backend holds the md5 of the password, not the password itself.
        assertEquals(ConstantsUtils.md5Encrypt("secret5"), user("13800000005").get("password").getAsString());

        // The new account must then log in with the same password.
        assertEquals(MainActivity.class, AppRun.login(login, "13800000005", "secret5").getClass());
    }

    @Test
    public void a6_resetAForgottenPassword() {
        AppRun.account("13800000006", "secret6");
        Activity login = AppRun.toLogin();
        AppRun.click(login, R.id.tv_forget_password);
        // The forget-password screen is started from the login screen and taken over by
        // AppRun.next.
        Activity forget = AppRun.next(login, ForgetPasswordActivity.class);
        type(forget, R.id.edit_text_phone, "13800000006");
        AppRun.click(forget, R.id.tv_get_auth_code);
        toasted(forget, R.string.get_auth_code_success);
        type(forget, R.id.edit_text_auth_code, sms("13800000006"));
        type(forget, R.id.edit_text_password, "renewed6");
        type(forget, R.id.edit_text_confirm_password, "renewed6");
        AppRun.click(forget, R.id.tv_submit);
        // The screen finishing is the sign of success; no toast is checked here.
        AppRun.until(forget::isFinishing);

        // Only the new password is tried; it must reach MainActivity.
        assertEquals(MainActivity.class, AppRun.login(login, "13800000006", "renewed6").getClass());
    }

    @Test
    public void a7_editProfileAndLogOut() throws Exception {
        // a Taobao user has no phone and no password yet
        synchronized (sStore) {
            sStore.object("taobao").addProperty("openId", "tb-7");
            sStore.object("taobao").addProperty("nick", "taobao7");
        }
        Activity login = AppRun.toLogin();
        AppRun.click(login, R.id.tv_login_by_taobao);
        Activity main = opened(login, MainActivity.class);
        AppRun.click(main, R.id.cl_bottom_self);
        AppRun.click(main, R.id.view_edit);
        // The settings screen stays alive under the bind screen, so its views can be read after
        // the bind screen returns.
        Activity settings = AppRun.next(main, UserSettingActivity.class);

        AppRun.click(settings, R.id.fl_bind_phone);
        Activity bind = AppRun.next(settings, BindPhoneActivity.class);
        type(bind, R.id.edit_text_phone, "13800000017");
        AppRun.click(bind, R.id.tv_get_auth_code);
        toasted(bind, R.string.get_auth_code_success);
        type(bind, R.id.edit_text_auth_code, sms("13800000017"));
        AppRun.click(bind, R.id.tv_submit);
        // Success shows as the bound number on the settings screen.
        AppRun.until(() -> "13800000017".equals(AppRun.text(settings, R.id.tv_bind_phone)));

        AppRun.click(settings, R.id.tv_change_password);
        // The dialog's root view is reached through its submit button; each dialog below is found
        // the same way.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).getRootView();
        ((EditText) dialog.findViewById(R.id.ed_change_password)).setText("secret7");
        ((EditText) dialog.findViewById(R.id.ed_confirm_password)).setText("secret7");
        // click also idles the looper so the dialog's request runs before the toast check.
        click(dialog, R.id.tv_submit);
        toasted(settings, R.string.change_success);

        AppRun.click(settings, R.id.fl_nick_name);
        // The nickname dialog's input has the id ed_change_fm_freq.
        dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).getRootView();
        ((EditText) dialog.findViewById(R.id.ed_change_fm_freq)).setText("Seven");
        click(dialog, R.id.tv_submit);
        // Waits until the settings screen shows the new nickname.
        AppRun.until(() -> "Seven".equals(AppRun.text(settings, R.id.tv_nick_name)));

        // the album and the crop tool answer as the phone's own apps would
        AppRun.click(settings, R.id.iv_user_avatar);
        // The first start for a result is the album pick.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        // Removes the same start from the plain started-activity queue, so later checks of the
        // next started activity don't see it.
        shadowOf(settings).getNextStartedActivity();
        // The album answers with a content Uri for a picked image.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The app then starts the crop tool for a result, and its start is removed from the plain
        // queue the same way.
        ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        shadowOf(settings).getNextStartedActivity();
        byte[] picture = "picture of seven".getBytes(StandardCharsets.UTF_8);
        // Writes the picture to the file named by the crop intent's EXTRA_OUTPUT Uri, where the
        // app reads the cropped image.
        Files.write(Paths.get(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), picture);
        shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // A confirm dialog appears after cropping, and its tv_positive button must be clicked
        // before the upload.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).getRootView(), R.id.tv_positive);
        // The user is now found by the newly bound phone, and the upload ends when the backend
        // stores an avatarUrl starting "avatar/".
        AppRun.until(() -> user("13800000017").get("avatarUrl").getAsString().startsWith("avatar/"));
        synchronized (sStore) {
            // The Store's files object maps that avatarUrl to the uploaded bytes in Base64, which
            // must equal the picture.
            assertArrayEquals(picture, Base64.getDecoder().decode(
                    sStore.object("files").get(user("13800000017").get("avatarUrl").getAsString()).getAsString()));
        }

        AppRun.click(settings, R.id.tv_logout);
        // Logging out must start the login screen.
        login = opened(settings, LoginActivity.class);
        // Logging in with the bound phone and the password set above proves that the binding and
        // the new password were kept.
        main = AppRun.login(login, "13800000017", "secret7");
        AppRun.click(main, R.id.cl_bottom_self);
        // The nickname set above must survive the new login.
        assertEquals("Seven", AppRun.text(main, R.id.tv_user_name));
    }

    @Test
    public void a9_sendFeedbackAndUploadTheDvrLog() throws Exception {
        // The user id returned by AppRun.account also names the DVR log file below.
        String userId = AppRun.account("13800000090", "secret90").get("id").getAsString();
        Activity main = loggedIn("13800000090", "secret90");
        AppRun.click(main, R.id.cl_bottom_self);
        AppRun.click(main, R.id.tv_feedback);
        Activity feedback = opened(main, FeedbackActivity.class);
        type(feedback, R.id.edit_text_msg, "The screen flickers");
        type(feedback, R.id.edit_text_contact, "ninety@example.com");
        AppRun.click(feedback, R.id.tv_post_question);
        toasted(feedback, R.string.post_success);
        synchronized (sStore) {
            // Takes the first feedback entry, so this must be the only feedback sent before it.
            JsonObject sent = sStore.list("feedback").get(0).getAsJsonObject();
            assertEquals("The screen flickers", sent.get("content").getAsString());
            assertEquals("ninety@example.com", sent.get("email").getAsString());
            // identityId is compared as a JsonElement, so its JSON type must match as well as its
            // value.
            assertEquals(user("13800000090").get("identityId"), sent.get("identityId"));
        }

        // on the DVR's Wi-Fi the log is pulled from it; back on the Internet it goes up to OSS
        JsonObject dvr;
        synchronized (sStore) {
            // The first DVR in the Store gives both the Wi-Fi gateway address and the folder of
            // its files.
            dvr = sStore.list("dvrs").get(0).getAsJsonObject();
        }
        // A gateway equal to the DVR's ip means the phone is on the DVR's Wi-Fi.
        joinWifi(dvr.get("ip").getAsString());
        AppRun.click(main, R.id.tv_feedback);
        feedback = opened(main, FeedbackActivity.class);
        AppRun.click(feedback, R.id.tv_get_dvr_log_btn);
        // The pulled log is saved locally under a name built from the user id.
        File log = new File(Config.PATH_DVR_LOG, "Android-UID-" + userId + "-sys.log");
        AppRun.until(log::exists);
        // A gateway other than the DVR's ip means the phone is back on another network, where the
        // upload happens.
        joinWifi("192.168.0.1");
        // The DVR's own copy of the log, used to check the uploaded bytes.
        byte[] sysLog = Files.readAllBytes(Paths.get(dvr.get("files").getAsString(), "SysDiagnos/F/sys.log"));
        // An uploaded file matches when its key ends with the local file's name and its Base64
        // value decodes to the DVR's bytes.
        AppRun.until(() -> {
            synchronized (sStore) {
                for (Map.Entry<String, JsonElement> e : sStore.object("files").entrySet()) {
                    if (e.getKey().endsWith(log.getName())
                            && Arrays.equals(sysLog, Base64.getDecoder().decode(e.getValue().getAsString()))) {
                        return true;
                    }
                }
            }
            return false;
        });
        // The local copy must be deleted once it is uploaded.
        AppRun.until(() -> !log.exists());
    }

    @Test
    public void a10_editMyCarsPlateAndBrand() {
        String userId = AppRun.account("13800000100", "secret100").get("id").getAsString();
        Activity main = loggedIn("13800000100", "secret100");
        // a box bound to this account, in the cloud and on the backend, with its car
        synchronized (sStore) {
            // The box's binding and user entries carry the user's identityId, so the backend
            // treats the box as owned by this user.
            String identityId = user("13800000100").get("identityId").getAsString();
            JsonObject box = new JsonObject();
            box.addProperty("id", "b100");
            box.addProperty("iotId", "iot-100");
            box.addProperty("productKey", "a1CarBox");
            box.addProperty("deviceName", "HZ0100");
            box.addProperty("status", 1);
            box.add("properties", new JsonObject());
            box.add("bindings", new JsonArray());
            box.add("users", new JsonArray());
            JsonObject binding = new JsonObject();
            binding.addProperty("identityId", identityId);
            // owned set to 1 marks the user as the box's owner in the bindings list.
            binding.addProperty("owned", 1);
            box.getAsJsonArray("bindings").add(binding);
            binding = new JsonObject();
            binding.addProperty("userKeyid", userId);
            binding.addProperty("identityId", identityId);
            // isAdmin set to 1 marks the user as the box's admin in the users list.
            binding.addProperty("isAdmin", 1);
            box.getAsJsonArray("users").add(binding);
            sStore.list("boxes").add(box);
            JsonObject car = new JsonObject();
            car.addProperty("id", "car100");
            // The car points at the box through boxKeyid.
            car.addProperty("boxKeyid", "b100");
            car.addProperty("carNumber", "京A10001");
            car.addProperty("carVin", "LSVAM4187C2184847");
            sStore.list("cars").add(car);
        }
        AppRun.click(main, R.id.cl_bottom_self);
        AppRun.click(main, R.id.fl_car_list);
        Activity cars = opened(main, CarManagerActivity.class);
        RecyclerView list = cars.findViewById(R.id.rv_content);
        // carRow returns an empty string until the list has data, so the wait can poll without
        // throwing.
        AppRun.until(() -> carRow(list).contains("京A10001"));
        // Opens the first car's detail screen.
        row(list).findViewById(R.id.ll_car_info_full).performClick();
        Activity car = opened(cars, CarInfoSettingActivity.class);

        AppRun.click(car, R.id.fl_car_number);
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).getRootView();
        ((EditText) dialog.findViewById(R.id.ed_change_fm_freq)).setText("京B20002");
        click(dialog, R.id.tv_submit);
        AppRun.click(car, R.id.fl_engine_number);
        dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).getRootView();
        ((EditText) dialog.findViewById(R.id.ed_change_fm_freq)).setText("M27495012");
        click(dialog, R.id.tv_submit);
        // Waits for the engine number on screen, which also shows that both dialogs were handled
        // in order.
        AppRun.until(() -> "M27495012".equals(AppRun.text(car, R.id.tv_engine_number)));
        AppRun.click(car, R.id.fl_brand_and_model);
        // The brand and model screen opens on top of the car screen.
        Activity brand = opened(car, CarBrandModelSetActivity.class);
        ((EditText) brand.findViewById(R.id.et_car_brand)).setText("Brand B");
        ((EditText) brand.findViewById(R.id.et_car_series)).setText("Series B2");
        // Saving the brand returns its values to the car screen, which saves all the edits with
        // tv_save.
        AppRun.click(brand, R.id.tv_save);
        AppRun.click(car, R.id.tv_save);
        // The car screen finishing marks the end of the save.
        AppRun.until(car::isFinishing);

        // The list screen must show the new plate once the car screen is done.
        assertTrue(carRow(list).contains("京B20002"));
        // The list row shows the brand and series joined by "-".
        assertEquals("Brand B-Series B2", ((TextView) row(list).findViewById(R.id.tv_car_info)).getText().toString());
        synchronized (sStore) {
            // The last car in the Store's list is taken as the saved one.
            JsonObject saved = sStore.list("cars").get(sStore.list("cars").size() - 1).getAsJsonObject();
            assertEquals("京B20002", saved.get("carNumber").getAsString());
            assertEquals("Brand B", saved.get("carBrand").getAsString());
            assertEquals("M27495012", saved.get("carEngineNumber").getAsString());
        }
    }

    /** The SMS code is checked on the phone: it must be the one sent to this number, and it lasts five minutes. */
    @Test
    public void smsCodeMustMatchItsPhoneAndLastsFiveMinutes() throws Exception {
        Activity login = AppRun.toLogin();
        View register = registerTab(login);
        type(register, R.id.edit_text_phone, "13800000008");
        click(register, R.id.tv_get_auth_code);
        toasted(login, R.string.get_auth_code_success);
        // The code the backend stored for the first number.
        String code = sms("13800000008");
        // The code is reused with a different number, so it doesn't match the number it was sent
        // to and gives auth_code_fail.
        type(register, R.id.edit_text_phone, "13800000009");
        type(register, R.id.edit_text_auth_code, code);
        type(register, R.id.edit_text_password, "secret8");
        click(register, R.id.tv_register);
        toasted(login, R.string.auth_code_fail);

        type(register, R.id.edit_text_phone, "13800000008");
        // Moves the first character to the end and adds "1", so the code differs and is one
        // character longer; for example "1234" becomes "23411".
        type(register, R.id.edit_text_auth_code, code.substring(1) + code.charAt(0) + "1");
        type(register, R.id.edit_text_password, "secret8");
        click(register, R.id.tv_register);
        toasted(login, R.string.wrong_auth_code);

        // five minutes on, the fragment's timer ends the code
        Field expiry = RegisterFragment.class.getDeclaredField("timerTask");
        // timerTask is private in RegisterFragment, so it is read by reflection.
        expiry.setAccessible(true);
        TimerTask task = (TimerTask) expiry.get(registerFragment(login));
        // For a task scheduled once, scheduledExecutionTime is the time it will run, so the
        // difference is the time left.
        long left = task.scheduledExecutionTime() - System.currentTimeMillis();
        // 300000 ms is five minutes; the lower bound leaves 10 s for the test's own steps.
        assertTrue(left > 290000 && left <= 300000);
        // Runs the task at once rather than waiting five minutes, so the right code has ended when
        // it is tried.
        task.run();
        type(register, R.id.edit_text_auth_code, code);
        click(register, R.id.tv_register);
        toasted(login, R.string.auth_code_failure);
        // No failed attempt may have created the account.
        assertNull(user("13800000008"));
    }

    /** Changing the password asks for the old one, compared as md5 with the one the app holds. */
    @Test
    public void passwordChangeChecksTheOldPasswordsMd5() {
        AppRun.account("13800000010", "secret10");
        Activity main = loggedIn("13800000010", "secret10");
        AppRun.click(main, R.id.cl_bottom_self);
        AppRun.click(main, R.id.view_edit);
        Activity settings = AppRun.next(main, UserSettingActivity.class);
        AppRun.click(settings, R.id.tv_change_password);
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).getRootView();
        // A wrong old password must give password_fail.
        changePassword(dialog, "secret11", "new10", "new10");
        toasted(settings, R.string.password_fail);
        // A confirm field that differs from the new password must give password_inconformity.
        changePassword(dialog, "secret10", "new10", "new11");
        toasted(settings, R.string.password_inconformity);
        // Neither failure may change the stored password.
        assertEquals(ConstantsUtils.md5Encrypt("secret10"), user("13800000010").get("password").getAsString());

        // The same dialog is reused, so it stays open after each failed submit.
        changePassword(dialog, "secret10", "new10", "new10");
        toasted(settings, R.string.change_success);
        assertEquals(ConstantsUtils.md5Encrypt("new10"), user("13800000010").get("password").getAsString());
    }

    /** Logging out follows the login type of the session; a type the app doesn't know leaves the user logged in. */
    @Test
    public void logoutFollowsTheLoginType() {
        // A saved user with an id and nickname only, so the screen opens as logged in.
        UserEntity saved = new Gson().fromJson("{\"id\":\"77\",\"nickName\":\"Seventy\"}", UserEntity.class);
        // "qq" is the type the app doesn't know; the other three must log out.
        for (String type : new String[]{"phone", "wechat", "ali", "qq"}) {
            // Saved again each time because a successful logout in the previous round clears it.
            UserInfoHelper.saveUserInfo(saved);
            SpUtil.putString("login_type", type);
            // Built directly, skipping the login screen, so only the saved user and login_type
            // decide the logout.
            Activity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
            // as a user sees the screen before tapping: the avatar it asks for as it opens has come
            AppRun.answered();
            AppRun.click(settings, R.id.tv_logout);
            // The next started activity is null when the logout does nothing.
            Intent next = shadowOf(settings).getNextStartedActivity();
            if (type.equals("qq")) {
                assertNull(next);
                assertTrue(UserInfoHelper.isLogin());
            } else {
                assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
                assertFalse(UserInfoHelper.isLogin());
            }
            // Destroys this round's settings screen before the next round builds its own.
            destroy(settings);
        }
    }

    // ---- helpers ----

    /** The phone joins the Wi-Fi whose gateway is that address, and the system tells the app its network changed. */
    private static void joinWifi(String gateway) {
        // The address is split into its four decimal octets.
        String[] ip = gateway.split("\\.");
        DhcpInfo dhcp = new DhcpInfo();
        // Builds the int from the last octet down, so the first octet ends in the lowest byte;
        // octets 1, 2, 3 and 4 give 0x04030201.
        for (int i = 3; i >= 0; i--) {
            dhcp.gateway = (dhcp.gateway << 8) | Integer.parseInt(ip[i]);
        }
        Application app = RuntimeEnvironment.getApplication();
        // Sets the DhcpInfo the WifiManager reports, which is where the app can read the gateway.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // The connectivity broadcast tells the app the network changed, and idling lets its
        // receivers run.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.idle();
    }

    /** The first row of the car list, as the project's adapter binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list) {
        // The row is built by the adapter itself rather than taken from the RecyclerView's
        // children, so it works even if the list was never laid out.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        // Binds position 0, so an empty adapter would fail here; carRow checks for that first.
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String carRow(RecyclerView list) {
        // An empty list gives an empty string, so callers can poll with contains without an
        // exception.
        if (((CarManagerAdapter) list.getAdapter()).getData().isEmpty()) {
            return "";
        }
        TextView number = row(list).findViewById(R.id.tv_car_number);
        // A row without tv_car_number also gives an empty string.
        return number == null ? "" : number.getText().toString();
    }

    /**
     * Fills the dialog's three fields and submits it; the old password goes in the field with id
     * ed_change_ssid_name.
     */
    private static void changePassword(View dialog, String old, String password, String confirm) {
        ((EditText) dialog.findViewById(R.id.ed_change_ssid_name)).setText(old);
        ((EditText) dialog.findViewById(R.id.ed_change_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.ed_confirm_password)).setText(confirm);
        click(dialog, R.id.tv_submit);
    }

    private static String sms(String phone) {
        synchronized (sStore) {
            JsonObject sms = sStore.object("sms").getAsJsonObject(phone);
            // Gives null when no code was stored for that phone.
            return sms == null ? null : sms.get("code").getAsString();
        }
    }

    private static JsonObject user(String phone) {
        // Looks the user up by its phone field.
        return user("phone", phone);
    }

    /**
     * Returns the first user in the Store whose field equals the value as a string, or null when
     * none matches.
     */
    private static JsonObject user(String field, String value) {
        synchronized (sStore) {
            for (JsonElement e : sStore.list("users")) {
                // Users without the field are skipped, so a user with no phone is never matched by
                // phone.
                if (e.getAsJsonObject().has(field) && value.equals(e.getAsJsonObject().get(field).getAsString())) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    private static View registerTab(Activity login) {
        ((TabLayout) login.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idling lets the tab change attach the register fragment before its view is read.
        AppRun.idle();
        return registerFragment(login).getView();
    }

    private static Fragment registerFragment(Activity login) {
        for (Fragment f : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (f instanceof RegisterFragment) {
                return f;
            }
        }
        // Fails the test when the login screen has no register fragment.
        throw new AssertionError("no register tab");
    }

    private static void toasted(Activity activity, int text) {
        // Only the latest toast is compared, so waiting for a text that is already the latest
        // toast returns at once.
        AppRun.until(() -> activity.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity that {@code from} starts, once it has; {@code from} is gone if it finished, as on a phone. */
    public static <T extends Activity> T opened(Activity from, Class<T> activity) {
        // Waits until the activity has started another one, then AppRun.next takes it over.
        AppRun.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.next(from, activity);
    }

    /** Logs in from the app's start and returns the main screen. */
    public static Activity loggedIn(String phone, String password) {
        // Starts from the app's start, so any earlier screen is left behind.
        Activity login = AppRun.toLogin();
        return AppRun.login(login, phone, password);
    }

    /** The activity is destroyed, as the system does with one that finished or that the user left. */
    private static void destroy(Activity activity) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Calls the lifecycle steps in the order the system uses: pause, then stop, then destroy.
        system.callActivityOnPause(activity);
        system.callActivityOnStop(activity);
        system.callActivityOnDestroy(activity);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling lets the main looper run the work the click posted before the next step.
        AppRun.idle();
    }

    private static void type(Activity activity, int id, String text) {
        // Searches the whole window, so ids in any fragment of the activity are found.
        type(activity.getWindow().getDecorView(), id, text);
    }

    private static void type(View root, int id, String text) {
        View view = root.findViewById(id);
        // MultiFunctionEditText is checked first and set through its own setText; any other view
        // must be an EditText, or the cast throws ClassCastException.
        if (view instanceof MultiFunctionEditText) {
            ((MultiFunctionEditText) view).setText(text);
        } else {
            ((EditText) view).setText(text);
        }
    }
}
