package com.obririx.page.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obririx.AppRun;
import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.remote.CarMonitorActivity;
import com.obririx.page.activity.remote.DeviceManagerActivity;
import com.obririx.page.activity.remote.LocationServiceActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * G: the tab pages that no activity hosts, each in a plain host activity: the older home tab opens its three
 * screens, and the box socket test page sends the command typed into it to the car box and shows the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class UnhostedTabJobsTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppRun.startStandIns();
    }

    @After
    public void endTheApp() {
        AppRun.finish();
    }

    @AfterClass
    public static void stopStandIns() {
        AppRun.stopStandIns();
    }

    @Test
    public void g_homeTabOpensDeviceManagerLocationAndCarMonitor() {
        Activity host = host(new HomeTabFragment());
        AppRun.click(host, R.id.tv_device_manager);
        assertEquals(DeviceManagerActivity.class.getName(), next(host));
        AppRun.click(host, R.id.tv_location_service);
        assertEquals(LocationServiceActivity.class.getName(), next(host));
        AppRun.click(host, R.id.tv_car_monitor);
        assertEquals(CarMonitorActivity.class.getName(), next(host));
    }

    @Test
    public void g_carDvrTabSendsATypedCommandToTheBoxAndShowsTheReply() {
        // the Wi-Fi gateway is the car box
        String[] box = AppRun.store.object("box").get("ip").getAsString().split("\\.");
        DhcpInfo dhcp = new DhcpInfo();
        for (int i = 3; i >= 0; i--) {
            dhcp.gateway = (dhcp.gateway << 8) | Integer.parseInt(box[i]);
        }
        Activity host = host(new CarDvrTabFragment());
        // The DHCP info is set after the fragment is hosted but before the connect click, so the
        // gateway is in place when the connection is made.
        shadowOf((WifiManager) host.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        AppRun.click(host, R.id.btn_connect);
        ((EditText) host.findViewById(R.id.edit_send)).setText("get_fm_freq");
        TextView reply = host.findViewById(R.id.text_receive);
        // The send click is inside the polled check, so each time AppRun.until evaluates it the
        // command is sent again, until the reply view contains the command name.
        AppRun.until(() -> {
            AppRun.click(host, R.id.btn_send);
            return reply.getText().toString().contains("get_fm_freq");
        });
        // The reply text must be JSON that Gson maps to ResultEntity; its result is compared as
        // given with the store's fm_freq text.
        assertEquals(AppRun.store.object("box").get("fm_freq").getAsString(),
                new Gson().fromJson(reply.getText().toString(), ResultEntity.class).getResult());
    }

    /**
     * setup() takes the activity through its start-up, and commitNow() adds the fragment at once,
     * so its views can be found and clicked as soon as this returns.
     */
    private static Activity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static String next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees the activity
        // started by the latest click; if nothing was started it returns null and getComponent()
        // throws.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }
}
