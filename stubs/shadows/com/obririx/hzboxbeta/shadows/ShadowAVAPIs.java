// Stand-in for the A50 DVR as seen through its native client library libMediaClient, which doesn't load on the JVM:
// a device at 192.168.201.1 (the gateway's A50) whose settings are kept and read back, whose SD card is a folder
// (sdCard), and which answers AVAPIs' IOCTLs as strings. Its frames (TCP 9002) and files (HTTP 9000) are served by the device stand-in,
// A50Device, whose card this is and whose recording the IOCTLs start and stop.
package com.obririx.hzboxbeta.shadows;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import standin.A50Device;

/**
 * Keeps the A50 client's devices, settings and IOCTL replies in static fields of the test JVM;
 * unlike the native libMediaClient, no device is contacted: each reply is worked out as soon as
 * jniSetIOCtrl is called and is then read back by command number through jniGetIOCtrl.
 */
@Implements(className = "cn.allezo.camera.device.tool.AVAPIs")
public class ShadowAVAPIs {
    // The device's command table, as AVAPIs numbers it.
    static final int STREAMOUT_ENABEL = 0xa0, CLOSEAMOUT_ENABEL = 0xaf, RECORD_START = 0xa1, RECORD_STOP = 0xa2,
            SNAPSHOT = 0xa3, DATE_TIME_SET = 0xac, DEVICE_STATUS_GET = 0xc0, FILE_LIST = 0xc2,
            GSENSOR_VIDEO_FILE = 0xd3, SET_VIDEO_RESOLUTION = 0xc5, NET_SET_DEV_VIDEO_TIME = 0xb5,
            NET_SET_DEV_OSD = 0xb6, NET_SET_DEV_G_SENSOR = 0xb7, NET_SET_DEV_VOLUME = 0xb8, NET_FORMAT_SDCARD = 0xb9,
            NET_RESET_DEFAULT = 0xba, NET_POWER_FREQUENCY = 0xbb, NET_RECODE_VOLUE = 0xbe, NET_CVBS_CTRL = 0xda,
            NET_PARKING_MONITOR_CTRL = 0xdb, NET_GET_VIDEO_STREAM = 0xb3, NET_PLAYBACK_SEEK = 0xd1,
            NET_FILE_LIST_REFRESH = 0xd7, NET_LOCK_FIST_REFRESH = 0xd8;
    static final int PAGE_SIZE = 20;
    static final String EVENT_DIR = "event_rec";

    /** The SD card, this run's own: clips (NAME_yyyyMMddHHmmss_yyyyMMddHHmmss.mp4, G-sensor ones under event_rec/) and photos. */
    public static File sdCard = A50Device.CARD;

    private static boolean sLoaded;
    private static final Set<String> sDevices = new HashSet<>();
    private static final Map<Integer, String> sSettings = new HashMap<>();
    private static final Map<Integer, String> sReplies = new HashMap<>();
    private static long sClockOffset;
    private static boolean sStreaming;
    private static String sPlaybackPath;

    @Resetter
    public static void reset() {
        sLoaded = false;
        sDevices.clear();
        sReplies.clear();
        sClockOffset = 0;
        sStreaming = false;
        sPlaybackPath = null;
        factorySettings();
    }

    static {
        factorySettings();
    }

    private static void factorySettings() {
        sSettings.clear();
        sSettings.put(SET_VIDEO_RESOLUTION, "0");
        sSettings.put(NET_SET_DEV_VIDEO_TIME, "3");
        sSettings.put(NET_SET_DEV_OSD, "1");
        sSettings.put(NET_RECODE_VOLUE, "1");
        sSettings.put(NET_SET_DEV_G_SENSOR, "1");
        sSettings.put(NET_SET_DEV_VOLUME, "5");
        sSettings.put(NET_POWER_FREQUENCY, "50");
        sSettings.put(NET_CVBS_CTRL, "0");
        sSettings.put(NET_PARKING_MONITOR_CTRL, "0");
    }

    public static boolean isStreaming() {
        return sStreaming;
    }

    public static boolean isRecording() {
        return A50Device.recording();
    }

    // System.loadLibrary("MediaClient") has nothing to load here; the client starts as it would.
    @Implementation
    protected void loadLibrary() {
        if (!sLoaded) {
            jniInit();
            sLoaded = true;
        }
    }

    @Implementation
    protected static void jniInit() {
        sReplies.clear();
    }

    @Implementation
    protected static int jniAddDevice(String deviceId, String user, String pwd) {
        sDevices.add(deviceId);
        return 0;
    }

    @Implementation
    protected static int jniDelDevice(String deviceId) {
        return sDevices.remove(deviceId) ? 0 : -1;
    }

    @Implementation
    protected static int jniGetDeviceState(String deviceId) {
        return sDevices.contains(deviceId) ? 1 : 0;
    }

    // The A50's own address on its Wi-Fi; the stand-in setting sends its frames and files to the device stand-in.
    @Implementation
    protected static String jniGetDeviceIPAddress() {
        return "192.168.201.1";
    }

    @Implementation
    protected static int jniSetIOCtrl(String deviceId, int type, String arg, int size) {
        if (!sDevices.contains(deviceId)) {
            return -1;
        }
        String reply = command(type, arg == null ? "" : arg.trim());
        if (reply != null) {
            sReplies.put(type, reply);
        }
        return 0;
    }

    @Implementation
    protected static String jniGetIOCtrl(String deviceId, int type) {
        return sDevices.contains(deviceId) ? sReplies.get(type) : null;
    }

