/*
 * Drives the SOS rescue calls end to end under Robolectric: each test creates an account and a
 * bound box through AppRun, opens the SOS help page, taps a card and follows the screens the app
 * starts. It then reads back what the call service recorded in AppRun.store and what the call
 * screen did to the ZegoAVKitJNI engine. The private helpers sosHelp, registered, call and screen
 * build that path, while member, device, session and rescue read the store under its lock. joined
 * and agent move the agent side through the queue, the answer and the hang-up. The services start
 * once per class, and the app is ended after every test.
 */
package com.milato.hzsmartapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;
import com.synedex.ecarvideocall.call.Bean.YiCheAnUserBean;
import com.synedex.ecarvideocall.call.activity.CheckActivity;
import com.synedex.ecarvideocall.call.activity.PeccanyInquiryActivity;
import com.synedex.ecarvideocall.call.activity.RescueLiveActivity;
import com.synedex.ecarvideocall.call.ui.CallUIClickListener;
import com.synedex.ecarvideocall.call.ui.EcarCallUIImpl;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.synedex.ecarvideocall.call.websocket.SessionWebSocket;
import com.synedex.ecarvideocall.call.widgets.UpdataDialog;
import com.zego.zegoavkit2.ZegoAVKitJNI;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * F1–F5, the rescue calls, from the launcher through the SOS help page, against the call service's stand-ins (its
 * HTTP forms and its agent side on Socket.IO) and the Zego engine stand-in. Each test's user, box and device are its
 * own; the call screens it opens are destroyed as the system does once they finish.
 */
@RunWith(RobolectricTestRunner.class)
public class RescueCallJobsTest {
    /**
     * Taken from getInstance, so the assertions read whatever state the call screens left on the
     * instance that call returns: the preview, the published and played stream ids, the mic,
     * camera, torch and channel.
     */
    private final ZegoAVKitJNI mEngine = ZegoAVKitJNI.getInstance();

    @BeforeClass
    public static void startStandIns() throws Exception {
        // Runs once before any test, since every test's login, membership and call go to the
        // services it starts.
        AppRun.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() {
        // Runs only after the last test, once each test's endTheApp has run.
        AppRun.stopStandIns();
    }

    /** The app's services end with the app (AppService's timer would go on posting into later tests). */
    @After
    public void endTheApp() {
        AppRun.finish();
    }

    /**
     * An unregistered device: the page prompts the user to register, the form records the device
     * with the car series typed in, the page then shows the device's card, and the charge entry
     * opens the pay page for that IMEI.
     */
    @Test
    public void f1_sosHelpTellsToRegisterThenRegistersAndRenews() {
        // No registered call comes first, so the service holds no record for this IMEI and the
        // page falls back to its register prompt.
        ActivityController<SOSHelpActivity> page = sosHelp("13800000001", "861000000000001");
        SOSHelpActivity sos = page.get();
        AppRun.until(() -> sos.findViewById(R.id.ll_soshelp_card_vip).getVisibility() == View.VISIBLE);
        assertEquals(sos.getString(R.string.sos_device_unregist), ShadowToast.getTextOfLatestToast());

        AppRun.click(sos, R.id.tv_soshelp_card_regist);
        Activity register = AppRun.next(sos, SOSRegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_input_phone_num)).setText("13800000001");
        ((EditText) register.findViewById(R.id.et_input_car_series)).setText("Sedan");
        AppRun.click(register, R.id.tv_sosregister_submit);
        // The success toast signals that the form's submit has been answered, and the page is
        // refreshed only after that.
        AppRun.until(() -> sos.getString(R.string.register_success).equals(ShadowToast.getTextOfLatestToast()));
        register.finish();
        // Pausing and resuming replays the page's resume step. After it, the test expects the
        // device's membership to be read again and saved, which the wait below checks.
        page.pause().resume();
        AppRun.until(() -> member("861000000000001") != null);
        // A newly registered device gets the validity stored under validUntil in the call store,
        // so the saved membership must carry that same value.
        assertEquals(validUntil(), member("861000000000001").getServiceValidity());
        // The series typed into the form reaches the service's device record as carCode.
        assertEquals("Sedan", device("861000000000001").get("carCode").getAsString());
        // the device just registered shows its card, and no more the call to register
        AppRun.until(() -> sos.findViewById(R.id.ll_soshelp_card_info).getVisibility() == View.VISIBLE
                && sos.findViewById(R.id.ll_soshelp_card_vip).getVisibility() == View.GONE);

        AppRun.click(sos, R.id.ll_navi_charge);
        Activity pay = AppRun.next(sos, PaySOSVipActivity.class);
        WebView web = pay.findViewById(R.id.wv_pay_sos_vip);
        // The pay page's WebView loads a URL whose query names only this device, for example one
        // ending in ?imei=861000000000001.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("?imei=861000000000001"));
        // The page is destroyed here, as the system would do once it is left, so its work does not
        // spill into the next test.
        page.destroy();
    }

