package com.milato.hzsmartapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;
import com.synedex.ecarvideocall.call.Bean.YiCheAnUserBean;
import com.synedex.ecarvideocall.call.activity.CheckActivity;
import com.synedex.ecarvideocall.call.activity.PeccanyInquiryActivity;
import com.synedex.ecarvideocall.call.activity.RescueLiveActivity;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.zego.zegoavkit2.ZegoAVKitJNI;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * F1–F5, the rescue calls, from the launcher through the SOS help page, against the call service's stand-ins (its
 * HTTP forms and its agent side on Socket.IO) and the Zego engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RescueCallJobsTest {
    private final ZegoAVKitJNI mEngine = ZegoAVKitJNI.getInstance();

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppRun.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() {
        AppRun.stopStandIns();
    }

    @Test
    public void f1_sosHelpTellsToRegisterThenRegistersAndRenews() {
        ActivityController<SOSHelpActivity> page = sosHelp("13800000001", "861000000000001");
        SOSHelpActivity sos = page.get();
        AppRun.until(() -> sos.findViewById(R.id.ll_soshelp_card_vip).getVisibility() == View.VISIBLE);
        assertEquals(sos.getString(R.string.sos_device_unregist), ShadowToast.getTextOfLatestToast());

        AppRun.click(sos, R.id.tv_soshelp_card_regist);
        Activity register = AppRun.next(sos, SOSRegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_input_phone_num)).setText("13800000001");
        ((EditText) register.findViewById(R.id.et_input_car_series)).setText("Sedan");
        AppRun.click(register, R.id.tv_sosregister_submit);
        AppRun.until(() -> sos.getString(R.string.register_success).equals(ShadowToast.getTextOfLatestToast()));
        register.finish();
        page.pause().resume();
        AppRun.until(() -> member("861000000000001") != null);
        assertEquals(validUntil(), member("861000000000001").getServiceValidity());
        assertEquals("Sedan", device("861000000000001").get("carCode").getAsString());

        AppRun.click(sos, R.id.ll_navi_charge);
        Activity pay = AppRun.next(sos, PaySOSVipActivity.class);
        WebView web = pay.findViewById(R.id.wv_pay_sos_vip);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("?imei=861000000000001"));
        page.destroy();
    }

    /** The membership the app last read for the device, if it has. */
    private static YiCheAnUserBean member(String imei) {
        YiCheAnUserBean bean = (YiCheAnUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.yema.bean");
        return bean != null && imei.equals(bean.getTerminal().getImei()) ? bean : null;
    }

    private static String validUntil() {
        synchronized (AppRun.store) {
            return AppRun.store.object("call").get("validUntil").getAsString();
        }
    }

    // ------------------------------------------------------------------------------------------------------------

    /** From the launcher to the SOS help page of a new user with one bound box, the box picked from the page's list. */
    private static ActivityController<SOSHelpActivity> sosHelp(String phone, String imei) {
        AppRun.account(phone, "123456");
        Activity main = AppRun.login(AppRun.toLogin(), phone, "123456");
        JsonObject binding = new JsonObject();
        binding.addProperty("owned", 1);
        JsonObject box = new JsonObject();
        box.addProperty("iotId", "iot-" + imei);
        box.addProperty("productKey", "pk");
        box.addProperty("deviceName", imei);
        box.addProperty("status", 1);
        box.add("bindings", new JsonArray());
        box.getAsJsonArray("bindings").add(binding);
        synchronized (AppRun.store) {
            for (JsonElement user : AppRun.store.list("users")) {
                if (phone.equals(user.getAsJsonObject().get("phone").getAsString())) {
                    binding.add("identityId", user.getAsJsonObject().get("identityId"));
                }
            }
            AppRun.store.list("boxes").add(box);
        }
        AppRun.click(main, R.id.cl_main_sos_help);
        ActivityController<SOSHelpActivity> page = screen(main, SOSHelpActivity.class);
        SOSHelpActivity sos = page.get();
        shadowOf(sos.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS);
        RecyclerView list = sos.findViewById(R.id.rv_bind_device_list);
        AppRun.click(sos, R.id.iv_naviview_right_img);
        AppRun.until(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return page;
    }

    /** The screen that {@code from} started last, as the system creates and shows it. */
    private static <T extends Activity> ActivityController<T> screen(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** A device the call service holds as registered: its register form's record. */
    private static void registered(String imei, String phone, String validUntil) {
        JsonObject device = new JsonObject();
        device.addProperty("imei", imei);
        device.addProperty("mobile", phone);
        device.addProperty("terminalId", "77");
        device.addProperty("platformsTerminalId", "T77");
        device.addProperty("cid", "78");
        device.addProperty("serviceValidity", validUntil);
        synchronized (AppRun.store) {
            device.add("proItemList", AppRun.store.object("call").get("items").deepCopy());
            AppRun.store.object("call").getAsJsonArray("devices").add(device);
        }
    }

    private static JsonObject device(String imei) {
        synchronized (AppRun.store) {
            for (JsonElement e : AppRun.store.object("call").getAsJsonArray("devices")) {
                if (imei.equals(e.getAsJsonObject().get("imei").getAsString())) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /** The device's latest call session on the agent side. */
    private static JsonObject session(String imei) {
        JsonObject found = null;
        synchronized (AppRun.store) {
            for (JsonElement e : AppRun.store.object("call").getAsJsonArray("sessions")) {
                found = imei.equals(e.getAsJsonObject().get("idCode").getAsString()) ? e.getAsJsonObject().deepCopy() : found;
            }
        }
        return found;
    }

    /** The agent side does what a test asks it: "answer" or "hangup" the device's call. */
    private static void agent(String action, String imei) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("hzbox.server")
                    + "/standin/call/" + action + "?idCode=" + imei).openConnection(Proxy.NO_PROXY);
            c.setRequestMethod("POST");
            try (InputStream in = c.getInputStream()) {
                assertFalse(new String(in.readAllBytes(), StandardCharsets.UTF_8).equals("null"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
