/*
 * Runs Robolectric tests of the app's remote screens against data each test first puts into
 * AppRun's shared store: boxes bound to an account, trail points, alarms, picture files and pushed
 * property reports. A test builds those rows with the static helpers, logs a new account in
 * through main or pick, drives the screens with clicks, touches and dialogs, and then checks
 * views, store entries and saved preferences. Every store access holds the store's lock, because
 * another thread also reads and changes it. Class setup and teardown start and stop AppRun's
 * services once for all tests, and each test ends the app afterwards. Timed behaviour is driven by
 * advancing the main looper through seconds.
 */
package com.obririx.page.activity.remote;

import static com.obririx.AppRun.click;
import static com.obririx.AppRun.idle;
import static com.obririx.AppRun.store;
import static com.obririx.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.net.RemoteLiveService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** C1–C9: cloud devices, location, find my car, remote live view and box commands, top-up, trail, Tmall Genie, scan. */
@RunWith(RobolectricTestRunner.class)
public class RemoteJobsTest {

    /**
     * Runs once before any test, so every test in the class shares the services
     * AppRun.startStandIns starts, along with their store.
     */
    @BeforeClass
    public static void start() throws Exception {
        AppRun.startStandIns();
    }

    /**
     * Pairs with start; it runs after the last test, so store rows added by one test stay visible
     * to later ones. Each test therefore uses its own phone number and device names.
     */
    @AfterClass
    public static void stop() {
        AppRun.stopStandIns();
    }

    /**
     * Runs after each test so the next one does not begin on the previous test's activities.
     */
    @After
    public void endTheApp() {
        AppRun.finish();
    }

    /** A new user with its IoT identity, logged in from the launcher: the main screen on the home tab. */
    static Activity main(String phone) {
        // The identity id is "id-" plus the phone, the same value box() writes into a box's
        // binding; that shared string is what binds a seeded box to this account. The password
        // given here must match the one given to login on the next line.
        AppRun.account(phone, "secret1").addProperty("identityId", "id-" + phone);
        return AppRun.login(AppRun.toLogin(), phone, "secret1");
    }

    /** A box in the cloud bound to the user of that phone, online, with its boxState property. */
    static JsonObject box(String phone, String deviceName, String nickName, String boxState) {
        // Builds the device record in the same shape for every test; only the serial, nickname and
        // the boxState JSON text vary.
        JsonObject box = new JsonObject();
        JsonObject binding = new JsonObject();
        // Binds the box to the account that main(phone) creates, using the same "id-" prefix.
        binding.addProperty("identityId", "id-" + phone);
        binding.addProperty("owned", 1);
        JsonArray bindings = new JsonArray();
        bindings.add(binding);
        JsonObject state = new JsonObject();
        // The state is kept as JSON text inside a value field, not as a nested object; boxState()
        // parses it back to read what the app wrote.
        state.addProperty("value", boxState);
        JsonObject properties = new JsonObject();
        properties.add("boxState", state);
        // The id comes from store.nextId, and the box is added to the boxes list inside one locked
        // block, so another thread never sees a half-built box or two boxes with the same id.
        synchronized (store) {
            box.addProperty("id", String.valueOf(store.nextId()));
            // The iot id is "iot-" plus the serial; tests rely on this when they pass "iot-HZ…"
            // strings to RemoteLiveService or check the saved iot_id.
            box.addProperty("iotId", "iot-" + deviceName);
            box.addProperty("productKey", "a1CarBox");
            box.addProperty("deviceName", deviceName);
            box.addProperty("nickName", nickName);
            // Status 1 is passed the same way state() passes it for an online box, so the device
            // starts out online.
            box.addProperty("status", 1);
            box.add("properties", properties);
            box.add("bindings", bindings);
            box.add("users", new JsonArray());
            store.list("boxes").add(box);
        }
        // The returned object is the one stored in the list, so later changes to its properties (a
        // boxGps value, a PowerOffEvent, DVRState) reach the store's copy.
        return box;
    }

    /** A point the box uploaded to the trail store, at that time. */
    static void trailPoint(String deviceName, long time, String lat, String lng, String city) {
        // Speed, bearing and altitude are the same for every point; only time, position and city
        // vary, and only those drive the sections and footprints the tests check.
        JsonObject point = new JsonObject();
        point.addProperty("deviceName", deviceName);
        point.addProperty("timePoint", time);
        point.addProperty("lat", lat);
        point.addProperty("lng", lng);
        point.addProperty("speed", "40");
        point.addProperty("bearing", 90);
        point.addProperty("altitude", "12");
        point.addProperty("city", city);
        // The trails list is also changed by the other thread (c2 deletes through the app), so the
        // add is made under the lock.
        synchronized (store) {
            store.list("trails").add(point);
        }
    }

    /** A box's GPS report as the box sends it: a boxGps property whose value is the fix as JSON text. */
    static String fix(long time, String lat, String lng, String altitude, String speed) {
        // The numbers stay strings as the box sends them; time is the only number.
        JsonObject fix = new JsonObject();
        fix.addProperty("lat", lat);
        fix.addProperty("lng", lng);
        fix.addProperty("timePoint", time);
        fix.addProperty("altitude", altitude);
        fix.addProperty("speed", speed);
        // Returns text rather than an object, because it becomes the value of a boxGps property,
        // which holds JSON as a string.
        return fix.toString();
    }