    /**
     * Life rescue is a video call. The screen publishes its camera stream under the session's
     * streamId, and after the agent answers, the camera toggle and the silent button act on the
     * camera side and the torch.
     */
    @Test
    public void f2_lifeRescueVideoCallQueuesIsAnsweredControlsTheEngineAndEndsOnTheAgentsHangUp() {
        ActivityController<RescueLiveActivity> screen = call("13800000002", "861000000000002", R.id.cl_sosholp_life);
        RescueLiveActivity call = screen.get();
        AppRun.until(() -> session("861000000000002") != null);
        // The life card gives the session the skill videoLifeRescue, unlike the road card's
        // intercomRoadRescue in f3.
        assertEquals("videoLifeRescue", session("861000000000002").get("skill").getAsString());
        assertTrue(mEngine.isPreviewing());
        // The stream the engine publishes is the one the session recorded.
        assertEquals(session("861000000000002").get("streamId").getAsString(), mEngine.getPublishStreamId());

        // The agent answers only after the app holds the session's IOSessionId, so the answer
        // meets the queue place the app has.
        joined("861000000000002");
        agent("answer", "861000000000002");
        // seat1-stream is the stream id this test expects the agent side to send with its answer;
        // the engine plays it once the answer arrives.
        AppRun.until(() -> mEngine.getPlayStreamIds().contains("seat1-stream"));
        assertTrue(mEngine.isMicOn());
        // The queue progress bar is gone once the call is answered.
        assertEquals(View.GONE, call.findViewById(R.id.progressBarHorizontal).getVisibility());
        AppRun.click(call, R.id.toggle_camera);
        // In a video call, toggle_camera switches away from the front camera, so one click leaves
        // isFrontCam false.
        assertFalse(mEngine.isFrontCam());
        AppRun.click(call, R.id.ib_silent);
        // In a video call, ib_silent turns on the torch; in f3's voice call the same button mutes
        // the mic instead.
        assertTrue(mEngine.isTorchOn());

        agent("hangup", "861000000000002");
        // The agent's hang-up ends the call screen with no tap from the user.
        AppRun.until(call::isFinishing);
        // The engine's channel is left as the screen ends, so it reads null.
        assertNull(mEngine.getChannel());
        screen.destroy();
    }

