package com.obririx.page.activity.dvr;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.net.ConnectivityManager;
import android.database.Cursor;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obririx.AppRun;
import cn.allezo.camera.device.entity.GridItem;
import cn.allezo.camera.device.tool.AVAPIs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.observer.BoxObservable;
import com.obririx.entity.FileNode;
import com.obririx.page.fragment.dvr.files.A60DvrFilesListFragment;
import com.obririx.page.fragment.phone.files.PhoneFilesListFragment;
import com.obririx.hzboxbeta.shadows.ShadowAVAPIs;
import com.obririx.page.activity.A50VideoPlayerActivity;
import com.obririx.page.activity.SG09VideoPlayerActivity;
import com.obririx.service.HZAppService;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.database.dao.FileNodeDao;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.FileBrowser;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.sharepreference.SpUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DvrJobsTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppRun.startStandIns();
    }

    /** Each job starts from the example box and DVRs. */
    @Before
    public void freshDevices() throws Exception {
        Store fresh = Store.load(Paths.get("stubs/server/data.json"));
        synchronized (AppRun.store) {
            JsonObject box = AppRun.store.object("box");
            box.keySet().clear();
            for (Map.Entry<String, JsonElement> e : fresh.object("box").entrySet()) {
                box.add(e.getKey(), e.getValue());
            }
            while (AppRun.store.list("dvrs").size() > 0) {
                AppRun.store.list("dvrs").remove(0);
            }
            AppRun.store.list("dvrs").addAll(fresh.list("dvrs"));
        }
    }

    @After
    public void endApp() {
        AppRun.finish();
    }

    @AfterClass
    public static void stopStandIns() {
        AppRun.stopStandIns();
    }

    /** The phone joins a Wi-Fi network whose gateway (the device it serves) has that address. */
    public static void onWifi(String ssid, String gateway) {
        Context app = RuntimeEnvironment.getApplication();
        String[] parts = gateway.split("\\.");
        DhcpInfo dhcp = new DhcpInfo();
        for (int i = 3; i >= 0; i--) {
            dhcp.gateway = (dhcp.gateway << 8) | Integer.parseInt(parts[i]);
        }
        ShadowWifiManager wifi = shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE));
        wifi.setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        wifi.setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        shadowOf(cm).setActiveNetworkInfo(network);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Logs a new user in and opens the DVR tab while the phone is on the given Wi-Fi. */
    public static Activity dvrTab(String phone, String ssid, String gateway) {
        AppRun.account(phone, "secret1");
        onTop(com.milato.hzsmartapp.view.LoadingActivity.class);
        Activity main = AppRun.login(AppRun.toLogin(), phone, "secret1");
        onWifi("\"" + ssid + "\"", gateway);
        AppRun.click(main, R.id.cl_bottom_realrecord);
        return main;
    }

    /** The system's task list has the activity on top (the app's services read it as soon as they are made). */
    public static void onTop(Class<? extends Activity> activity) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, activity);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** The view with that id in a dialog on screen, or null. */
    public static View shown(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    /** The phone's media store (an app targeting API 28 may name the file it adds): what the app put in its album. */
    static final List<String> ALBUM = new ArrayList<>();

    public static void phoneAlbum() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                ALBUM.add(values.getAsString(MediaStore.MediaColumns.DATA));
                return Uri.withAppendedPath(uri, String.valueOf(ALBUM.size()));
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return null;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /** The services the app asked the system to start. */
    static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Intent i = shadowOf(activity).getNextStartedService(); i != null; i = shadowOf(activity).getNextStartedService()) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /** The stand-in's entry of the DVR at that address. */
    public static JsonObject dvr(String ip) {
        synchronized (AppRun.store) {
            for (JsonElement e : AppRun.store.list("dvrs")) {
                if (ip.equals(e.getAsJsonObject().get("ip").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no DVR at " + ip);
    }

    @Test
    public void b1_dvrTabShowsTheLinkedDevice() {
        Activity main = dvrTab("13800000001", "A60_0101", "192.168.1.254");
        assertTrue(started(main).contains(HZAppService.class.getName()));
        AppRun.until(() -> AppRun.text(main, R.id.tv_link_device).equals(main.getString(R.string.to_device_detail)));
        assertEquals("A60_0101", AppRun.text(main, R.id.tv_device_name));
        AppRun.click(main, R.id.tv_link_device);
        AppRun.next(main, A60RealTimeViewActivity.class);
    }

    @Test
    public void b6_liveViewSnapshotAndLensSwitch() {
        Activity main = dvrTab("13800000006", "A60_0101", "192.168.1.254");
        AppRun.until(() -> AppRun.text(main, R.id.tv_link_device).equals(main.getString(R.string.to_device_detail)));
        AppRun.click(main, R.id.tv_link_device);
        A60RealTimeViewActivity live = AppRun.next(main, A60RealTimeViewActivity.class);
        AppRun.click(live, R.id.iv_take_photo);
        AppRun.until(() -> ShadowToast.showedToast(live.getString(R.string.captrue_image_success)));
        AppRun.click(live, R.id.iv_change_switch);
        AppRun.until(() -> "rear".equals(dvr("192.168.1.254").get("camid").getAsString()));
    }

    @Test
    public void b2_bindACarBox() {
        Activity main = dvrTab("13800000002", "CarBox_A7", "192.168.43.1");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppRun.idle();
        AppRun.click(main, R.id.tv_link_device);
        LinkDeviceActivity link = AppRun.next(main, LinkDeviceActivity.class);
        AppRun.until(() -> link.findViewById(R.id.tv_skip_bind).getVisibility() == View.VISIBLE);
        AppRun.click(link, R.id.tv_operate);
        AppRun.until(() -> shadowOf(link).peekNextStartedActivity() != null);
        BoxMainActivity box = AppRun.next(link, BoxMainActivity.class);
        String deviceName = AppRun.store.object("box").get("device_name").getAsString();
        JsonObject bound = null;
        for (JsonElement e : AppRun.store.list("boxes")) {
            if (deviceName.equals(e.getAsJsonObject().get("deviceName").getAsString())) {
                bound = e.getAsJsonObject();
            }
        }
        assertEquals(UserInfoHelper.getLoginUserInfo().getId(),
                bound.getAsJsonArray("users").get(0).getAsJsonObject().get("userKeyid").getAsString());
    }

    /** The box link service, which the system runs once MainActivity has asked for it, once the box has pushed its info. */
    public static AppService startedAppService() {
        final List<Object> pushed = new ArrayList<>();
        BoxObservable.getInstance().addObserver((o, arg) -> pushed.add(arg));
        final AppService[] service = new AppService[1];
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AppService.class);
        app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((AppService.MyBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        AppRun.idle();
        AppRun.until(() -> !pushed.isEmpty());
        return service[0];
    }

    /** From the DVR tab on the box's hotspot, past the bind step ("skip"), to the box's dashboard. */
    public static BoxMainActivity boxDashboard(String phone) {
        Activity main = dvrTab(phone, "CarBox_A7", "192.168.43.1");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppRun.idle();
        AppRun.click(main, R.id.tv_link_device);
        LinkDeviceActivity link = AppRun.next(main, LinkDeviceActivity.class);
        AppRun.until(() -> link.findViewById(R.id.tv_skip_bind).getVisibility() == View.VISIBLE);
        AppRun.click(link, R.id.tv_skip_bind);
        return AppRun.next(link, BoxMainActivity.class);
    }

    @Test
    public void b3_boxDashboardAndFirmwareUpdate() {
        // an A60 on the box's hotspot too
        JsonObject a60 = dvr("192.168.1.254").deepCopy();
        a60.addProperty("ip", "192.168.43.101");
        a60.addProperty("mac", "02:1A:11:00:01:0B");
        a60.addProperty("sta", "CarBox_A7");
        AppRun.store.list("dvrs").add(a60);
        BoxMainActivity box = boxDashboard("13800000003");
        startedAppService();
        JsonObject state = AppRun.store.object("box");
        AppRun.until(() -> AppRun.text(box, R.id.tv_satellite_count).equals(state.get("gps_satellite_count").getAsString()));
        assertEquals(state.get("net_type").getAsInt() + "G", AppRun.text(box, R.id.tv_network_state));
        AppRun.until(() -> AppRun.text(box, R.id.tv_connect_state).equals(state.get("selected_device_mac").getAsString()));
        // the A60 picked from the list is saved with its own model
        AppRun.click(box, R.id.iv_show_device_pop);
        RecyclerView dvrs = box.findViewById(R.id.rv_dvr_list);
        AppRun.until(() -> dvrs.findViewHolderForAdapterPosition(1) != null);
        dvrs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_parent).performClick();
        AppRun.until(() -> SpUtil.getString("default_dvr_device", "").contains("02:1A:11:00:01:0B")
                && SpUtil.getString("default_dvr_device", "").contains("\"model\":\"A60\""));
        // the box is on 105, the newest package is 110: the update dialog offers it, and the box downloads it
        AppRun.until(() -> shown(R.id.tv_update_box_version_btn) != null);
        shown(R.id.tv_update_box_version_btn).performClick();
        AppRun.until(() -> ShadowToast.showedToast(box.getString(R.string.box_download_version_tip)));
        assertTrue(state.get("ota").getAsString().endsWith("/110.bin"));
    }

    @Test
    public void b4_putADvrOnTheBoxWifi() {
        // a new DVR, on its own hotspot
        JsonObject dvr = dvr("192.168.1.254").deepCopy();
        dvr.addProperty("ip", "192.168.1.200");
        dvr.addProperty("mac", "02:1A:11:00:01:09");
        AppRun.store.list("dvrs").add(dvr);
        AppRun.store.object("box").addProperty("ssid", "CarBox_B4");
        BoxMainActivity box = boxDashboard("13800000004");
        AppRun.until(() -> box.findViewById(R.id.iv_empty_device_add).getVisibility() == View.VISIBLE);
        AppRun.until(() -> { AppRun.click(box, R.id.iv_empty_device_add); return shadowOf(box).peekNextStartedActivity() != null; });
        AddDvrActivity add = AppRun.next(box, AddDvrActivity.class);
        AppRun.click(add, R.id.tv_submit);
        Intent settings = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
        onWifi("\"SG09_0109\"", "192.168.1.200");
        shadowOf(add).receiveResult(settings, Activity.RESULT_OK, null);
        AppRun.click(add, R.id.tv_submit);
        AppRun.until(box::isFinishing);
        assertEquals("CarBox_B4", dvr.get("sta").getAsString());
        assertTrue(dvr.get("ip").getAsString().startsWith("192.168.43."));
    }

    @Test
    public void b5_dvrDemoAndBuy() {
        AppRun.store.object("box").addProperty("ssid", "CarBox_B5");
        BoxMainActivity box = boxDashboard("13800000005");
        AppRun.until(() -> box.findViewById(R.id.iv_empty_device_add).getVisibility() == View.VISIBLE);
        AppRun.click(box, R.id.iv_dvr_files);
        DvrDemonstrateActivity demo = AppRun.next(box, DvrDemonstrateActivity.class);
        AppRun.click(demo, R.id.iv_play_icon);
        AppRun.until(() -> demo.findViewById(R.id.iv_video_mark).getVisibility() == View.GONE);
        AppRun.click(demo, R.id.tv_purchase_now);
        assertEquals("https://shop.example/", shadowOf(demo).getNextStartedActivity().getDataString());
        AppRun.click(demo, R.id.tv_add_dvr);
        shadowOf(box).receiveResult(new Intent(box, DvrDemonstrateActivity.class), shadowOf(demo).getResultCode(), null);
        assertEquals(View.VISIBLE, box.findViewById(R.id.rl_device_pop).getVisibility());
    }

    /** A box whose hotspot has no password answers get_ssid with "name,"; the dashboard reads the replies after it. */
    @Test
    public void boxDashboardOnAHotspotWithoutPassword() {
        AppRun.store.object("box").addProperty("password", "");
        boxDashboard("13800000021");
        // get_imei is asked right after get_ssid
        AppRun.until(() -> AppRun.store.object("box").get("imei").getAsString().equals(SpUtil.getString("lastimei", "")));
    }

    /** From the DVR tab on the A60's own Wi-Fi to its live view. */
    public static A60RealTimeViewActivity liveView(String phone) {
        Activity main = dvrTab(phone, "A60_0101", "192.168.1.254");
        AppRun.until(() -> AppRun.text(main, R.id.tv_link_device).equals(main.getString(R.string.to_device_detail)));
        AppRun.click(main, R.id.tv_link_device);
        return AppRun.next(main, A60RealTimeViewActivity.class);
    }

    /** The live view's settings panel, opened as the user does. */
    static View settings(A60RealTimeViewActivity live) {
        AppRun.click(live, R.id.iv_set);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void b7_dvrSettingReadsBackChanged() {
        A60RealTimeViewActivity live = liveView("13800000007");
        JsonObject settings = dvr("192.168.1.254").getAsJsonObject("settings");
        assertEquals("DISABLE", settings.get("ParkingMonitor").getAsString());
        View panel = settings(live);
        panel.findViewById(R.id.fl_parking_monitor_switch).performClick();
        AppRun.until(() -> "ENABLE".equals(settings.get("ParkingMonitor").getAsString()));
    }

    @Test
    public void b8_dvrFirmwareUpdateUploadsThePackage() {
        JsonObject a60 = dvr("192.168.1.254");
        a60.getAsJsonObject("settings").addProperty("FWversion", "HZA60-F3-0530");
        JsonObject firmware = new JsonObject();
        firmware.addProperty("otaType", "2");
        firmware.addProperty("otaTypeModel", "HZA60-F3-V5.33P");
        firmware.addProperty("versionNo", "HZA60-F3-0533");
        firmware.addProperty("fileName", "HZA60.bin");
        firmware.addProperty("fileUrl", "http://exampleoss.oss-cn-shenzhen.aliyuncs.com/fw/HZA60.bin");
        byte[] image = "A60 firmware 0533".getBytes();
        synchronized (AppRun.store) {
            AppRun.store.list("firmware").add(firmware);
            AppRun.store.object("files").addProperty("fw/HZA60.bin", java.util.Base64.getEncoder().encodeToString(image));
        }
        A60RealTimeViewActivity live = liveView("13800000008");
        View panel = settings(live);
        panel.findViewById(R.id.iv_tab_icon_version).performClick();
        AppRun.idle();
        AppRun.until(() -> ((TextView) panel.findViewById(R.id.tv_version)).getText().toString().contains("0530"));
        panel.findViewById(R.id.tv_update_version).performClick();
        AppRun.idle();
        shown(R.id.tv_dvr_firmware_step_2).performClick();
        AppRun.until(() -> shown(R.id.ll_dvr_firmware_upgrade_step_2) != null && shown(R.id.ll_dvr_firmware_upgrade_step_2).getVisibility() == View.VISIBLE);
        shown(R.id.tv_dvr_firmware_step_4).performClick();
        AppRun.until(() -> ShadowToast.showedToast(live.getString(R.string.high_version_upload_success)));
        assertEquals(image.length, a60.getAsJsonArray("uploads").get(0).getAsJsonObject().get("size").getAsInt());
    }

    @Test
    public void b9_dvrFilesDownloadAndDelete() throws Exception {
        phoneAlbum();
        BoxMainActivity box = boxDashboard("13800000009");
        String mac = AppRun.store.object("box").get("selected_device_mac").getAsString();
        AppRun.until(() -> AppRun.text(box, R.id.tv_connect_state).equals(mac));
        AppRun.until(() -> SpUtil.getString("default_dvr_device", "").contains(mac));
        AppRun.click(box, R.id.iv_dvr_files);
        SG09DvrFilesListActivity files = AppRun.next(box, SG09DvrFilesListActivity.class);
        ViewPager pager = files.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        AppRun.idle();
        A60DvrFilesListFragment lock = (A60DvrFilesListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        AppRun.until(() -> !lock.getDataList().isEmpty());
        // the lock tab holds the DVR's event clips
        String[] events = new File("stubs/server/dvr-files/Event/F").list();
        assertEquals(events.length, lock.getDataList().size());
        FileNode clip = lock.getDataList().get(0);
        assertEquals("/Event/F/" + events[0], clip.mName);
        // the clip plays; the player has no length for the stream, the DVR tells it (the clip's 10 s)
        RecyclerView days = lock.getView().findViewById(R.id.rv_content);
        AppRun.until(() -> days.findViewHolderForAdapterPosition(0) != null);
        RecyclerView day = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_content);
        AppRun.until(() -> day.findViewHolderForAdapterPosition(0) != null);
        day.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_parent).performClick();
        SG09VideoPlayerActivity player = AppRun.next(files, SG09VideoPlayerActivity.class);
        AppRun.until(() -> AppRun.text(player, R.id.tv_total_duration).equals("00:10"));
        // two seconds in, the bar (in ms, as the time is) is a fifth full
        AppRun.until(() -> AppRun.text(player, R.id.tv_cur_duration).equals("00:02"));
        SeekBar bar = player.findViewById(R.id.seek_bar_progress);
        assertEquals(10000, bar.getMax());
        assertEquals(2, bar.getProgress() / 1000);
        AppRun.click(files, R.id.tv_choose);
        AppRun.click(files, R.id.tv_selected_all);
        AppRun.click(files, R.id.tv_download);
        // the clip lands in the app's folder and in the phone's album
        AppRun.until(() -> ALBUM.contains(clip.downFilePath));
        assertEquals(new File("stubs/server/dvr-files/Event/F", events[0]).length(), new File(clip.downFilePath).length());
        AppRun.click(files, R.id.tv_delete);
        AppRun.until(() -> lock.getDataList().isEmpty());
        // gone from the DVR's card
        assertNull(CameraCommand.sendRequest(new URL("http://192.168.43.100" + clip.mName)));
        // the download's record lives in the app's one FileNodeDao, which outlasts this test
        FileNodeDao.getInstance(files).delete(clip.mName);
    }

    @Test
    public void b9_dvrFilesChosenOneAfterAnotherStayChosen() {
        BoxMainActivity box = boxDashboard("13800000018");
        String mac = AppRun.store.object("box").get("selected_device_mac").getAsString();
        AppRun.until(() -> SpUtil.getString("default_dvr_device", "").contains(mac));
        AppRun.click(box, R.id.iv_dvr_files);
        SG09DvrFilesListActivity files = AppRun.next(box, SG09DvrFilesListActivity.class);
        ViewPager pager = files.findViewById(R.id.view_pager);
        pager.setCurrentItem(3);
        AppRun.idle();
        A60DvrFilesListFragment videos = (A60DvrFilesListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        AppRun.until(() -> videos.getDataList().size() > 1);
        AppRun.click(files, R.id.tv_choose);
        RecyclerView days = videos.getView().findViewById(R.id.rv_content);
        AppRun.until(() -> days.findViewHolderForAdapterPosition(0) != null);
        RecyclerView day = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_content);
        AppRun.until(() -> day.findViewHolderForAdapterPosition(1) != null);
        // the user taps two clips, one after the other: both are chosen
        day.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_parent).performClick();
        day.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_parent).performClick();
        int chosen = 0;
        for (FileNode clip : videos.getDataList()) {
            chosen += clip.mSelected ? 1 : 0;
        }
        assertEquals(2, chosen);
    }

    @Test
    public void b10_phoneFilesListAndDelete() throws Exception {
        FileNode clip = lockClipOnPhone();
        File local = new File(clip.downFilePath);

        AppRun.account("13800000010", "secret1");
        onTop(com.milato.hzsmartapp.view.LoadingActivity.class);
        Activity main = AppRun.login(AppRun.toLogin(), "13800000010", "secret1");
        AppRun.click(main, R.id.cl_main_phone_file);
        PhoneFilesListActivity phone = AppRun.next(main, PhoneFilesListActivity.class);
        ViewPager pager = phone.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        AppRun.idle();
        PhoneFilesListFragment lock = (PhoneFilesListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        assertEquals(clip.mName, lock.getDataList().get(0).mName);
        AppRun.click(phone, R.id.tv_choose);
        AppRun.click(phone, R.id.tv_selected_all);
        AppRun.click(phone, R.id.tv_delete);
        assertTrue(lock.getDataList().isEmpty());
        assertTrue(!local.exists());
        assertTrue(FileNodeDao.getInstance(phone).queryByListType("LIST_TYPE_LOCK").isEmpty());
    }

    /** A lock clip the phone downloaded earlier: the DVR's entry, its file in the app's folder and its record. */
    static FileNode lockClipOnPhone() throws Exception {
        CameraCommand.setCameraIp("192.168.1.254");
        FileBrowser browser = new FileBrowser(new URL("http://192.168.1.254/cgi-bin/Config.cgi"), 12);
        browser.retrieveFileList(0, "Event", FileNode.Format.all, 0);
        FileNode clip = browser.getFileList().get(0);
        File local = DataParseUtil.initDownloadFile(RuntimeEnvironment.getApplication(), "LIST_TYPE_LOCK", clip);
        java.nio.file.Files.write(local.toPath(), "clip".getBytes());
        clip.listType = "LIST_TYPE_LOCK";
        clip.downFilePath = local.getAbsolutePath();
        FileNodeDao.getInstance(RuntimeEnvironment.getApplication()).insert(clip);
        return clip;
    }

    /** A phone clip plays on its detail page, its time in minutes and seconds also where the zone is half an hour off. */
    @Test
    public void b10_phoneFileDetailShowsThePlayTimeInAHalfHourZone() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        FileNode clip = lockClipOnPhone();
        try {
            AppRun.account("13800000019", "secret1");
            onTop(com.milato.hzsmartapp.view.LoadingActivity.class);
            Activity main = AppRun.login(AppRun.toLogin(), "13800000019", "secret1");
            AppRun.click(main, R.id.cl_main_phone_file);
            PhoneFilesListActivity phone = AppRun.next(main, PhoneFilesListActivity.class);
            ViewPager pager = phone.findViewById(R.id.view_pager);
            pager.setCurrentItem(1);
            AppRun.idle();
            PhoneFilesListFragment lock = (PhoneFilesListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
            RecyclerView days = lock.getView().findViewById(R.id.rv_content);
            AppRun.until(() -> days.findViewHolderForAdapterPosition(0) != null);
            RecyclerView day = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_content);
            AppRun.until(() -> day.findViewHolderForAdapterPosition(0) != null);
            day.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_parent).performClick();
            PhoneFileDetailActivity detail = AppRun.next(phone, PhoneFileDetailActivity.class);
            // a second into the clip
            AppRun.until(() -> AppRun.text(detail, R.id.tv_cur_duration).equals("00:01"));
        } finally {
            java.util.TimeZone.setDefault(zone);
            FileNodeDao.getInstance(RuntimeEnvironment.getApplication()).delete(clip.mName);
        }
    }

    /** From the DVR tab, on the A50's Wi-Fi, to the A50 page and its live view. */
    static A50RealTimeViewActivity a50LiveView(String phone) {
        Activity main = dvrTab(phone, "A50_0001", "192.168.201.1");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        AppRun.idle();
        AppRun.until(() -> AppRun.text(main, R.id.tv_link_device).equals(main.getString(R.string.to_device_detail)));
        AppRun.click(main, R.id.tv_link_device);
        return AppRun.next(main, A50RealTimeViewActivity.class);
    }

    /**
     * Behind the product check, where the app stops (the stand-in gives no maker's code): runs what the app runs when the
     * check passes, with the status the A50 gave the app, so the settings are kept and the stream starts. Gives that status.
     */
    private static String[] pastTheProductCheck(A50RealTimeViewActivity live) throws Exception {
        AppRun.until(() -> ShadowToast.showedToast(live.getString(R.string.flag_milato)));
        AVAPIs client = AVAPIs.IOCTL_Initialize();
        String[] status = client.avRecvIOCtrl(0, client.DEVICE_STATUS_GET).split(",");
        List<String> parameters = new ArrayList<>(Arrays.asList(status));
        parameters.remove(15); // the product code
        Class<?>[] types = new Class<?>[parameters.size()];
        Arrays.fill(types, String.class);
        Method set = A50RealTimeViewActivity.class.getDeclaredMethod("SetCamParameters", types);
        set.setAccessible(true);
        set.invoke(live, parameters.toArray());
        Config.CAMERA_CDCARD_STATE = !status[7].equals("0");
        Field handler = A50RealTimeViewActivity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        ((Handler) handler.get(live)).sendEmptyMessage(23);
        return status;
    }

    /** The live view goes from the screen: its preview surface is destroyed, as the system does, and the stream ends. */
    private static void leave(A50RealTimeViewActivity live) {
        SurfaceView preview = live.findViewById(R.id.sv_preview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(preview.getHolder());
        }
        AppRun.until(() -> !ShadowAVAPIs.isStreaming());
    }

    /** Whether the live view's record button and time text show the A50 recording (录像中) or paused. */
    private static boolean showsRecording(A50RealTimeViewActivity live, boolean recording) {
        return live.findViewById(R.id.iv_video_state).isSelected() == recording && AppRun.text(live, R.id.tv_video_time)
                .equals(live.getString(recording ? R.string.recording : R.string.recording_pause));
    }

    /** The A50's status, asked for anew. */
    private static String[] a50Status() {
        AVAPIs client = AVAPIs.IOCTL_Initialize();
        client.avSendIOCtrl(0, client.DEVICE_STATUS_GET, " ", 0);
        return client.avRecvIOCtrl(0, client.DEVICE_STATUS_GET).split(",");
    }

    /** The file's text, or null while there is none. */
    private static String contents(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return null;
        }
    }

    @Test
    public void b16_a50LiveViewStopsAtTheProductCheck() throws Exception {
        A50RealTimeViewActivity live = a50LiveView("13800000016");
        // the stand-in is not the maker's product: its status lacks the product code, so no stream is started
        AppRun.until(() -> ShadowToast.showedToast(live.getString(R.string.flag_milato)));
        assertTrue(!ShadowAVAPIs.isStreaming());
        String[] status = pastTheProductCheck(live);
        // live view: the stream is asked for, and its frames tell that the A50 records
        AppRun.until(ShadowAVAPIs::isStreaming);
        AppRun.until(() -> showsRecording(live, true));
        // 停止录像, then the frames that follow tell that it stopped; and it starts again
        AppRun.click(live, R.id.iv_video_state);
        AppRun.until(() -> ShadowToast.showedToast(live.getString(R.string.stop_video)));
        AppRun.until(() -> showsRecording(live, false));
        AppRun.click(live, R.id.iv_video_state);
        AppRun.until(() -> showsRecording(live, true));
        // the settings panel shows the card's whole-number figures, and switching the watermark off is kept by the A50
        AppRun.click(live, R.id.iv_set);
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        panel.findViewById(R.id.iv_tab_icon_video_set).performClick();
        AppRun.idle();
        String card = String.format(live.getString(R.string.sd_card_information_detail_1), status[7], status[16], status[17], status[18] + "%");
        AppRun.until(() -> ((TextView) panel.findViewById(R.id.tv_sd_card_info)).getText().toString().equals(card));
        View slider = panel.findViewById(R.id.iv_display_gps_watermark_information_switch_slider);
        AppRun.until(() -> ((FrameLayout.LayoutParams) slider.getLayoutParams()).gravity == Gravity.RIGHT);
        panel.findViewById(R.id.fl_display_gps_watermark_information_switch).performClick();
        AppRun.until(() -> ((FrameLayout.LayoutParams) slider.getLayoutParams()).gravity == Gravity.LEFT);
        AppRun.until(() -> "0".equals(a50Status()[3]));
        leave(live);
    }

    @Test
    public void b17_a50FilesAndPlayback() throws Exception {
        File clips = new File(ShadowAVAPIs.sdCard, "loop");
        clips.mkdirs();
        String[] names = {"A50_20240501080000_20240501080100.mp4", "A50_20240501080100_20240501080200.mp4"};
        for (String name : names) {
            java.nio.file.Files.write(new File(clips, name).toPath(), name.getBytes());
        }
        A50RealTimeViewActivity live = a50LiveView("13800000017");
        pastTheProductCheck(live);
        // the user lets the app keep downloads
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.click(live, R.id.ll_real_time_a50_file);
        A50XDvrFilesListActivity files = AppRun.next(live, A50XDvrFilesListActivity.class);
        leave(live);
        GridView grid = files.findViewById(R.id.loop_grid);
        AppRun.until(() -> grid.getAdapter() != null && grid.getChildCount() > 1);
        // newest first: the first clip shown is the last one recorded, and it plays
        View first = null;
        for (int i = 0; i < grid.getChildCount() && first == null; i++) {
            if (grid.getAdapter().getItem(grid.getFirstVisiblePosition() + i) instanceof GridItem) {
                first = grid.getChildAt(i);
            }
        }
        grid.performItemClick(first, grid.getPositionForView(first), 0);
        Intent play = shadowOf(files).getNextStartedActivity();
        assertEquals(A50VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("loop/" + names[1], play.getStringExtra("path"));
        // chosen and downloaded, it comes from the A50's address into the phone's loop folder
        AppRun.click(files, R.id.tv_dev_video_file_select);
        grid.performItemClick(first, grid.getPositionForView(first), 0);
        AppRun.click(files, R.id.tv_dev_video_file_download);
        shown(R.id.confirm).performClick();
        File saved = new File(DeviceTools.getAppDirectory(files), "loop/" + names[1]);
        AppRun.until(() -> ShadowToast.showedToast(files.getString(R.string.download_successful)));
        AppRun.until(() -> names[1].equals(contents(saved)));
        // the download's record lives in the app's one FileNodeDao, which outlasts this test
        FileNodeDao.getInstance(files).delete(names[1]);
    }

    /** The user leaves the A60's live view while its firmware check is on its way, and the check then fails. */
    @Test
    public void b8_firmwareCheckThatFailsAfterTheLiveViewIsLeft() throws Exception {
        synchronized (AppRun.store) {
            // no firmware is published for the A60
            while (AppRun.store.list("firmware").size() > 0) {
                AppRun.store.list("firmware").remove(0);
            }
        }
        A60RealTimeViewActivity live = liveView("13800000029");
        View panel = settings(live);
        panel.findViewById(R.id.iv_tab_icon_version).performClick();
        AppRun.idle();
        panel.findViewById(R.id.tv_update_version).performClick();
        AppRun.idle();
        Field screens = AppRun.class.getDeclaredField("sActivities");
        screens.setAccessible(true);
        // the backend answers only after the live view is gone
        synchronized (AppRun.store) {
            shown(R.id.tv_dvr_firmware_step_2).performClick();
            // the user closes the dialog and the panel, and goes back
            shown(R.id.ll_dvr_firmware_upgrade_close).performClick();
            panel.findViewById(R.id.iv_close).performClick();
            live.onBackPressed();
            ((Map<Activity, org.robolectric.android.controller.ActivityController<?>>) screens.get(null)).get(live)
                    .pause().stop().destroy();
        }
        AppRun.until(() -> ShadowToast.showedToast(live.getString(R.string.get_version_compare_fail)));
    }

    /** A clip opened while the A50 gives no answer: after its two tries the player says so and stops waiting. */
    @Test
    public void b17_a50PlayerTellsWhenTheDvrDoesNotAnswer() {
        // the A50 has left the phone's link (its client drops it), so the clip's stream information never comes
        AVAPIs.IOCTL_Initialize().Del_Device(Config.A50_DEVICE_ID);
        Intent play = new Intent(RuntimeEnvironment.getApplication(), A50VideoPlayerActivity.class)
                .putExtra("path", "loop/A50_20240501080000_20240501080100.mp4");
        A50VideoPlayerActivity player = org.robolectric.Robolectric.buildActivity(A50VideoPlayerActivity.class, play).setup().get();
        AppRun.until(() -> ShadowToast.showedToast(player.getString(R.string.device_failed_file_info)));
        assertEquals(View.GONE, player.findViewById(R.id.iv_camera_wait).getVisibility());
    }

    /** A clip's length on the A50 player reads in minutes and seconds also where the zone is half an hour off. */
    @Test
    public void b17_a50PlayerShowsTheClipLengthInAHalfHourZone() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        // the A50 has left the phone's link, so the player's one answer is that it got no information
        AVAPIs.IOCTL_Initialize().Del_Device(Config.A50_DEVICE_ID);
        try {
            Intent play = new Intent(RuntimeEnvironment.getApplication(), A50VideoPlayerActivity.class)
                    .putExtra("path", "loop/A50_20240501080000_20240501080100.mp4");
            A50VideoPlayerActivity player = org.robolectric.Robolectric.buildActivity(A50VideoPlayerActivity.class, play).setup().get();
            assertEquals("01:00", AppRun.text(player, R.id.tv_total_time));
            // the player is done asking once it says so
            AppRun.until(() -> ShadowToast.showedToast(player.getString(R.string.device_failed_file_info)));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