    /** The cloud pushes a property report of the box to the phone of that account (MobileChannel's queue). */
    static void push(String phone, JsonObject box, String property, String value) {
        // Builds a /thing/properties message carrying one item: the property name mapped to its
        // value and the current time. The box is identified by its iotId copied from the box
        // record.
        JsonObject item = new JsonObject();
        item.addProperty("value", value);
        item.addProperty("time", System.currentTimeMillis());
        JsonObject items = new JsonObject();
        items.add(property, item);
        JsonObject data = new JsonObject();
        data.add("iotId", box.get("iotId"));
        data.add("items", items);
        JsonObject message = new JsonObject();
        message.addProperty("method", "/thing/properties");
        message.add("data", data);
        // The downstream object is created the first time any test pushes a message. After that,
        // each call stores a new queue holding only this message under the account's "id-" key,
        // replacing any queue already stored there.
        synchronized (store) {
            JsonObject downstream = store.object("iot").getAsJsonObject("downstream");
            if (downstream == null) {
                downstream = new JsonObject();
                store.object("iot").add("downstream", downstream);
            }
            JsonObject queue = new JsonObject();
            queue.add("queue", new JsonArray());
            queue.getAsJsonArray("queue").add(message);
            downstream.add("id-" + phone, queue);
        }
    }