    /**
     * Road rescue is a voice call with the camera off. After the answer, ib_silent mutes the mic,
     * toggle_camera turns hands-free off, and the user's close button ends both the screen and the
     * session.
     */
    @Test
    public void f3_roadRescueVoiceCallMutesGoesOffHandsFreeAndTheUserHangsUp() {
        ActivityController<RescueLiveActivity> screen = call("13800000003", "861000000000003", R.id.cl_sosholp_road);
        RescueLiveActivity call = screen.get();
        AppRun.until(() -> session("861000000000003") != null);
        assertEquals("intercomRoadRescue", session("861000000000003").get("skill").getAsString());
        // The voice call has the camera off at this point, unlike f2's preview.
        assertFalse(mEngine.isCameraOn());
        joined("861000000000003");
        agent("answer", "861000000000003");
        AppRun.until(() -> mEngine.getPlayStreamIds().contains("seat1-stream"));

        AppRun.click(call, R.id.ib_silent);
        assertFalse(mEngine.isMicOn());
        AppRun.click(call, R.id.toggle_camera);
        // In a voice call, toggle_camera acts as the hands-free switch, and one click turns the
        // speakerphone off.
        assertFalse(((AudioManager) call.getApplicationContext().getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());

        AppRun.click(call, R.id.ib_wait_close);
        // The user's close finishes the screen at once, so no wait is needed. The session's end
        // reaches the service later, hence the wait below.
        assertTrue(call.isFinishing());
        AppRun.until(() -> "ended".equals(session("861000000000003").get("state").getAsString()));
        screen.destroy();
    }

    /**
     * A registered device's road-service card opens the traffic violation page, whose WebView
     * loads queryViolation.html with the device's IMEI.
     */
    @Test
    public void f4_trafficViolationsPageOpensForTheDevice() {
        registered("861000000000004", "13800000004", "2030-12-31 23:59:59");
        ActivityController<SOSHelpActivity> page = sosHelp("13800000004", "861000000000004");
        AppRun.until(() -> member("861000000000004") != null);
        AppRun.click(page.get(), R.id.cl_road_service);
        // The page starts the violation screen some time after the click, so the test waits for a
        // started intent before taking it.
        AppRun.until(() -> shadowOf(page.get()).peekNextStartedActivity() != null);
        Activity violations = AppRun.next(page.get(), PeccanyInquiryActivity.class);
        WebView web = violations.findViewById(R.id.wv_my_previlige);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("queryViolation.html?&imei=861000000000004"));
        page.destroy();
    }

    /**
     * With no agent answering, the call gives up after its wait. The check screen then switches
     * its button to a redial label and shows its contact setting area, and the redial starts a new
     * call screen with ECARCALL_SOS_TYPE 2.
     */
    @Test
    public void f5_agentsBusyScreenOffersToDialAgainAndRedials() {
        registered("861000000000005", "13800000005", "2030-12-31 23:59:59");
        ActivityController<SOSHelpActivity> page = sosHelp("13800000005", "861000000000005");
        AppRun.until(() -> member("861000000000005") != null);
        // the call module's own entry for a call with its result screens (the app's pages call none)
        VideoSettingsManager.getInstance().startEcarCall(page.get(), "", "861000000000005", "", "", "13800000005");
        // In this entry the check screen comes first and starts the call screen itself, so the two
        // screens are taken in turn from their own starters.
        ActivityController<CheckActivity> check = screen(page.get(), CheckActivity.class);
        AppRun.until(() -> shadowOf(check.get()).peekNextStartedActivity() != null);
        ActivityController<RescueLiveActivity> screen = screen(check.get(), RescueLiveActivity.class);
        AppRun.until(() -> session("861000000000005") != null);

        // Advancing the main looper 90 seconds with no answer runs out the call's wait. An
        // answered call survives 100 seconds in answeredCallOutlastsTheWaitAndCountsItsDuration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertTrue(screen.get().isFinishing());
        AppRun.until(() -> "ended".equals(session("861000000000005").get("state").getAsString()));
        // After the unanswered call, the check screen's cancel button carries the redial text
        // asserted here.
        assertEquals("重新拨打", AppRun.text(check.get(), R.id.bt_cancel));
        assertEquals(View.VISIBLE, check.get().findViewById(R.id.ll_before_set_contact).getVisibility());
        screen.destroy();

        AppRun.click(check.get(), R.id.bt_cancel);
        // getNextStartedActivity takes the intent the redial click started; no screen is built
        // from it.
        Intent again = shadowOf(check.get()).getNextStartedActivity();
        assertEquals(RescueLiveActivity.class.getName(), again.getComponent().getClassName());
        // The default 0 comes back only when the extra is missing, so a missing ECARCALL_SOS_TYPE
        // fails this check.
        assertEquals(2, again.getIntExtra("ECARCALL_SOS_TYPE", 0));
        check.destroy();
        page.destroy();
    }

