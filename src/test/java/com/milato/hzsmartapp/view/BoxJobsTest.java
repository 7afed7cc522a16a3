package com.milato.hzsmartapp.view;

import com.google.gson.JsonObject;
import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.dvr.BoxMainActivity;
import com.obririx.page.activity.dvr.DvrJobsTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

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
        AppRun.until(() -> AppRun.text(box, R.id.tv_connect_state).equals(mac));
        AppRun.click(box, R.id.iv_box_set);
        return AppRun.next(box, BoxMainSettingActivity.class);
    }

    @Test
    public void b11_boxSettingsRoundTrip() {
        JsonObject state = AppRun.store.object("box");
        BoxMainSettingActivity settings = boxSettings("13800000011");
        AppRun.until(() -> AppRun.text(settings, R.id.tv_box_main_setting_version).equals(state.get("box_version").getAsString()));
        AppRun.click(settings, R.id.rl_box_main_setting_alarm);
        BoxMainSettingAlarmActivity alarms = AppRun.next(settings, BoxMainSettingAlarmActivity.class);
        assertEquals(0, state.get("rapid_brake_warn_enable").getAsInt());
        AppRun.click(alarms, R.id.fl_sharp_slowdown_switch);
        AppRun.until(() -> state.get("rapid_brake_warn_enable").getAsInt() == 1);
    }

    @Test
    public void b12_jdBoxAuthorisation() {
        JsonObject state = AppRun.store.object("box");
        state.addProperty("model", "WHALE");
        BoxMainSettingActivity settings = boxSettings("13800000012");
        AppRun.click(settings, R.id.rl_box_main_setting_jdauth);
        JDBoxAuthActivity auth = AppRun.next(settings, JDBoxAuthActivity.class);
        AppRun.until(() -> com.obririx.socket.SocketUtil.getSocketClientDemo().isConnected());
        AppRun.click(auth, R.id.tv_jd_box_start_auth);
        AppRun.until(() -> !state.get("jd_auth").getAsString().isEmpty());
    }
}