    /** The row at position of a list, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // An exact 1080×1920 measure and layout make the RecyclerView bind holders for its visible
        // rows. Without this pass, findViewHolderForAdapterPosition has no holder and returns
        // null, so the itemView call would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the device name shown in a row of the device list, after laying the list out through
     * row().
     */
    static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_device_name)).getText().toString();
    }

    @Test
    public void c1_manageCloudDevicesPickRenameUnbind() {
        // Two boxes on one account: the first is awake with one DVR, the second asleep with none.
        box("13900000101", "HZ0101", "Family car", "{\"state\":\"work\",\"to\":\"toapp\",\"dvr\":1}");
        box("13900000101", "HZ0102", "Van", "{\"state\":\"sleep\",\"to\":\"toapp\",\"dvr\":0}");
        Activity main = main("13900000101");
        click(main, R.id.cl_main_device_manage);
        Activity manager = AppRun.next(main, DeviceManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_content);
        // The count label uses full-width brackets, so the check looks for "（2）" and not "(2)".
        until(() -> list.getAdapter().getItemCount() == 2 && AppRun.text(manager, R.id.tv_device_count).contains("（2）"));
        assertEquals("Family car", name(list, 0));

        // Tapping a row's content picks that device; the pick is checked through the iot_id
        // preference, which should hold the second box's "iot-" id.
        row(list, 1).findViewById(R.id.ll_content).performClick();
        assertEquals("iot-HZ0102", com.obririx.utils.sharepreference.SpUtil.getString("iot_id"));

        // Renames the second row through the dialog the rename button opens, and the check passes
        // once the list shows the new name.
        row(list, 1).findViewById(R.id.fl_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.ed_change_device_nickname)).setText("Work van");
        rename.findViewById(R.id.tv_submit).performClick();
        until(() -> "Work van".equals(name(list, 1)));

        // Deletes the first row ("Family car") and confirms in the dialog. Once the count reads
        // （1）, the renamed van has moved up to position 0.
        row(list, 0).findViewById(R.id.fl_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        until(() -> AppRun.text(manager, R.id.tv_device_count).contains("（1）"));
        assertEquals("Work van", name(list, 0));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void c2_locationServicePlaybackLivePositionFootprint() {
        // Only hour, minute and second are set; the date stays today's. Each trail time below is
        // an offset from today at 10:00.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 10);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        long ten = day.getTimeInMillis();
        // 86400000 ms is one day, so this point is yesterday at 10:00, and the next, 86340000 ms
        // back, is yesterday at 10:01. Today has five points: three one minute apart in Shenzhen,
        // then two an hour later in Guangzhou.
        trailPoint("HZ0201", ten - 86400000L, "23.02", "113.12", "Foshan");
        trailPoint("HZ0201", ten - 86340000L, "22.27", "113.57", "Zhuhai");
        trailPoint("HZ0201", ten, "22.54", "114.05", "Shenzhen");
        trailPoint("HZ0201", ten + 60000L, "22.55", "114.06", "Shenzhen");
        trailPoint("HZ0201", ten + 120000L, "22.56", "114.07", "Shenzhen");
        trailPoint("HZ0201", ten + 3600000L, "23.12", "113.26", "Guangzhou");
        trailPoint("HZ0201", ten + 3660000L, "23.13", "113.27", "Guangzhou");
        JsonObject box = box("13900000201", "HZ0201", "Sedan", "{\"state\":\"work\",\"to\":\"toapp\",\"dvr\":1}");
        // The box's last GPS fix is at ten, with altitude 12 and speed 40; the live-position tab's
        // first line must show these values.
        JsonObject gps = new JsonObject();
        gps.addProperty("value", fix(ten, "22.54", "114.05", "12", "40"));
        box.getAsJsonObject("properties").add("boxGps", gps);
        Activity main = main("13900000201");
        click(main, R.id.cl_main_location_service);
        LocationServiceActivity location = AppRun.next(main, LocationServiceActivity.class);

        android.widget.LinearLayout sections = location.findViewById(R.id.ll_car_track_list);
        android.widget.SeekBar progress = location.findViewById(R.id.seek_bar_progress);
        // The test expects today's points in two sections, with the seek bar reaching 2, the last
        // index of the three Shenzhen points.
        until(() -> sections.getChildCount() == 2 && progress.getMax() == 2);
        // Picking the second section (the two Guangzhou points) should bring the seek bar's
        // maximum down to 1.
        sections.getChildAt(1).findViewById(R.id.tv_car_track_item_idx).performClick();
        until(() -> progress.getMax() == 1);

        click(location, R.id.iv_more);
        // Taps the second entry of the menu that iv_more opens; the check below expects it to
        // remove points from the trails list.
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_content), 1).performClick();
        // (read under the store's lock: the backend stand-in deletes from the list on its own thread)
        until(() -> {
            synchronized (store) {
                // split with limit -1 gives one more piece than there are matches, so 3 pieces
                // means two HZ0201 points remain of the seven added.
                return store.list("trails").toString().split("HZ0201", -1).length == 3;
            }
        });

        ((android.support.design.widget.TabLayout) location.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Lets the tab switch finish on the main looper before its fragment's views are looked up.
        idle();
        TextView cities = visible(location, R.id.tv_city_count);
        // Two points remain, in two cities, so both counts should be 2.
        until(() -> "2个城市".equals(cities.getText().toString()));
        assertEquals("2个足迹", ((TextView) visible(location, R.id.tv_footprint)).getText().toString());

        ((android.support.design.widget.TabLayout) location.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        TextView info = visible(location, R.id.tv_info);
        // The line is the fix's time in this pattern, two spaces, then trajectory_info filled with
        // altitude and speed, for example "12" and "40" for the first fix.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        until(() -> info.getText().toString().equals(format.format(ten) + "  " + location.getString(R.string.trajectory_info, "12", "40")));
        // Pushes a new fix five minutes later (300000 ms) with altitude 15 and speed 55; the line
        // must change to match it without reopening the screen.
        push("13900000201", box, "boxGps", fix(ten + 300000L, "22.60", "114.10", "15", "55"));
        until(() -> info.getText().toString().equals(format.format(ten + 300000L) + "  " + location.getString(R.string.trajectory_info, "15", "55")));
    }

    /** An alarm of the box as its event JSON: type, time, spot and the OSS keys of its front and rear pictures. */
    static JsonObject alarm(String deviceName, int type, long time, String lat, String lng, String front, String rear) {
        // Builds the alarm event with its position as a gps object and file type 1. Callers may
        // overwrite the file type afterwards, as the video case does.
        JsonObject gps = new JsonObject();
        gps.addProperty("lat", lat);
        gps.addProperty("lng", lng);
        JsonObject alarm = new JsonObject();
        alarm.addProperty("alarmType", type);
        alarm.addProperty("deviceName", deviceName);
        alarm.addProperty("time", time);
        alarm.add("gps", gps);
        alarm.addProperty("fileType", 1);
        alarm.addProperty("ossFileUrl", front);
        alarm.addProperty("rearOSSFileUrl", rear);
        // Stores the two picture files in the files object under their OSS keys, so the app can
        // fetch the front and rear pictures by those keys.
        synchronized (store) {
            store.object("files").addProperty(front, "AAEC");
            store.object("files").addProperty(rear, "AwQF");
        }
        return alarm;
    }

    @Test
    public void c3_findMyCarAndAnAlarmsDetail() {
        // A fixed epoch time in milliseconds; the screens must show it formatted with the pattern
        // below.
        long off = 1765000000000L;
        JsonObject box = box("13900000301", "HZ0301", "Hatch", "{\"state\":\"sleep\",\"to\":\"toapp\",\"dvr\":1}");
        JsonObject powerOff = new JsonObject();
        // Alarm type 2 is expected to read as power_off on the find-car screen. The box keeps the
        // alarm as the JSON text of its PowerOffEvent property.
        powerOff.addProperty("value", alarm("HZ0301", 2, off, "22.53", "113.93", "alarm/off-f.jpg", "alarm/off-r.jpg").toString());
        box.getAsJsonObject("properties").add("PowerOffEvent", powerOff);
        Activity main = main("13900000301");
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        click(main, R.id.cl_main_find_car);
        // The find-car button starts its activity only after an answer arrives, so the test waits
        // for a started activity before taking it.
        until(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        WarningMessageActivity found = AppRun.next(main, WarningMessageActivity.class);
        assertEquals(main.getString(R.string.main_find_car), AppRun.text(found, R.id.tv_title));
        assertEquals("HZ0301", AppRun.text(found, R.id.tv_device_name));
        assertEquals(format.format(off), AppRun.text(found, R.id.tv_time));
        assertEquals(main.getString(R.string.power_off), AppRun.text(found, R.id.tv_alarm));
        assertEquals(View.VISIBLE, found.findViewById(R.id.ll_open_map_find_car).getVisibility());
        // the address line is AMap's reverse geocoding of the spot: its stand-in's place nearest to it
        until(() -> "广东省深圳市南山区粤海街道深圳湾科技生态园".equals(AppRun.text(found, R.id.tv_location)));
        // the rear picture is shown (and taps open it) once its file's URL has come
        until(() -> found.findViewById(R.id.iv_back_camera_picture).hasOnClickListeners());
        click(found, R.id.iv_back_camera_picture);
        // Tapping the rear picture opens DisplayPictureActivity; the check reads the imgUrl extra,
        // the full URL built from the rear picture's OSS key.
        Activity picture = AppRun.next(found, com.obririx.page.activity.DisplayPictureActivity.class);
        assertEquals("http://exampleoss.oss-cn-shenzhen.aliyuncs.com/alarm/off-r.jpg", picture.getIntent().getStringExtra("imgUrl"));

        // A second alarm, type 4 one minute later, delivered as an alarm message for the logged-in
        // user, with batch id b-77 and read false.
        JsonObject event = new JsonObject();
        event.addProperty("batchId", "b-77");
        event.add("data", alarm("HZ0301", 4, off + 60000L, "22.54", "114.04", "alarm/cap-f.jpg", "alarm/cap-r.jpg"));
        JsonObject message = new JsonObject();
        message.addProperty("userKeyid", com.obririx.utils.UserInfoHelper.getLoginUserInfo().getId());
        message.addProperty("deviceName", "HZ0301");
        message.addProperty("batchId", "b-77");
        message.addProperty("read", false);
        message.add("event", event);
        // message is the very object put in the list, so the final check sees the read flag once
        // it is changed in the store.
        synchronized (store) {
            store.list("alarms").add(message);
        }
        click(main, R.id.cl_main_monitor_car);
        Activity monitor = AppRun.next(main, CarMonitorActivity.class);
        RecyclerView days = monitor.findViewById(R.id.rv_content);
        // The monitor list groups alarms by day; one day row holds a nested list of events, read
        // with row() in turn.
        until(() -> days.getAdapter().getItemCount() == 1);
        RecyclerView events = row(days, 0).findViewById(R.id.rv_content);
        View first = row(events, 0);
        // Type 4 is expected to show the tack_pic status and, on the detail screen, the rear
        // capture title.
        assertEquals(main.getString(R.string.tack_pic), ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        first.findViewById(R.id.cl_parent).performClick();
        WarningMessageActivity detail = AppRun.next(monitor, WarningMessageActivity.class);
        assertEquals(format.format(off + 60000L), AppRun.text(detail, R.id.tv_time));
        assertEquals(main.getString(R.string.back_capture_pictrue), AppRun.text(detail, R.id.tv_back_camera_title));
        until(() -> "广东省深圳市福田区福田街道市民中心".equals(AppRun.text(detail, R.id.tv_location)));
        // Opening the alarm's detail should mark the stored message as read.
        until(() -> message.get("read").getAsBoolean());
    }

    /** An alarm's front and rear videos: back in the front video's full screen returns to the alarm's detail. */
    @Test
    public void c3_alarmVideoFullScreenBackReturnsToTheDetail() {
        // The same alarm as the find-car case, but with video files, so both play buttons appear.
        JsonObject box = box("13900000302", "HZ0302", "Saloon", "{\"state\":\"sleep\",\"to\":\"toapp\",\"dvr\":1}");
        JsonObject alarm = alarm("HZ0302", 2, 1765000000000L, "22.53", "113.93", "alarm/off-f.mp4", "alarm/off-r.mp4");
        // Overrides the file type 1 that alarm() sets, so the alarm carries videos.
        alarm.addProperty("fileType", 2);
        JsonObject powerOff = new JsonObject();
        powerOff.addProperty("value", alarm.toString());
        box.getAsJsonObject("properties").add("PowerOffEvent", powerOff);
        Activity main = main("13900000302");

        click(main, R.id.cl_main_find_car);
        until(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        WarningMessageActivity found = AppRun.next(main, WarningMessageActivity.class);
        until(() -> found.findViewById(R.id.iv_front_camera_video_play).getVisibility() == View.VISIBLE
                && found.findViewById(R.id.iv_back_camera_video_play).getVisibility() == View.VISIBLE);
        click(found, R.id.iv_front_camera_video_play);
        // Full screen hides the screen's head row; back must first leave full screen and show the
        // head and the rear camera area again, without finishing the activity.
        click(found, R.id.iv_front_full_screen_toggle);
        assertEquals(View.GONE, found.findViewById(R.id.ll_warning_message_head).getVisibility());
        found.onBackPressed();
        assertEquals(View.VISIBLE, found.findViewById(R.id.ll_warning_message_head).getVisibility());
        assertEquals(View.VISIBLE, found.findViewById(R.id.fl_back_camera).getVisibility());
        assertTrue(!found.isFinishing());
    }

    /** Logs in and picks the account's first device in the device manager (SP iot_id), back on the main screen. */
    static Activity pick(String phone) {
        // Shares main()'s login, then uses the device manager to pick the first device and returns
        // to the main screen.
        Activity main = main(phone);
        click(main, R.id.cl_main_device_manage);
        Activity manager = AppRun.next(main, DeviceManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_content);
        // Waits for the count label to leave （0）, so that row 0 exists before it is tapped.
        until(() -> !AppRun.text(manager, R.id.tv_device_count).contains("（0）"));
        row(list, 0).findViewById(R.id.ll_content).performClick();
        click(manager, R.id.iv_back);
        return main;
    }

    /** A box with a front/rear DVR whose car monitor opens the remote live view, already playing. */
    static OpenEyeRemoteActivity remoteLive(String phone, JsonObject box) {
        // The DVR state reports the front camera; c4 later pushes rear to check that the toggle
        // follows.
        JsonObject dvr = new JsonObject();
        dvr.addProperty("value", "{\"version\":\"1.0.3\",\"camId\":\"front\"}");
        box.getAsJsonObject("properties").add("DVRState", dvr);
        Activity main = pick(phone);
        click(main, R.id.cl_main_monitor_car);
        Activity monitor = AppRun.next(main, CarMonitorActivity.class);
        // as a user sees the list before tapping 远程查看: the unread alarms it asks for as it opens have come
        // (its spinner goes once they have; they come through RxJava, which AppRun.answered does not see)
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(monitor, R.id.tv_remote_live);
        until(() -> org.robolectric.Shadows.shadowOf(monitor).peekNextStartedActivity() != null);
        OpenEyeRemoteActivity live = AppRun.next(monitor, OpenEyeRemoteActivity.class);
        // A duration of 00:01 is taken as the sign that the live view is playing.
        until(() -> "00:01".equals(AppRun.text(live, R.id.tv_duration)));
        return live;
    }

    /**
     * Parses the boxState value string back into an object under the store's lock, so a read never
     * overlaps a write from the other thread. Each call parses afresh and shows the latest command
     * the app wrote.
     */
    static JsonObject boxState(JsonObject box) {
        synchronized (store) {
            return new com.google.gson.JsonParser().parse(box.getAsJsonObject("properties")
                    .getAsJsonObject("boxState").get("value").getAsString()).getAsJsonObject();
        }
    }

    /**
     * Covers the hold-to-talk press, a camera switch that is sent as a command and then confirmed
     * by a report, and a limit error from the box.
     */
    @Test
    public void c4_carMonitorRemoteLiveViewTalkAndCameraSwitch() {
        JsonObject box = box("13900000401", "HZ0401", "Coupe", "{\"state\":\"work\",\"to\":\"toapp\",\"dvr\":1}");
        OpenEyeRemoteActivity live = remoteLive("13900000401", box);

        View talk = live.findViewById(R.id.tv_hold_to_talk);
        // A down event at (1,1) shows the talk icon; the matching up event at time 10 hides it
        // again.
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, live.findViewById(R.id.iv_talk_voice).getVisibility());
        talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, live.findViewById(R.id.iv_talk_voice).getVisibility());

        click(live, R.id.rl_change_camera_toggle);
        // The switch is sent by rewriting boxState with cmd_remote_switch_camera and the value
        // rear; the toggle changes only once the box reports rear in DVRState.
        until(() -> boxState(box).has("cmd") && "cmd_remote_switch_camera".equals(boxState(box).get("cmd").getAsString()));
        assertEquals("rear", boxState(box).get("value").getAsString());
        push("13900000401", box, "DVRState", "{\"version\":\"1.0.3\",\"camId\":\"rear\"}");
        CheckBox rear = live.findViewById(R.id.cb_change_camera_toggle);
        until(rear::isChecked);

        // A boxState push with state err_remote_limit should open a dialog whose message is the
        // limit hint.
        push("13900000401", box, "boxState", "{\"state\":\"err_remote_limit\",\"to\":\"toapp\"}");
        until(() -> ShadowDialog.getLatestDialog().isShowing() && live.getString(R.string.hz_label_limit_times_hint)
                .equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString()));
    }

    /** The commands the app set on the box's boxState property, in order. */
    static java.util.List<String> commands(JsonObject box) {
        // Parses each entry of the box's timeline array (each value is JSON text) and collects its
        // cmd in array order. A box with no timeline gives an empty list.
        java.util.List<String> commands = new java.util.ArrayList<>();
        synchronized (store) {
            if (box.has("timeline")) {
                for (com.google.gson.JsonElement point : box.getAsJsonArray("timeline")) {
                    commands.add(new com.google.gson.JsonParser().parse(point.getAsJsonObject().get("value").getAsString())
                            .getAsJsonObject().get("cmd").getAsString());
                }
            }
        }
        return commands;
    }

    /**
     * Expects exactly five commands in the order asserted at the end: OBD sync start on opening,
     * picture capture, video capture, wakeup, and OBD sync stop on leaving.
     */
    @Test
    public void c5_remoteBoxCommandsCaptureObdSyncWake() {
        JsonObject box = box("13900000501", "HZ0501", "Estate", "{\"state\":\"work\",\"to\":\"toapp\",\"dvr\":1}");
        Activity main = pick("13900000501");
        click(main, R.id.cl_main_car_service);
        // Builds the car assistant from the intent the main screen started, so the activity goes
        // through its lifecycle under the test's control and can later be paused, stopped and
        // destroyed.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<com.milato.hzsmartapp.view.CarAssistantActivity> assistant =
                org.robolectric.Robolectric.buildActivity(com.milato.hzsmartapp.view.CarAssistantActivity.class, intent).setup();
        // Opening the car assistant sends the first command, OBD sync start.
        until(() -> commands(box).size() == 1);

        // capture and wake have no caller in the app; they are sent from the screen the way RemoteLiveService offers them
        com.obririx.page.widget.dialog.RemoteLoadingDialogBuilder capture =
                RemoteLiveService.startCapturePic(assistant.get(), "iot-HZ0501");
        idle();
        assertTrue(capture.isShowing());
        // Each later call adds one command, so the count rising to 2, 3 and 4 shows each one was
        // sent in turn.
        until(() -> commands(box).size() == 2);
        RemoteLiveService.startRecord(assistant.get(), "iot-HZ0501");
        until(() -> commands(box).size() == 3);
        RemoteLiveService.wakeUpDevice("iot-HZ0501");
        until(() -> commands(box).size() == 4);
        // Ten seconds with no answer from the box should close the capture dialog and show the
        // no-answer toast.
        seconds(10);
        assertTrue(!capture.isShowing());
        assertEquals(main.getString(R.string.remote_snapshot_no_answer), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        assistant.get().finish();
        // Ends the activity's lifecycle step by step; destroying it should send OBD sync stop as
        // the fifth command.
        assistant.pause().stop().destroy();
        until(() -> commands(box).size() == 5);
        assertEquals(java.util.Arrays.asList("cmd_remote_obd_sync_start", "cmd_remote_pic_capture", "cmd_remote_video_capture",
                "wakeup", "cmd_remote_obd_sync_stop"), commands(box));
    }

    @Test
    public void c6_simTopUpPageOpensWithTheBoxIccid() {
        // Each box carries its SIM's iccid in boxState; the top-up page loads a card page whose
        // address ends in that iccid.
        box("13900000601", "HZ0601", "Pickup", "{\"state\":\"work\",\"to\":\"toapp\",\"dvr\":1,\"iccid\":\"89860400000000000601\"}");
        box("13900000601", "HZ0602", "Trailer", "{\"state\":\"work\",\"to\":\"toapp\",\"dvr\":0,\"iccid\":\"89860400000000000602\"}");
        Activity main = main("13900000601");
        // nothing in the app starts the top-up page: it is opened as the system would open it
        com.obririx.page.activity.user.RechargeActivity recharge = org.robolectric.Robolectric.buildActivity(
                com.obririx.page.activity.user.RechargeActivity.class,
                new android.content.Intent(main, com.obririx.page.activity.user.RechargeActivity.class)).setup().get();
        android.webkit.WebView page = recharge.findViewById(R.id.web_view);
        String card = "https://recharge.example/cardhz/cardDetails?inApp=1&card_no=";
        // The page first loads the card of the first box.
        until(() -> (card + "89860400000000000601").equals(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl()));

        click(recharge, R.id.iv_device_list);
        RecyclerView devices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        // Choosing the second box in the device list reloads the page with that box's iccid.
        row(devices, 1).findViewById(R.id.cl_parent).performClick();
        assertEquals(card + "89860400000000000602", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void c8_tmallGenieBindingSignsAndSendsItsTopCalls() {
        box("13900000801", "HZ0801", "Minivan", "{\"state\":\"work\",\"to\":\"toapp\",\"dvr\":1}");
        Activity main = main("13900000801");
        // Registers an installed package with that package name, so an app check for it finds it.
        android.content.pm.PackageInfo genie = new android.content.pm.PackageInfo();
        genie.packageName = "com.alibaba.ailabs.tg";
        org.robolectric.Shadows.shadowOf(main.getPackageManager()).installPackage(genie);
        // nothing in the app starts the Tmall Genie screen: it is opened as the system would open it
        com.milato.hzsmartapp.view.TmallIotActivity tmall = org.robolectric.Robolectric.buildActivity(
                com.milato.hzsmartapp.view.TmallIotActivity.class).setup().windowFocusChanged(true).get();
        RecyclerView devices = tmall.findViewById(R.id.rv_tmall_iot_devices);
        until(() -> devices.getAdapter().getItemCount() == 1);
        // as a user sees the list before picking a device: its Tmall Genie state, asked as the list came, has come
        AppRun.answered();
        View device = row(devices, 0);
        assertEquals("HZ0801", ((TextView) device.findViewById(R.id.tv_tmall_iot_item_device_code)).getText().toString());
        device.performClick();
        until(() -> tmall.findViewById(R.id.tv_tmall_iot_Authorization).getVisibility() == View.VISIBLE);

        click(tmall, R.id.tv_tmall_iot_Authorization);
        until(() -> org.robolectric.Shadows.shadowOf(tmall).peekNextStartedActivity() != null);
        // The first authorization stored under tmall records the device as merchant_user_id and
        // app_key 24680. Its token must reappear in the data URI of the activity the screen
        // starts.
        JsonObject authorized = store.object("tmall").getAsJsonArray("authorized").get(0).getAsJsonObject();
        assertEquals("HZ0801", authorized.get("merchant_user_id").getAsString());
        assertEquals("24680", authorized.get("app_key").getAsString());
        assertEquals("assistant://authinside?token=" + authorized.get("token").getAsString() + "&bizType=AILAB_CAR&bizGroup=box",
                org.robolectric.Shadows.shadowOf(tmall).getNextStartedActivity().getDataString());
    }

    @Test
    public void c9_scanRouteOpensTheScanPage() throws Exception {
        Activity main = main("13900000901");
        // no screen of the app routes to the scan page; the route is the one the app registers at start
        assertTrue(com.aliyun.iot.aep.routerexternal.RouterExternal.getInstance().navigate(main, "page/scan"));
        com.aliyun.iot.ilop.page.scan.ScanActivity scan = AppRun.next(main, com.aliyun.iot.ilop.page.scan.ScanActivity.class);
        assertEquals("https://com.aliyun.iot.ilop/page/scan", scan.getIntent().getDataString());
        assertTrue(scan.getFragmentManager().findFragmentById(R.id.scan_fragment).isVisible());

        // 相册: the picked picture holds a QR code; the scanner reads it and the page hands the code on
        String code = "HZ0901";
        // Encodes the code as a 300×300 QR matrix, then copies it pixel by pixel into a bitmap:
        // set cells black, the rest white.
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(code, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
            }
        }
        // Writes the picture as a PNG into the scan page's cache dir, where the picked Uri can
        // point.
        java.io.File file = new java.io.File(scan.getCacheDir(), "album-qr.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        click(scan, R.id.scanactivity_album_textview);
        // The album button must start an ACTION_PICK for result. The test answers it with
        // RESULT_OK and the file's Uri, as a gallery would.
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        org.robolectric.Shadows.shadowOf(scan).receiveResult(pick, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        // The page must decode the picture, finish, and return the code in the result extra.
        until(() -> scan.isFinishing()
                && code.equals(org.robolectric.Shadows.shadowOf(scan).getResultIntent().getStringExtra("result")));
    }

    /** The box link service, which the system runs once a screen has started it. */
    static void runAppService(Activity from) {
        // Takes the next started service off the activity's shadow and checks that its component
        // is AppService.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedService();
        assertEquals(com.milato.hzsmartapp.component.AppService.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void c7_oneDaysTrailOnTheMap() throws Exception {
        // The car box's record in the store supplies the imei, ip and OBD values the app should
        // read from the box it reaches over Wi-Fi.
        JsonObject carBox = store.object("box");
        String imei = carBox.get("imei").getAsString();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 8);
        // Three points one minute apart, on today's date at hour 8, under the car box's imei.
        trailPoint(imei, day.getTimeInMillis(), "30.27", "120.15", "Hangzhou");
        trailPoint(imei, day.getTimeInMillis() + 60000L, "30.28", "120.16", "Hangzhou");
        trailPoint(imei, day.getTimeInMillis() + 120000L, "30.29", "120.17", "Hangzhou");
        box("13900000701", imei, "Tourer", "{\"state\":\"work\",\"to\":\"toapp\",\"dvr\":1}");
        // the phone is on the car box's Wi-Fi
        android.net.DhcpInfo dhcp = new android.net.DhcpInfo();
        String[] ip = carBox.get("ip").getAsString().split("\\.");
        for (int i = 3; i >= 0; i--) {
            dhcp.gateway = (dhcp.gateway << 8) | Integer.parseInt(ip[i]);
        }
        org.robolectric.Shadows.shadowOf((android.net.wifi.WifiManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        Activity main = main("13900000701");

        // first visit: the car assistant keeps the box and the car the box reports
        click(main, R.id.cl_main_car_service);
        Activity assistant = AppRun.next(main, com.milato.hzsmartapp.view.CarAssistantActivity.class);
        // Only checks the started service's class; the car vin then shows up in the car_vin
        // preference.
        runAppService(assistant);
        String vin = carBox.getAsJsonObject("obd").get("vin").getAsString();
        until(() -> vin.equals(com.obririx.utils.sharepreference.SpUtil.getString("car_vin", "")));
        // A second visit opens a fresh car assistant, which now already holds the saved car.
        assistant.finish();
        click(main, R.id.cl_main_car_service);
        Activity again = AppRun.next(main, com.milato.hzsmartapp.view.CarAssistantActivity.class);
        // as a user sees the car assistant before tapping its trip line: what it asks for as it opens has come
        AppRun.answered();
        click(again, R.id.ll_car_assistant_distance_detail);
        com.milato.hzsmartapp.view.LocusDetailActivity locus = AppRun.next(again, com.milato.hzsmartapp.view.LocusDetailActivity.class);

        // the box's OBD report: m metres, t seconds, f litres
        until(() -> !"".equals(AppRun.text(locus, R.id.tv_locus_avg_oil)) && AppRun.text(locus, R.id.tv_locus_avg_speed).equals(
                new java.text.DecimalFormat("#0.0").format(2001f / 1000 / (5400f / 3600))));
        // The average fuel is litres per 100 km: 7.5 / 2.001 × 100 ≈ 374.81, shown as "374.8".
        assertEquals(new java.text.DecimalFormat("#0.0").format(7.5f / (2001f / 1000) * 100.0f), AppRun.text(locus, R.id.tv_locus_avg_oil));
        // ten seconds after it opens, the day's trail of the box is drawn
        java.lang.reflect.Field drawn = locus.getClass().getDeclaredField("mPoints");
        drawn.setAccessible(true);
        java.util.List<?> points = (java.util.List<?>) drawn.get(locus);
        until(() -> points.size() == 3);
        // The last point drawn is the third trail point, in upload order.
        assertEquals(new com.amap.api.maps.model.LatLng(30.29, 120.17), points.get(2));
    }

    /** The 30 s cap: the session plays and records until its 30th second, then stops and offers the recording. */
    @Test
    public void remoteLiveStopsAtThirtySeconds() {
        // Opens the live view directly through initIntent, with null for the last two arguments,
        // so no DVRState property is needed.
        JsonObject box = box("13900000402", "HZ0402", "Roadster", "{\"state\":\"work\",\"to\":\"toapp\",\"dvr\":1}");
        Activity main = main("13900000402");
        OpenEyeRemoteActivity live = org.robolectric.Robolectric.buildActivity(OpenEyeRemoteActivity.class,
                OpenEyeRemoteActivity.initIntent(main, "iot-HZ0402", "HZ0402", null, null)).setup().get();
        // Starting at 00:01, 28 one-second ticks reach 00:29, while the keep-screen-on flag is
        // still set.
        until(() -> "00:01".equals(AppRun.text(live, R.id.tv_duration)));
        int keepOn = android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        seconds(28);
        assertEquals("00:29", AppRun.text(live, R.id.tv_duration));
        assertEquals(keepOn, live.getWindow().getAttributes().flags & keepOn);

        // The 30th second stops the session: the duration stays at 00:30, the keep-screen-on flag
        // is cleared, and the save dialog opens.
        seconds(1);
        assertEquals("00:30", AppRun.text(live, R.id.tv_duration));
        assertEquals(0, live.getWindow().getAttributes().flags & keepOn);
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
        save.findViewById(R.id.tv_positive).performClick();
        // Saving should add a database record of type LIST_TYPE_SPORT for this box, with its file
        // on disk. The record is then deleted by name, so a later test's queryByListType does not
        // find it.
        com.obririx.entity.FileNode recorded = com.obririx.utils.database.dao.FileNodeDao.getInstance(live)
                .queryByListType("LIST_TYPE_SPORT").get(0);
        assertEquals("iot-HZ0402", recorded.iotId);
        assertTrue(new java.io.File(recorded.downFilePath).exists());
        com.obririx.utils.database.dao.FileNodeDao.getInstance(live).delete(recorded.mName);
        // Five more seconds must not move the duration past 00:30, and the activity should finish.
        seconds(5);
        assertEquals("00:30", AppRun.text(live, R.id.tv_duration));
        assertTrue(live.isFinishing());
    }

    /** The device state a box's boxState property gives (the status the list of devices shows). */
    static com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean state(String deviceName, int status) {
        // Sets the bean's iot id and status and passes it to deviceOnlineState, which fills in the
        // bean's fields from the box's boxState.
        com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean bean = new com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean();
        bean.setIotId("iot-" + deviceName);
        bean.setStatus(status);
        // The one-element array gives the lambda a flag it can set, since a local boolean would
        // have to be final.
        final boolean[] done = new boolean[1];
        RemoteLiveService.deviceOnlineState(bean, infoBean -> done[0] = true);
        until(() -> done[0]);
        return bean;
    }

    @Test
    public void boxStatePropertyGivesTheDeviceState() {
        String phone = "13900000003";
        // Four kinds of boxState value: a sleep report to the app with two DVRs and an iccid, a
        // sleep to the box, a bare command, and text that is not JSON.
        box(phone, "HZ0031", "A", "{\"state\":\"sleep\",\"to\":\"toapp\",\"dvr\":2,\"iccid\":\"89860400000000000031\"}");
        box(phone, "HZ0032", "B", "{\"state\":\"sleep\",\"to\":\"tobox\",\"dvr\":1}");
        box(phone, "HZ0033", "C", "{\"cmd\":\"wakeup\",\"to\":\"tobox\"}");
        box(phone, "HZ0034", "D", "not json");
        main(phone);

        // For the first box, status 1 gives the sleep name, two DVRs and its iccid; status 0 gives
        // the offline name whatever the boxState says.
        com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean asleep = state("HZ0031", 1);
        assertEquals("休眠", asleep.getStatusName());
        assertEquals(2, asleep.getDvrCount());
        assertEquals("89860400000000000031", asleep.getIccId());
        assertEquals("离线", state("HZ0031", 0).getStatusName());
        // sleep counts only when the box says it to the app
        assertEquals("在线", state("HZ0032", 1).getStatusName());
        // A boxState sent to the box still yields its dvr count of 1.
        assertEquals(1, state("HZ0032", 1).getDvrCount());
        // a command to the box, or a value that is no JSON, leaves the device online without DVRs
        assertEquals("在线", state("HZ0033", 0).getStatusName());
        assertEquals(0, state("HZ0034", 1).getDvrCount());
        assertEquals("在线", state("HZ0034", 1).getStatusName());
    }

    /** Lets the main looper run through that many seconds, one at a time as a clock ticks. */
    static void seconds(int count) {
        // Advances the main looper one second at a time instead of in one jump, so work posted
        // each second (a duration tick, a timeout) runs in order. For example, seconds(28) in the
        // 30-second case gives 28 separate ticks.
        for (int i = 0; i < count; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    /** The view with that id in the shown tab (each tab's fragment has its own). */
    static <V extends View> V visible(Activity activity, int id) {
        // Returns the first visible support fragment holding that id, since tabs may share view
        // ids. If none is visible, the AssertionError names the missing id.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no visible view " + id);
    }
}