    /**
     * The service's record is moved into the past after the page has loaded a valid membership.
     * The next tap on a call card reads it again and starts no call screen, and a later resume
     * shows the expiry message.
     */
    @Test
    public void membershipThatRanOutRefusesTheCallAndShowsItsMessage() {
        registered("861000000000006", "13800000006", "2030-12-31 23:59:59");
        ActivityController<SOSHelpActivity> page = sosHelp("13800000006", "861000000000006");
        AppRun.until(() -> member("861000000000006") != null);
        // The store is edited under its own lock, the same one every read in this class takes.
        synchronized (AppRun.store) {
            for (JsonElement e : AppRun.store.object("call").getAsJsonArray("devices")) {
                if ("861000000000006".equals(e.getAsJsonObject().get("imei").getAsString())) {
                    // Only this device's record gets the past date: 2020-01-01 00:00:00 against
                    // the 2030 date it was registered with.
                    e.getAsJsonObject().addProperty("serviceValidity", "2020-01-01 00:00:00");
                }
            }
        }
        AppRun.click(page.get(), R.id.cl_sosholp_life);
        // The saved membership showing the 2020 date shows that the tap made the app read the
        // record again.
        AppRun.until(() -> "2020-01-01 00:00:00".equals(member("861000000000006").getServiceValidity()));
        AppRun.idle();
        assertNull(shadowOf(page.get()).peekNextStartedActivity());

        // The expiry toast is expected only after the page is resumed, not from the tap itself.
        page.pause().resume();
        AppRun.until(() -> page.get().getString(R.string.vip_has_expired).equals(ShadowToast.getTextOfLatestToast()));
        page.destroy();
    }

    /**
     * A queued call sends a heartbeat that carries its IOSessionId with status 1 once three
     * seconds have passed after joining. The user's hang-up then ends the session and leaves the
     * engine's channel.
     */
    @Test
    public void queuedCallBeatsWithItsSessionAndLeavesTheQueueWhenTheUserHangsUp() {
        ActivityController<RescueLiveActivity> screen = call("13800000007", "861000000000007", R.id.cl_sosholp_life);
        AppRun.until(() -> session("861000000000007") != null);
        joined("861000000000007");
        String id = session("861000000000007").get("IOSessionId").getAsString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppRun.until(() -> {
            synchronized (AppRun.store) {
                // The commands are matched as text, so key order matters. For an id abc, the
                // fragment sought is "IOSessionId":"abc","status":"1".
                return AppRun.store.object("call").getAsJsonArray("commands").toString().contains("\"IOSessionId\":\"" + id + "\",\"status\":\"1\"");
            }
        });
        AppRun.click(screen.get(), R.id.ib_wait_close);
        AppRun.until(() -> "ended".equals(session("861000000000007").get("state").getAsString()));
        assertNull(mEngine.getChannel());
        screen.destroy();
    }