    private static String command(int type, String arg) {
        switch (type) {
            case STREAMOUT_ENABEL:
                sStreaming = true;
                return "1";
            case CLOSEAMOUT_ENABEL:
                sStreaming = false;
                return "1";
            case RECORD_START:
            case RECORD_STOP:
                if (!sdCard.isDirectory()) {
                    return "3";
                }
                A50Device.record(type == RECORD_START);
                return "1";
            case SNAPSHOT:
                return snapshot();
            case DATE_TIME_SET:
                try {
                    sClockOffset = stampFormat().parse(arg).getTime() - System.currentTimeMillis();
                    return "1";
                } catch (ParseException e) {
                    return "0";
                }
            case DEVICE_STATUS_GET:
                return status();
            case FILE_LIST:
            case GSENSOR_VIDEO_FILE:
                return page(clips(type == GSENSOR_VIDEO_FILE), Integer.parseInt(arg));
            case NET_FILE_LIST_REFRESH:
            case NET_LOCK_FIST_REFRESH:
                return newerThan(clips(type == NET_LOCK_FIST_REFRESH), arg);
            case NET_FORMAT_SDCARD:
                return sdCard.isDirectory() && empty(sdCard) ? "70" : "83";
            case NET_RESET_DEFAULT:
                factorySettings();
                return "1";
            case NET_GET_VIDEO_STREAM:
                sPlaybackPath = new File(sdCard, arg).isFile() ? arg : null;
                if (sPlaybackPath == null) {
                    return "-2,0,0";
                }
                return "0," + ("0".equals(sSettings.get(SET_VIDEO_RESOLUTION)) ? "1920,1080" : "1280,720");
            case NET_PLAYBACK_SEEK:
                return sPlaybackPath != null && arg.startsWith(sPlaybackPath + ":") ? "8" : "9";
            default:
                // Every other command is a setting: kept, and read back in the status.
                sSettings.put(type, arg);
                return "1";
        }
    }

    private static SimpleDateFormat stampFormat() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    }

    // The 19 comma-separated fields that A50RealTimeViewActivity reads by position; the card's sizes in whole GB.
    private static String status() {
        float gb = 1024f * 1024f * 1024f;
        boolean card = sdCard.isDirectory();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(System.currentTimeMillis() + sClockOffset);
        String[] fields = {sSettings.get(SET_VIDEO_RESOLUTION), isRecording() ? "1" : "0", sSettings.get(NET_SET_DEV_VIDEO_TIME),
                sSettings.get(NET_SET_DEV_OSD), sSettings.get(NET_RECODE_VOLUE), sSettings.get(NET_SET_DEV_G_SENSOR),
                sSettings.get(NET_SET_DEV_VOLUME), card ? String.valueOf((int) (sdCard.getTotalSpace() / gb)) : "0",
                time, "A50 stand-in", jniGetDeviceIPAddress(), sSettings.get(NET_POWER_FREQUENCY),
                card ? clips(false).size() + "/" + clips(true).size() : "0", sSettings.get(NET_CVBS_CTRL),
                sSettings.get(NET_PARKING_MONITOR_CTRL), "", card ? String.valueOf((int) (sdCard.getUsableSpace() / gb)) : "0",
                "0", "100"};
        return String.join(",", fields);
    }

    // Clips on the card, newest first, as paths relative to the card.
    private static List<String> clips(boolean event) {
        List<String> clips = new ArrayList<>();
        collect(sdCard, "", clips);
        List<String> picked = new ArrayList<>();
        for (String path : clips) {
            if (path.endsWith(".mp4") && path.startsWith(EVENT_DIR + "/") == event) {
                picked.add(path);
            }
        }
        Collections.sort(picked, (a, b) -> endStamp(b).compareTo(endStamp(a)));
        return picked;
    }

    private static void collect(File dir, String prefix, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, prefix + file.getName() + "/", out);
            } else {
                out.add(prefix + file.getName());
            }
        }
    }

    private static String endStamp(String path) {
        return path.substring(path.lastIndexOf('_') + 1, path.lastIndexOf('.'));
    }

    // "path;path;...;page:count:total", pages counted from 1.
    private static String page(List<String> clips, int page) {
        int from = Math.min(clips.size(), (page - 1) * PAGE_SIZE);
        List<String> part = clips.subList(from, Math.min(clips.size(), from + PAGE_SIZE));
        StringBuilder reply = new StringBuilder();
        for (String path : part) {
            reply.append(path).append(';');
        }
        return reply.append(page).append(':').append(part.size()).append(':').append(clips.size()).toString();
    }

    // The clip that ends at the given stamp, then the newer ones oldest first, then the counts.
    private static String newerThan(List<String> clips, String stamp) {
        StringBuilder reply = new StringBuilder();
        int newer = 0;
        for (int i = clips.size() - 1; i >= 0; i--) {
            int order = endStamp(clips.get(i)).compareTo(stamp);
            if (order == 0 || (order > 0 && reply.length() > 0)) {
                reply.append(clips.get(i)).append(';');
                newer += order > 0 ? 1 : 0;
            }
        }
        return reply.length() == 0 ? "" : reply.append("0:").append(newer).append(':').append(clips.size()).toString();
    }

    private static String snapshot() {
        File photo = new File(sdCard, "photo/" + stampFormat().format(System.currentTimeMillis() + sClockOffset) + ".jpg");
        if (!photo.getParentFile().isDirectory() && !photo.getParentFile().mkdirs()) {
            return "";
        }
        // No sensor: the picture is a blank frame of the recording size.
        Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return "photo/" + photo.getName();
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean empty(File dir) {
        File[] files = dir.listFiles();
        boolean done = files != null;
        for (int i = 0; done && i < files.length; i++) {
            done = (!files[i].isDirectory() || empty(files[i])) && files[i].delete();
        }
        return done;
    }
}
