/*
 * Robolectric tests that start four DVR and car-box screens directly and check them against
 * records in AppRun's shared store. Each test takes a DVR or box record from the store, points the
 * app at it by setting the camera IP or faking the Wi-Fi gateway, then builds the activity.
 * Because results arrive asynchronously, every check first polls with AppRun.until until the
 * screen reflects the store. Tests that change something then read the device or the store back.
 * The helpers at the end create logged-in accounts, boxes bound to them, and the faked DHCP
 * gateway.
 */
package com.obririx.page.activity.dvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obririx.AppRun;
import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.dvr.files.A50DvrFilesListFragment;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.FileBrowser;
import com.obririx.utils.sharepreference.SpUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * G: the older DVR and box screens that nothing in the app starts, each started directly with the phone on the
 * device's Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedDvrScreenJobsTest {

    /**
     * Static, so it runs once before every test in the class, while AppRun.finish runs after each
     * test.
     */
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
    public void g_a50FilesListShowsTheDvrsPhotosAndDeletesTheChosenOnes() throws Exception {
        // Throws AssertionError if the store has no DVR named A60.
        JsonObject dvr = dvr("A60");
        // the phone is on this two-lens DVR's hotspot
        CameraCommand.setCameraIp(dvr.get("ip").getAsString());
        // setup() drives create, start and resume, so the view pager and its fragments exist when
        // this returns.
        A50DvrFilesListActivity files = Robolectric.buildActivity(A50DvrFilesListActivity.class).setup().get();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this is
        // the page at position 0.
        A50DvrFilesListFragment sport = (A50DvrFilesListFragment) files.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        List<String> expected = new ArrayList<>();
        // The expected paths mirror the DVR's files directory under photo/F, prefixed "/photo/F/"
        // to match the node names the fragment holds.
        for (String name : new File(dvr.get("files").getAsString(), "photo/F").list()) {
            expected.add("/photo/F/" + name);
        }
        AppRun.until(() -> !sport.getDataList().isEmpty());
        assertEquals(expected, names(sport.getDataList()));
        assertEquals(View.VISIBLE, files.findViewById(R.id.ll_file_list_change_camera).getVisibility());
        TabLayout tabs = files.findViewById(R.id.tab_layout);
        assertEquals(files.getString(R.string.downloading_files), tabs.getTabAt(2).getText().toString());

        // Clicks follow the user's order: enter choosing, select every row, then delete.
        AppRun.click(files, R.id.tv_choose);
        AppRun.click(files, R.id.tv_selected_all);
        AppRun.click(files, R.id.tv_delete);
        AppRun.until(() -> sport.getDataList().isEmpty());
        // Asks the DVR itself through its Config.cgi endpoint, so the deletion is confirmed on the
        // device rather than only in the list.
        FileBrowser browser = new FileBrowser(new URL("http://" + dvr.get("ip").getAsString() + "/cgi-bin/Config.cgi"),
                12);
        browser.retrieveFileList(0, "photo", FileNode.Format.all, 0);
        assertTrue(browser.getFileList().isEmpty());
    }

    @Test
    public void g_realTimeViewPlaysTheDvrsStreamAndShowsTheBoxsState() {
        JsonObject box = AppRun.store.object("box");
        JsonObject dvr = dvr("SG09");
        // The gateway must point at the box before the activity is built, so it reaches the box
        // when it starts.
        onBoxWifi();
        CameraCommand.setCameraIp(dvr.get("ip").getAsString());
        RealTimeViewActivity live = Robolectric.buildActivity(RealTimeViewActivity.class, RealTimeViewActivity
                .initIntent(RuntimeEnvironment.getApplication(), box.get("device_name").getAsString(), "")).setup().get();
        String stream = "rtsp://" + dvr.get("ip").getAsString() + "/liveRTSP/av" + dvr.get("rtsp").getAsInt();
        // Waits for both the saved stream address and the satellite count, since they come from
        // separate sources.
        AppRun.until(() -> stream.equals(SpUtil.getString("available_rtsp"))
                && AppRun.text(live, R.id.tv_satellite).equals(box.get("gps_satellite_count").getAsString()));
        // A net_type of 4 shows as "4G".
        assertEquals(box.get("net_type").getAsInt() + "G", AppRun.text(live, R.id.tv_network_state));
        // The video-state icon is selected exactly when the DVR's record field is "Recording".
        assertEquals("Recording".equals(dvr.get("record").getAsString()),
                live.findViewById(R.id.iv_video_state).isSelected());
    }

    @Test
    public void g_trajectoryPlaybackLoadsTodaysTrailOfTheAccountsBoxAndPlaysItBack() {
        JsonObject user = loggedIn("13800000201");
        JsonObject box = boundBox(user);
        // Today at 08:00:00.000 in the default time zone, the time of the first trail point.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 8);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Three points 30 s apart: 08:00:00, 08:00:30 and 08:01:00, with altitude 20, 21, 22 and
        // speed 40, 41, 42.
        for (int i = 0; i < 3; i++) {
            JsonObject point = new JsonObject();
            point.add("deviceName", box.get("deviceName"));
            point.addProperty("timePoint", day.getTimeInMillis() + i * 30000L);
            point.addProperty("lat", String.valueOf(22.54 + i * 0.001));
            point.addProperty("lng", String.valueOf(113.93 + i * 0.001));
            point.addProperty("altitude", String.valueOf(20 + i));
            point.addProperty("speed", String.valueOf(40 + i));
            AppRun.store.list("trails").add(point);
        }
        TrajectoryPlaybackActivity playback = Robolectric.buildActivity(TrajectoryPlaybackActivity.class).setup().get();
        AppRun.until(() -> !AppRun.text(playback, R.id.tv_info).isEmpty());
        // The info line describes the first point: its time, two spaces, then trajectory_info
        // filled with altitude "20" and speed "40".
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime()) + "  "
                + String.format(playback.getString(R.string.trajectory_info), "20", "40"),
                AppRun.text(playback, R.id.tv_info));
    }

    @Test
    public void g_boxSettingReadsAndSetsTheBoxAndUnbindsASharedUser() {
        JsonObject user = loggedIn("13800000301");
        JsonObject other = AppRun.account("13800000302", "123456");
        // The identityId is derived from the id so the cloud bindings built in boundBox carry a
        // value for this user.
        other.addProperty("identityId", "id-" + other.get("id").getAsString());
        for (JsonObject u : new JsonObject[]{user, other}) {
            u.addProperty("avatarUrl", "avatar/" + u.get("id").getAsString() + ".png");
            AppRun.store.object("files").addProperty(u.get("avatarUrl").getAsString(), "aW1n");
        }
        // The owner comes first, then the shared user.
        JsonObject box = boundBox(user, other);
        // The store's single "box" object holds the box's own settings (ssid, volume, fm_freq);
        // the bound record above holds only the backend side.
        JsonObject carBox = AppRun.store.object("box");
        onBoxWifi();
        BoxSettingActivity setting = Robolectric.buildActivity(BoxSettingActivity.class, BoxSettingActivity.initIntent(
                RuntimeEnvironment.getApplication(), box.get("iotId").getAsString(), box.get("deviceName").getAsString(),
                true)).setup().get();
        SeekBar volume = setting.findViewById(R.id.seek_bar_vol);
        RecyclerView users = setting.findViewById(R.id.rv_user_list);
        AppRun.until(() -> users.getAdapter().getItemCount() == 2
                && AppRun.text(setting, R.id.tv_hotspot_info).equals(carBox.get("ssid").getAsString()));
        // the box answers its volume in percent; the bar runs 0..15
        AppRun.until(() -> volume.getProgress() == carBox.get("volume").getAsInt() * 15 / 100);
        AppRun.until(() -> AppRun.text(setting, R.id.tv_fm_freq).contains(carBox.get("fm_freq").getAsString()));

        volume.setProgress(12);
        // setProgress does not fire onStopTrackingTouch, so the listener is called directly, as if
        // the user had released the bar.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        AppRun.until(() -> (setting.getString(R.string.box_volume_set_success) + 12)
                .equals(ShadowToast.getTextOfLatestToast()));
        // A stored volume of 80 gives 80 * 15 / 100 = 12 by integer division; 81 also gives 12, so
        // the check allows for rounding.
        assertEquals(12, carBox.get("volume").getAsInt() * 15 / 100);

        // Without a measure and layout pass the RecyclerView creates no child rows and
        // getChildCount stays 0; 1000 by 2000 is large enough for both rows.
        users.measure(0, 0);
        users.layout(0, 0, 1000, 2000);
        // the shared user's row, by the name it shows
        for (int i = 0; i < users.getChildCount(); i++) {
            View row = users.getChildAt(i);
            // The rows show the phone number as the user name.
            if (((TextView) row.findViewById(R.id.tv_user_name)).getText().toString()
                    .equals(other.get("phone").getAsString())) {
                row.findViewById(R.id.tv_unbound).performClick();
            }
        }
        // Confirms the unbind prompt that the click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        AppRun.until(() -> users.getAdapter().getItemCount() == 1);
        // Only the owner's binding should remain on the backend record.
        assertEquals(1, box.getAsJsonArray("users").size());
        assertEquals(user.get("id"), box.getAsJsonArray("users").get(0).getAsJsonObject().get("userKeyid"));
    }

    /** A user of the backend who has logged in through the login screen. */
    private static JsonObject loggedIn(String phone) {
        JsonObject user = AppRun.account(phone, "123456");
        AppRun.login(AppRun.toLogin(), phone, "123456");
        return user;
    }

    /** A car box of its own, bound in the cloud and on the backend to the owner (and shared with the others). */
    private static JsonObject boundBox(JsonObject owner, JsonObject... shared) {
        JsonObject box = new JsonObject();
        // Holds the store's lock while the id is taken and the box is built, so other code that
        // locks the store sees the box only once it is complete in "boxes".
        synchronized (AppRun.store) {
            // With id 7, the iotId is "iot-7" and the deviceName is "HZ7".
            box.addProperty("id", String.valueOf(AppRun.store.nextId()));
            box.addProperty("iotId", "iot-" + box.get("id").getAsString());
            box.addProperty("deviceName", "HZ" + box.get("id").getAsString());
            box.add("productKey", AppRun.store.object("box").get("product_key"));
            box.addProperty("status", 1);
            box.add("bindings", new JsonArray());
            box.add("users", new JsonArray());
            // Users are compared by reference, so only the owner, placed at index 0, gets isAdmin
            // 1 and owned 1.
            List<JsonObject> users = new ArrayList<>(Arrays.asList(shared));
            users.add(0, owner);
            for (JsonObject user : users) {
                JsonObject binding = new JsonObject();
                binding.add("userKeyid", user.get("id"));
                binding.add("identityId", user.get("identityId"));
                binding.addProperty("isAdmin", user == owner ? 1 : 0);
                box.getAsJsonArray("users").add(binding);
                JsonObject cloud = new JsonObject();
                cloud.add("identityId", user.get("identityId"));
                cloud.addProperty("owned", user == owner ? 1 : 0);
                box.getAsJsonArray("bindings").add(cloud);
            }
            AppRun.store.list("boxes").add(box);
        }
        return box;
    }

    /** The phone is on the car box's hotspot: the Wi-Fi gateway is the box. */
    private static void onBoxWifi() {
        String[] box = AppRun.store.object("box").get("ip").getAsString().split("\\.");
        DhcpInfo dhcp = new DhcpInfo();
        for (int i = 3; i >= 0; i--) {
            dhcp.gateway = (dhcp.gateway << 8) | Integer.parseInt(box[i]);
        }
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setDhcpInfo(dhcp);
        // Drops any existing socket client so that one opened before the gateway changed is not
        // reused.
        SocketUtil.releaseSocketClient();
    }

    /**
     * Linear search by name; a missing name fails the test with that name as the message.
     */
    private static JsonObject dvr(String name) {
        for (JsonElement e : AppRun.store.list("dvrs")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Keeps the nodes' order, so the result can be compared with an ordered expected list.
     */
    private static List<String> names(List<FileNode> nodes) {
        List<String> names = new ArrayList<>();
        for (FileNode node : nodes) {
            names.add(node.mName);
        }
        return names;
    }
}