    /**
     * Once answered, the call is not ended by the wait that ends an unanswered one at 90 seconds,
     * and its time label keeps counting.
     */
    @Test
    public void answeredCallOutlastsTheWaitAndCountsItsDuration() {
        ActivityController<RescueLiveActivity> screen = call("13800000008", "861000000000008", R.id.cl_sosholp_life);
        AppRun.until(() -> session("861000000000008") != null);
        joined("861000000000008");
        agent("answer", "861000000000008");
        AppRun.until(() -> mEngine.getPlayStreamIds().contains("seat1-stream"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertFalse(screen.get().isFinishing());
        // The prefix 00:01: admits anything from one minute to just under two, so 100 seconds
        // passes even if counting began a little after the looper was advanced.
        assertTrue(AppRun.text(screen.get(), R.id.tv_time).startsWith("00:01:"));
        agent("hangup", "861000000000008");
        AppRun.until(screen.get()::isFinishing);
        screen.destroy();
    }

    /**
     * With CAMERA already granted, the first permission in the call screen's last request is
     * RECORD_AUDIO.
     */
    @Test
    public void callScreenAsksForTheMicrophoneWhenTheCameraIsAlreadyAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<RescueLiveActivity> screen = call("13800000009", "861000000000009", R.id.cl_sosholp_life);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(screen.get()).getLastRequestedPermission().requestedPermissions[0]);
        AppRun.until(() -> session("861000000000009") != null);
        joined("861000000000009");
        AppRun.click(screen.get(), R.id.ib_wait_close);
        AppRun.until(() -> "ended".equals(session("861000000000009").get("state").getAsString()));
        screen.destroy();
    }

    /**
     * In a video call, the preview started with the call stops once the agent hangs up.
     */
    @Test
    public void videoCallsCameraPreviewStopsWhenTheAgentHangsUp() {
        ActivityController<RescueLiveActivity> screen = call("13800000009", "861000000000009", R.id.cl_sosholp_life);
        AppRun.until(() -> session("861000000000009") != null);
        joined("861000000000009");
        agent("answer", "861000000000009");
        AppRun.until(() -> mEngine.getPlayStreamIds().contains("seat1-stream"));
        assertTrue(mEngine.isPreviewing());
        agent("hangup", "861000000000009");
        AppRun.until(screen.get()::isFinishing);
        assertFalse(mEngine.isPreviewing());
        screen.destroy();
    }

    /** A registered device's user on the SOS help page taps a call card; the call screen opens. */
    private ActivityController<RescueLiveActivity> call(String phone, String imei, int card) {
        // The validity runs to 2030, so the membership the page reads is current when the card is
        // tapped.
        registered(imei, phone, "2030-12-31 23:59:59");
        ActivityController<SOSHelpActivity> page = sosHelp(phone, imei);
        // The card is tapped only once the page has saved this device's membership, which the
        // expired-membership test shows a tap acts on.
        AppRun.until(() -> member(imei) != null);
        AppRun.click(page.get(), card);
        // The start comes after the click, so the test waits for an intent before building the
        // screen.
        AppRun.until(() -> shadowOf(page.get()).peekNextStartedActivity() != null);
        return screen(page.get(), RescueLiveActivity.class);
    }

