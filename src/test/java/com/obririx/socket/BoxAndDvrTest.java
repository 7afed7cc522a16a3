package com.obririx.socket;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obririx.entity.CameraMenuEntity;
import com.obririx.entity.DvrDeviceEntity;
import com.obririx.entity.FileNode;
import com.obririx.entity.ResultEntity;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.CameraMenuCommand;
import com.obririx.utils.net.FileBrowser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ProxySelector;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.Gateway;
import standin.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * B3, B7, B9, B11: with the device stand-ins on and the phone on the car box's hotspot, the box's socket client reads
 * back a setting it set and lists the box's DVR; that DVR's CGI reads back a changed setting and lists the files of
 * its files folder.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxAndDvrTest {

    private static final String FILES = "stubs/server/dvr-files";
    private static Store sStore;
    private static ProxySelector sProxySelector;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // The default selector is saved before the gateway starts so that it can be put back after
        // the class.
        sProxySelector = ProxySelector.getDefault();
        sStore = Store.load(Paths.get("stubs/server/data.json"));
        // Port 0 lets the gateway take any free port; the port it got goes into the device host
        // setting.
        System.setProperty("hzbox.devices", "127.0.0.1:" + Gateway.start(sStore, 0).port());
    }

    @AfterClass
    public static void turnTheSettingOff() {
        System.clearProperty("hzbox.devices");
        ProxySelector.setDefault(sProxySelector);
    }

    @Test
    public void boxSettingAndItsDvrsSettingAndFilesReadBack() throws Exception {
        // the Wi-Fi gateway is the box
        String[] box = sStore.object("box").get("ip").getAsString().split("\\.");
        DhcpInfo dhcp = new DhcpInfo();
        for (int i = 3; i >= 0; i--) {
            // Same packing as in the tab test: the first octet ends up in the lowest byte of the
            // gateway int.
            dhcp.gateway = (dhcp.gateway << 8) | Integer.parseInt(box[i]);
        }
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setDhcpInfo(dhcp);

        // Replies arrive through the listener, which may run on another thread, so they go into a
        // blocking queue that reply() can wait on.
        final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
        SocketClientDemo client = new SocketClientDemo();
        client.addSocketListener(new SocketListener() {
            @Override
            public void onReceiveMsg(String msg) {
                replies.add(msg);
            }

            @Override
            public void onSendMsg(String msg) {
            }
        });
        client.start();

        // B11: the volume bar (0..15) is set, and the box's percent reads back as the same bar position
        client.sendCommand("set_volume", Collections.singletonList("9"));
        client.sendCommand("get_volume");
        // Results are parsed through Float because the result may come back as text such as "9.0";
        // the cast to int drops the fraction.
        assertEquals(9, (int) Float.parseFloat(String.valueOf(reply(replies, "set_volume").getResult())));
        int percent = (int) Float.parseFloat(String.valueOf(reply(replies, "get_volume").getResult()));
        // The percent maps back to a bar position as percent * 15 / 100 in float, cut to int; a
        // percent of 60 gives 900 / 100 = 9.
        assertEquals(9, (int) (percent * 1.0f * 15 / 100));

        // B3: the DVRs on the box's hotspot, read as BoxMainActivity reads them
        client.sendCommand("get_iot_clients");
        // The result is written back to JSON text and parsed again, so fastjson can build
        // DvrDeviceEntity objects from whatever structure Gson produced.
        List<DvrDeviceEntity> dvrs = JSON.parseArray(JSONArray.toJSONString(reply(replies, "get_iot_clients").getResult()),
                DvrDeviceEntity.class);
        // The socket client is released here because every box command has already been answered.
        client.releaseRES();
        JsonObject onBox = null;
        // The loop keeps the last store entry that has a "sta" key as the DVR expected on the
        // box's hotspot; if none has one, onBox stays null and the check on it throws.
        for (JsonElement e : sStore.list("dvrs")) {
            if (e.getAsJsonObject().has("sta")) {
                onBox = e.getAsJsonObject();
            }
        }
        assertEquals(1, dvrs.size());
        assertEquals(onBox.get("ip").getAsString(), dvrs.get(0).getIpAddressString());
        // Every later CameraCommand request, as well as the list() and download URLs, uses this
        // address.
        CameraCommand.setCameraIp(dvrs.get(0).getIpAddressString());

        // B7: a loop length from the DVR's menu is set and reads back; one the menu lacks is refused
        CameraMenuCommand.map.clear();
        CameraMenuCommand.getCameraMenuXML();
        // The map fills in later, so this loop waits up to 200 rounds of 25 ms while idling the
        // main looper; if it stays empty, loop is null and the next line throws.
        for (int i = 0; i < 200 && CameraMenuCommand.map.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        CameraMenuEntity loop = CameraMenuCommand.map.get(CameraMenuCommand.LOOPING_VIDEO);
        // The last parameter id in the menu's list is a value the DVR must accept.
        String last = loop.getParams().get(loop.getParams().size() - 1).getId();
        assertTrue(set(loop.getRequestField(), last).contains("0\nOK\n"));
        String settings = CameraCommand.sendRequest(CameraCommand.commandGetMenuSettingsValuesUrl());
        assertEquals(last, CameraCommand.normalParseResult(settings, "LoopingVideo="));
        // Appending "0" gives an id that is not in the menu, and the set must come back as the
        // exact text "709\n?".
        assertEquals("709\n?", set(loop.getRequestField(), last + "0"));

        // B9: the front lens's videos are the folder's, newest first, page by page; a log downloads by its name
        List<String> expected = new ArrayList<>();
        for (String name : new File(FILES, "DCIM/F").list()) {
            expected.add("/DCIM/F/" + name);
        }
        // Sorting the names in reverse order gives the order the listing is expected to return.
        Collections.sort(expected, Collections.<String>reverseOrder());
        assertEquals(expected, list("DCIM"));
        String log = list("SysDiagnos").get(0);
        // The first SysDiagnos entry is a path from the DVR root, so it works both under the local
        // folder and appended to the DVR address.
        assertEquals(new String(Files.readAllBytes(Paths.get(FILES, log)), StandardCharsets.UTF_8),
                CameraCommand.sendRequest(new URL("http://" + CameraCommand.getCameraIp() + log)));
    }

    private static ResultEntity reply(BlockingQueue<String> replies, String cmd) throws InterruptedException {
        // Each wait lasts up to 10 s, and replies for other commands are dropped, so callers must
        // ask for commands in the order their replies arrive. When a wait ends empty, the loop
        // stops and the AssertionError is thrown.
        for (String msg = replies.poll(10, TimeUnit.SECONDS); msg != null; msg = replies.poll(10, TimeUnit.SECONDS)) {
            ResultEntity result = new Gson().fromJson(msg, ResultEntity.class);
            if (cmd.equals(result.getCmd())) {
                return result;
            }
        }
        throw new AssertionError("no " + cmd + " reply");
    }

    /**
     * Builds a Config.cgi set request for one property and returns the raw response text, so
     * callers can match the DVR's status lines.
     */
    private static String set(String property, String value) {
        return CameraCommand.sendRequest(CameraCommand.buildRequestUrl("/cgi-bin/Config.cgi", CameraCommand.ACTION_SET,
                CameraCommand.buildArgument(property, value)));
    }

    private static List<String> list(String directory) throws Exception {
        // The page size is 2, so a folder of n files takes about n / 2 requests.
        FileBrowser browser = new FileBrowser(new URL("http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi"), 2);
        List<String> names = new ArrayList<>();
        // retrieveFileList returns the index where the next page starts, and getFileList holds
        // only the page just read; names gather across pages until the browser reports the listing
        // complete.
        for (int from = 0; !browser.isCompleted(); ) {
            from = browser.retrieveFileList(0, directory, FileNode.Format.all, from);
            for (FileNode node : browser.getFileList()) {
                names.add(node.mName);
            }
        }
        return names;
    }
}
