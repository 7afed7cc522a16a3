package com.milato.hzsmartapp.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.support.JDAuthBoxDialog;

import com.google.gson.JsonObject;
import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.dvr.BoxMainActivity;
import com.obririx.page.activity.dvr.DvrJobsTest;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.net.CameraCommand;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * B11–B15: the car box's settings, its JD authorisation, the Gaode box, the car assistant and the box link service,
 * from the app's start with the device and backend stand-ins on.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxJobsTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppRun.startStandIns();
    }

    @Before
    public void freshDevices() throws Exception {
        // A new DvrJobsTest is made only to reuse its per-test reset, so every job here starts
        // from the same device state as the DVR jobs.
        new DvrJobsTest().freshDevices();
    }

    @After
    public void endApp() {
        AppRun.finish();
    }

    @AfterClass
    public static void stopStandIns() {
        AppRun.stopStandIns();
    }

    /** From the box dashboard to its settings. */
    static BoxMainSettingActivity boxSettings(String phone) {
        BoxMainActivity box = DvrJobsTest.boxDashboard(phone);
        String mac = AppRun.store.object("box").get("selected_device_mac").getAsString();
        // The settings icon is tapped only after the connection label shows the selected box's MAC
        // from the store, so the settings always open on a connected box.
        AppRun.until(() -> AppRun.text(box, R.id.tv_connect_state).equals(mac));
        AppRun.click(box, R.id.iv_box_set);
        return AppRun.next(box, BoxMainSettingActivity.class);
    }

    @Test
    public void b11_boxSettingsRoundTrip() {
        JsonObject state = AppRun.store.object("box");
        BoxMainSettingActivity settings = boxSettings("13800000011");
        // Matching box_version shows that the settings screen has read the box's version into its
        // label.
        AppRun.until(() -> AppRun.text(settings, R.id.tv_box_main_setting_version).equals(state.get("box_version").getAsString()));
        AppRun.click(settings, R.id.rl_box_main_setting_alarm);
        BoxMainSettingAlarmActivity alarms = AppRun.next(settings, BoxMainSettingAlarmActivity.class);
        // The switch starts at 0 in the box's state, and the tap must carry a 1 back into it. The
        // value is polled because the change reaches the store after the click returns.
        assertEquals(0, state.get("rapid_brake_warn_enable").getAsInt());
        AppRun.click(alarms, R.id.fl_sharp_slowdown_switch);
        AppRun.until(() -> state.get("rapid_brake_warn_enable").getAsInt() == 1);
    }

    @Test
    public void b11_deviceInfoOfABoxWithAnOpenHotspot() {
        JsonObject state = AppRun.store.object("box");
        // An empty password is the open hotspot case. It is written while holding the store's
        // lock, before any screen opens.
        synchronized (AppRun.store) {
            state.addProperty("password", "");
        }
        BoxMainSettingActivity settings = boxSettings("13800000016");
        AppRun.click(settings, R.id.rl_box_main_setting_deviceinfo);
        BoxMainSettingDeviceActivity device = AppRun.next(settings, BoxMainSettingDeviceActivity.class);
        // Even with no password, the device info screen must show the box's SSID.
        AppRun.until(() -> AppRun.text(device, R.id.tv_box_main_setting_wifi_name).equals(state.get("ssid").getAsString()));
    }

    @Test
    public void b11_bluetoothListsThePairedDevicesAndThenTheFoundOnes() {
        BluetoothAdapter phone = BluetoothAdapter.getDefaultAdapter();
        // Robolectric's shadow adapter is switched on with one bonded device before the settings
        // open.
        shadowOf(phone).setEnabled(true);
        shadowOf(phone).setBondedDevices(Collections.singleton(phone.getRemoteDevice("00:11:22:33:44:55")));
        BoxMainSettingActivity settings = boxSettings("13800000017");
        AppRun.click(settings, R.id.rl_box_main_setting_bluetooth);
        BluetoothListActivity bluetooth = AppRun.next(settings, BluetoothListActivity.class);
        AppRun.click(bluetooth, R.id.tv_bluetooth_list_refresh);
        RecyclerView devices = bluetooth.findViewById(R.id.nv_bluetooth_list_content);
        // After refresh, only the one bonded device is listed, before any discovery result has
        // arrived.
        assertEquals(1, devices.getAdapter().getItemCount());
        // A discovery broadcast for a second address. AppRun.idle lets the receiver run, after
        // which the list holds both devices.
        bluetooth.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, phone.getRemoteDevice("66:77:88:99:AA:BB")));
        AppRun.idle();
        assertEquals(2, devices.getAdapter().getItemCount());
    }

    @Test
    public void b12_jdBoxAuthorisation() {
        JsonObject state = AppRun.store.object("box");
        // The model is set before boxSettings runs, so the app only ever sees the box as this
        // model.
        state.addProperty("model", "WHALE");
        BoxMainSettingActivity settings = boxSettings("13800000012");
        AppRun.click(settings, R.id.rl_box_main_setting_jdauth);
        JDBoxAuthActivity auth = AppRun.next(settings, JDBoxAuthActivity.class);
        // Authorisation is started only once the socket client reports a connection.
        AppRun.until(() -> com.obririx.socket.SocketUtil.getSocketClientDemo().isConnected());
        AppRun.click(auth, R.id.tv_jd_box_start_auth);
        // A non-empty jd_auth in the box's state means a token was written to the box.
        AppRun.until(() -> !state.get("jd_auth").getAsString().isEmpty());
        // 取消授权: the box's token is cleared, and the screen opened again asks to authorise
        AppRun.click(auth, R.id.iv_jd_box_change_auth_cancel);
        // After the cancel, the screen finishes and the box's jd_auth holds the four-letter text
        // "null", not an empty string.
        AppRun.until(() -> auth.isFinishing() && "null".equals(state.get("jd_auth").getAsString()));
        AppRun.click(settings, R.id.rl_box_main_setting_jdauth);
        AppRun.next(settings, JDBoxAuthActivity.class);
        // Opened again with no token, the screen must show a JDAuthBoxDialog.
        AppRun.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof JDAuthBoxDialog && d.isShowing()));
    }

    @Test
    public void b13_gaodeDvrConnectAndBindTheBox() {
        // the Gaode box's DVR runs an hour behind
        JsonObject dvr = DvrJobsTest.dvr("192.168.62.100");
        // -3600000 ms is one hour. The later check passes once the DVR's offset is under 60000 ms,
        // one minute, in either direction.
        dvr.addProperty("clockOffset", -3600000L);
        JsonObject gaodeBox = new JsonObject();
        gaodeBox.addProperty("id", "b13");
        gaodeBox.addProperty("boxImei", "GD12345678");
        // This is the box record the bind must find. Its boxImei is the typed serial with the
        // spaces removed: GD12 3456 78 becomes GD12345678.
        AppRun.store.list("boxes").add(gaodeBox);
        Activity main = DvrJobsTest.dvrTab("13800000013", "HomeWifi", "192.168.0.1");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Lets the app settle after the main pager is moved to its third page, where the
        // link-device button is.
        AppRun.idle();
        AppRun.click(main, R.id.tv_link_device);
        GaoDeConnectDvrActviity connect = AppRun.next(main, GaoDeConnectDvrActviity.class);
        // the box is bound by its serial number, typed with spaces
        AppRun.click(connect, R.id.tv_bind_device);
        BindGaoDeBoxActivity bind = AppRun.next(connect, BindGaoDeBoxActivity.class);
        ((EditText) bind.findViewById(R.id.et_gaode_box_sn)).setText("GD12 3456 78");
        AppRun.click(bind, R.id.tv_naviview_right_txt);
        String userId = UserInfoHelper.getLoginUserInfo().getId();
        // The box counts as bound once the user's id, in quotes, appears anywhere in the record's
        // JSON. The record is serialised under the store's lock.
        AppRun.until(() -> {
            synchronized (AppRun.store) {
                return gaodeBox.toString().contains("\"" + userId + "\"");
            }
        });
        // the box bound through the app is in the unbind list
        AppRun.click(connect, R.id.tv_unbind_device);
        UnbindGaodeBoxActivity unbind = AppRun.next(connect, UnbindGaodeBoxActivity.class);
        // Window focus is given by hand before the bound list is read.
        unbind.onWindowFocusChanged(true);
        RecyclerView bound = unbind.findViewById(R.id.rv_gaode_box_list);
        AppRun.until(() -> bound.getAdapter().getItemCount() == 1);
        // on the DVR's Wi-Fi its clock is set to the phone's, then the scan screen opens
        AppRun.click(connect, R.id.tv_operate);
        // Takes the screen the tap started, so its result can be handed back after the phone has
        // joined the DVR's Wi-Fi.
        Intent settings = shadowOf(connect).getNextStartedActivity();
        // The SSID is quoted, as Android's WifiInfo reports it.
        DvrJobsTest.onWifi("\"GD-A60\"", "192.168.62.100");
        // The result is returned only after CameraCommand has picked up the DVR's address.
        AppRun.until(() -> "192.168.62.100".equals(CameraCommand.getCameraIp()));
        shadowOf(connect).receiveResult(settings, Activity.RESULT_OK, null);
        // Polls the DVR's clock offset until it is within a minute, then waits for a screen start
        // before checking that it is the scan screen.
        AppRun.until(() -> Math.abs(dvr.get("clockOffset").getAsLong()) < 60000);
        AppRun.until(() -> shadowOf(connect).peekNextStartedActivity() != null);
        AppRun.next(connect, GaoDeOpenScannActivity.class);
    }

    @Test
    public void b14_carAssistantShowsTheBoxObdValues() {
        // The test expects s:42 as the speed, m:15500 as a distance of 15.5 (a thousandth), and
        // v:13.1 inside the battery text.
        AppRun.store.object("box").getAsJsonObject("obd").addProperty("report", "v:13.1;s:42;m:15500");
        BoxMainActivity box = DvrJobsTest.boxDashboard("13800000014");
        AppRun.click(box, R.id.iv_obd);
        CarAssistantActivity assistant = AppRun.next(box, CarAssistantActivity.class);
        // The app's service is started after the assistant is open, and the values are waited for
        // from then on.
        DvrJobsTest.startedAppService();
        AppRun.until(() -> "42".equals(AppRun.text(assistant, R.id.tv_car_assistant_speed_num)));
        assertEquals("15.5", AppRun.text(assistant, R.id.tv_car_assistant_distance));
        assertTrue(AppRun.text(assistant, R.id.tv_car_assistant_battery).contains("13.1"));
    }

    @Test
    public void b15_appServiceRetriesTheDvrLogAndLogsOutAnExpiredAccount() throws Exception {
        // a DVR log left from a drive, not yet uploaded
        File log = new File(Config.PATH_DVR_LOG, "dvr-b15.log");
        // The test expects the service to upload this leftover log, record its name under the
        // store's files, and delete it.
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "log of b15".getBytes());
        Activity main = DvrJobsTest.dvrTab("13800000015", "CarBox_A7", "192.168.43.1");
        DvrJobsTest.startedAppService();
        AppRun.until(() -> !log.exists());
        synchronized (AppRun.store) {
            assertTrue(AppRun.store.object("files").toString().contains("dvr-b15.log"));
        }
        // the session ends on the IoT side: the next start of the service logs the user out
        synchronized (AppRun.store) {
            // Emptying the IoT token map ends every session on that side. The user stays logged in
            // until the service starts again through AppRun.bindable.
            AppRun.store.object("iot").getAsJsonObject("tokens").keySet().clear();
        }
        assertEquals("13800000015", UserInfoHelper.getLoginUserInfo().getPhone());
        AppRun.bindable(AppService.class);
        // Logout shows as no login info, after which the login screen is expected to open over
        // main.
        AppRun.until(() -> UserInfoHelper.getLoginUserInfo() == null);
        AppRun.next(main, com.obririx.page.activity.user.LoginActivity.class);
    }

    @Test
    public void b15_appServiceLogsOutAnExpiredAccountWithNoTaskOpen() {
        DvrJobsTest.dvrTab("13800000115", "HomeWifi", "192.168.0.1");
        synchronized (AppRun.store) {
            AppRun.store.object("iot").getAsJsonObject("tokens").keySet().clear();
        }
        // the app's task is closed while its service runs on
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.<ActivityManager.RunningTaskInfo>emptyList());
        // With the task list emptied above, the app looks closed when the service starts, so the
        // logout must happen with no screen in front.
        AppRun.bindable(AppService.class);
        AppRun.until(() -> UserInfoHelper.getLoginUserInfo() == null);
    }
}