    /** The membership the app last read for the device, if it has. */
    private static YiCheAnUserBean member(String imei) {
        // Whatever membership was saved last under this key, for any device, is what comes back.
        YiCheAnUserBean bean = (YiCheAnUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.yema.bean");
        // A missing bean, or one for another IMEI, gives null, so a wait on member(imei) != null
        // ends only once this device's membership is saved.
        return bean != null && imei.equals(bean.getTerminal().getImei()) ? bean : null;
    }

    /**
     * Reads the call store's validUntil under the store's lock; f1 compares it with the validity a
     * newly registered device gets.
     */
    private static String validUntil() {
        synchronized (AppRun.store) {
            return AppRun.store.object("call").get("validUntil").getAsString();
        }
    }

    // ------------------------------------------------------------------------------------------------------------

    /** From the launcher to the SOS help page of a new user with one bound box, the box picked from the page's list. */
    private static ActivityController<SOSHelpActivity> sosHelp(String phone, String imei) {
        // Each call creates the account with password 123456 and logs in from the login screen,
        // which ends on the main screen.
        AppRun.account(phone, "123456");
        Activity main = AppRun.login(AppRun.toLogin(), phone, "123456");
        // The binding marks the box as owned; its identityId is filled in below from the user with
        // this phone.
        JsonObject binding = new JsonObject();
        binding.addProperty("owned", 1);
        JsonObject box = new JsonObject();
        // Box ids are built from the IMEI, for example iot-861000000000001, so each test's box has
        // its own id.
        box.addProperty("iotId", "iot-" + imei);
        box.addProperty("productKey", "pk");
        box.addProperty("deviceName", imei);
        box.addProperty("status", 1);
        box.add("bindings", new JsonArray());
        box.getAsJsonArray("bindings").add(binding);
        synchronized (AppRun.store) {
            // If several users share this phone, the last one's identityId stays; with none, the
            // binding is stored without one.
            for (JsonElement user : AppRun.store.list("users")) {
                if (phone.equals(user.getAsJsonObject().get("phone").getAsString())) {
                    binding.add("identityId", user.getAsJsonObject().get("identityId"));
                }
            }
            AppRun.store.list("boxes").add(box);
        }
        // Granted before the SOS tap, so the pages that follow find these permissions already
        // allowed.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS);
        // as a user sees the main screen before tapping SOS: what it asks as it opens has come
        AppRun.answered();
        AppRun.click(main, R.id.cl_main_sos_help);
        ActivityController<SOSHelpActivity> page = screen(main, SOSHelpActivity.class);
        SOSHelpActivity sos = page.get();
        RecyclerView list = sos.findViewById(R.id.rv_bind_device_list);
        // The right-hand navigation image opens the list of bound devices, whose rows appear once
        // it has loaded.
        AppRun.click(sos, R.id.iv_naviview_right_img);
        AppRun.until(() -> list.getChildCount() > 0);
        // The first row is taken as the box just bound to this new user.
        list.getChildAt(0).performClick();
        return page;
    }

    /** The screen that {@code from} started last, as the system creates and shows it. */
    private static <T extends Activity> ActivityController<T> screen(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each call takes that activity's
        // next start in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume, and it uses the intent that was
        // actually started, so its extras reach the screen.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** A device the call service holds as registered: its register form's record. */
    private static void registered(String imei, String phone, String validUntil) {
        JsonObject device = new JsonObject();
        device.addProperty("imei", imei);
        device.addProperty("mobile", phone);
        // The terminal ids and cid are the same fixed values for every registered device.
        device.addProperty("terminalId", "77");
        device.addProperty("platformsTerminalId", "T77");
        device.addProperty("cid", "78");
        device.addProperty("serviceValidity", validUntil);
        synchronized (AppRun.store) {
            // deepCopy gives each device its own item list, so edits to one record never reach the
            // call store's items or another device.
            device.add("proItemList", AppRun.store.object("call").get("items").deepCopy());
            AppRun.store.object("call").getAsJsonArray("devices").add(device);
        }
    }

    private static JsonObject device(String imei) {
        synchronized (AppRun.store) {
            for (JsonElement e : AppRun.store.object("call").getAsJsonArray("devices")) {
                if (imei.equals(e.getAsJsonObject().get("imei").getAsString())) {
                    // A deep copy is returned, so callers read a snapshot and cannot change the
                    // store; an unknown IMEI gives null.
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
                // Each match replaces the previous one, so the last session in the list wins; a
                // device with none gives null.
                found = imei.equals(e.getAsJsonObject().get("idCode").getAsString()) ? e.getAsJsonObject().deepCopy() : found;
            }
        }
        return found;
    }

    /** The call screen's join is answered: the app holds the queue place the agent side gave the device's call. */
    private static void joined(String imei) {
        // The condition reads session(imei) with no null check, so callers wait for the session
        // first. It holds once the app socket's static ioSessionId equals the one the agent side
        // assigned.
        AppRun.until(() -> session(imei).get("IOSessionId").getAsString().equals(SessionWebSocket.ioSessionId));
    }

    /** The agent side does what a test asks it: "answer" or "hangup" the device's call. */
    private static void agent(String action, String imei) {
        try {
            // The host comes from the hzbox.server system property, and Proxy.NO_PROXY keeps the
            // request off any proxy the environment sets.
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("hzbox.server")
                    + "/standin/call/" + action + "?idCode=" + imei).openConnection(Proxy.NO_PROXY);
            c.setRequestMethod("POST");
            try (InputStream in = c.getInputStream()) {
                // A reply body of exactly null fails the test; any other body counts as done.
                assertFalse(new String(in.readAllBytes(), StandardCharsets.UTF_8).equals("null"));
            }
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so tests that call agent need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Road rescue is reported to the service's rescue list with skillCode RoadRescue, while its
     * call session carries intercomRoadRescue, as in f3.
     */
    @Test
    public void roadRescueCallIsReportedWithTheRoadRescueSkill() {
        ActivityController<RescueLiveActivity> screen = call("13800000010", "861000000000010", R.id.cl_sosholp_road);
        AppRun.until(() -> rescue("861000000000010") != null);
        assertEquals("RoadRescue", rescue("861000000000010").get("skillCode").getAsString());
        AppRun.until(() -> session("861000000000010") != null);
        joined("861000000000010");
        AppRun.click(screen.get(), R.id.ib_wait_close);
        AppRun.until(() -> "ended".equals(session("861000000000010").get("state").getAsString()));
        screen.destroy();
    }

    /** The rescue the call screen reported for the device, if it has. */
    private static JsonObject rescue(String imei) {
        synchronized (AppRun.store) {
            // Unlike session, this returns the first matching record, as a deep copy; no record
            // gives null.
            for (JsonElement e : AppRun.store.object("call").getAsJsonArray("rescues")) {
                if (imei.equals(e.getAsJsonObject().get("imei").getAsString())) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /**
     * The call layout is built on a plain activity, apart from the app's call screen, and a click
     * on its close button must reach the listener's onCallUIEndCall.
     */
    @Test
    public void defaultProvidersCallLayoutHangsUpFromItsCloseButton() {
        EcarCallUIImpl ui = new EcarCallUIImpl(Robolectric.buildActivity(Activity.class).setup().get(), "videoLifeRescue", 2, "0");
        // A one-element array lets the anonymous listener record the call, since a captured local
        // cannot be reassigned.
        boolean[] ended = {false};
        ui.setOnCallListener(new CallUIClickListener() {
            @Override
            public void onCallUIEndCall() {
                ended[0] = true;
            }

            @Override
            public void onCallSilent(boolean isSilent) {
            }
        });
        View layout = ui.initLayoutView();
        // After one second of main-looper time, the time label is expected to read exactly the
        // text asserted, leading space included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(" 59秒内无人应答会为您优先处理", ((TextView) layout.findViewById(R.id.tv_time)).getText().toString());
        layout.findViewById(R.id.ib_wait_close).performClick();
        assertTrue(ended[0]);
    }

    @Test
    public void defaultProvidersCallLayoutShowsTheVideoWhenItBecomesVisible() {
        EcarCallUIImpl ui = new EcarCallUIImpl(Robolectric.buildActivity(Activity.class).setup().get(), "videoLifeRescue", 2, "0");
        View layout = ui.initLayoutView();
        // updateVideoVisibleUI is what makes the big video view visible; removeCallUI then takes
        // the layout down.
        ui.updateVideoVisibleUI();
        assertEquals(View.VISIBLE, layout.findViewById(R.id.vl_big_view).getVisibility());
        ui.removeCallUI();
    }

    /**
     * Backing out of the loading dialog and destroying its screen must not make the next show, on
     * another screen, bring back that cancelled dialog; a new one is shown instead.
     */
    @Test
    public void loadingDialogCancelledOnAScreenThatIsLeftIsNotShownAgainForTheNextScreen() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        UpdataDialog.newInstance().show(first.get());
        Dialog old = ShadowDialog.getLatestDialog();
        // onBackPressed cancels the dialog as the back key would.
        old.onBackPressed();
        first.destroy();
        UpdataDialog.newInstance().show(Robolectric.buildActivity(Activity.class).setup().get(), "2");
        assertNotSame(old, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        UpdataDialog.newInstance().dismiss();
    }
}
