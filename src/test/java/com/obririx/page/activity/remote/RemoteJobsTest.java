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
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** C1–C9: cloud devices, location, find my car, remote live view and box commands, top-up, trail, Tmall Genie, scan. */
@RunWith(RobolectricTestRunner.class)
public class RemoteJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        AppRun.startStandIns();
    }

    @AfterClass
    public static void stop() {
        AppRun.stopStandIns();
    }

    /** A new user with its IoT identity, logged in from the launcher: the main screen on the home tab. */
    static Activity main(String phone) {
        AppRun.account(phone, "secret1").addProperty("identityId", "id-" + phone);
        return AppRun.login(AppRun.toLogin(), phone, "secret1");
    }

    /** A box in the cloud bound to the user of that phone, online, with its boxState property. */
    static JsonObject box(String phone, String deviceName, String nickName, String boxState) {
        JsonObject box = new JsonObject();
        JsonObject binding = new JsonObject();
        binding.addProperty("identityId", "id-" + phone);
        binding.addProperty("owned", 1);
        JsonArray bindings = new JsonArray();
        bindings.add(binding);
        JsonObject state = new JsonObject();
        state.addProperty("value", boxState);
        JsonObject properties = new JsonObject();
        properties.add("boxState", state);
        synchronized (store) {
            box.addProperty("id", String.valueOf(store.nextId()));
            box.addProperty("iotId", "iot-" + deviceName);
            box.addProperty("productKey", "a1CarBox");
            box.addProperty("deviceName", deviceName);
            box.addProperty("nickName", nickName);
            box.addProperty("status", 1);
            box.add("properties", properties);
            box.add("bindings", bindings);
            box.add("users", new JsonArray());
            store.list("boxes").add(box);
        }
        return box;
    }

    /** The row at position of a list, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_device_name)).getText().toString();
    }

    @Test
    public void c1_manageCloudDevicesPickRenameUnbind() {
        box("13900000101", "HZ0101", "Family car", "{\"state\":\"work\",\"to\":\"toapp\",\"dvr\":1}");
        box("13900000101", "HZ0102", "Van", "{\"state\":\"sleep\",\"to\":\"toapp\",\"dvr\":0}");
        Activity main = main("13900000101");
        click(main, R.id.cl_main_device_manage);
        Activity manager = AppRun.next(main, DeviceManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_content);
        until(() -> list.getAdapter().getItemCount() == 2 && AppRun.text(manager, R.id.tv_device_count).contains("（2）"));
        assertEquals("Family car", name(list, 0));

        row(list, 1).findViewById(R.id.ll_content).performClick();
        assertEquals("iot-HZ0102", com.obririx.utils.sharepreference.SpUtil.getString("iot_id"));

        row(list, 1).findViewById(R.id.fl_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.ed_change_device_nickname)).setText("Work van");
        rename.findViewById(R.id.tv_submit).performClick();
        until(() -> "Work van".equals(name(list, 1)));

        row(list, 0).findViewById(R.id.fl_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        until(() -> AppRun.text(manager, R.id.tv_device_count).contains("（1）"));
        assertEquals("Work van", name(list, 0));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
