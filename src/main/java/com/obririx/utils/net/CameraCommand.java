/*
 * Builds HTTP GET URLs for the recorder's CGI config endpoint and sends them. Query methods pass
 * property names through get. Control methods pass a property and a URL-encoded value through set.
 * Both go to buildRequestUrl, which uses the address stored by setCameraIp unless a method takes
 * an explicit ip. sendRequest fetches the plain-text reply synchronously, normalParseResult pulls
 * one key's value out of it, and SendRequest does a send on a background thread while ignoring the
 * reply. setCameraIp has to run before any URL that relies on the stored address is built.
 */
package com.obririx.utils.net;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 记录仪（WiFi DVR）CGI 命令：/cgi-bin/Config.cgi?action=...&property=...&value=...
 * 应答为纯文本，成功为 "0\nOK\n" 加上 "属性=值" 各行，失败为 "709\n?"
 */
public class CameraCommand {

    private static final String CGI_PATH = "/cgi-bin/Config.cgi";
    public static final String ACTION_SET = "set";
    private static final String ACTION_GET = "get";
    private static final String ACTION_DEL = "del";
    private static final String ACTION_DURATION = "duration";

    // 镜头数量与当前镜头（front/rear）
    public static final String PROPERTY_MID_TOTAL = "Camera.Preview.Source.Total";
    public static final String PROPERTY_CAMERASRC = "Camera.Preview.Source.Camid";
    // 画面翻转，读回时的属性名
    public static final String PROPERTY_FLIPVIDEO = "Camera.Menu.Flip";
    public static final String PROPERTY_NEW_FLIPVIDEO = "Camera.Menu.ImageFlip";
    // 设置用的属性名，值为 ON/OFF
    public static final String VALUE_FLIP_VIDEO = "Flip";
    public static final String VALUE_FLIP_VIDEO_ANOTHER = "ImageFlip";
    // 录像声音，读回为 Camera.Preview.MJPEG.status.MovieAudio
    public static final String PROPERTY_VOICEMODE = "MovieAudio";
    // 音量与缩时录影，读回为 VolAdj= 与 TimeLapseRecord=
    public static final String COMMAND_DVR_VOL = "VolAdj";
    public static final String COMMAND_DVR_TIME_LAPSE = "TimeLapseRecord";

    /**
     * Static and shared by every URL built without an explicit ip, so all such commands go to one
     * recorder at a time in the process.
     */
    private static String cameraIp = "";

    public static void setCameraIp(String ip) {
        cameraIp = ip;
    }

    /**
     * 当前记录仪的地址，由选定记录仪或连上记录仪热点的页面设置
     */
    public static String getCameraIp() {
        return cameraIp;
    }

    /**
     * Only the value is URL-encoded, and the property goes in as is. For example, property
     * Net.WIFI_STA.AP.SSID with value my wifi gives property=Net.WIFI_STA.AP.SSID&value=my+wifi.
     */
    public static String buildArgument(String property, String value) {
        return "property=" + property + "&value=" + encode(value);
    }

    private static String propertyArgument(String property) {
        return "property=" + property;
    }

    /**
     * Joins pieces with '&', so property=A and property=B become property=A&property=B.
     */
    public static String buildArgumentList(String[] arguments) {
        return TextUtils.join("&", arguments);
    }

    public static URL buildRequestUrl(String path, String action, String argumentList) {
        return buildRequestUrl(getCameraIp(), path, action, argumentList);
    }

    /**
     * Returns null if the URL cannot be built. sendRequest catches the resulting
     * NullPointerException and also returns null.
     */
    private static URL buildRequestUrl(String ip, String path, String action, String argumentList) {
        try {
            return new URL("http://" + ip + path + "?action=" + action + "&" + argumentList);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static URL get(String... properties) {
        String[] arguments = new String[properties.length];
        for (int i = 0; i < properties.length; i++) {
            arguments[i] = propertyArgument(properties[i]);
        }
        return buildRequestUrl(CGI_PATH, ACTION_GET, buildArgumentList(arguments));
    }

    private static URL set(String property, String value) {
        return buildRequestUrl(CGI_PATH, ACTION_SET, buildArgument(property, value));
    }

    /**
     * Java requires every runtime to support UTF-8, so the raw-value fallback is not expected to
     * run.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /* ******************************** 查询 ******************************** */

    /** 录像状态、模式与录音：status.record / status.mode / status.MovieAudio */
    public static URL commandCameraStautsUrl() {
        // The trailing '*' asks for every property under that prefix in one reply.
        return get("Camera.Preview.MJPEG.status.*");
    }

    /** 实时流类型（1~4 对应 av1/v1/av2/av4），同时带回镜头数量与当前镜头 */
    public static URL commandQueryAV1Url() {
        return get("Camera.Preview.RTSP.av", PROPERTY_MID_TOTAL, PROPERTY_CAMERASRC);
    }

    /** 记录仪时间：TimeStamp.year/month/day/hour/minute/second */
    public static URL commandTimeStampUrl() {
        return get("Camera.Preview.MJPEG.TimeStamp.*");
    }

    public static URL commandCameraGetMidTotal() {
        return get(PROPERTY_MID_TOTAL);
    }

    public static URL commandCameraGetcamidUrl() {
        return get(PROPERTY_CAMERASRC);
    }

    public static URL commandFlipVideoUrl() {
        return get(PROPERTY_FLIPVIDEO, PROPERTY_NEW_FLIPVIDEO);
    }

    /** 菜单设置的当前值（LoopingVideo、VideoRes、GSensor、ParkingMonitor、VolAdj、FWversion 等） */
    public static URL commandGetMenuSettingsValuesUrl() {
        return get("Camera.Menu.*");
    }

    /** 固件版本：FWversion= */
    public static URL getVersion() {
        return get("Camera.Menu.FWversion");
    }

    /** SD卡信息：LifeTimeTotal、RemainLifeTime、RemainWrGBNum、SizeOfDevSMART */
    public static URL commandGetSdInformationValuesUrl() {
        return get("Camera.SD.*");
    }

    /** 视频时长，应答首行为毫秒数 */
    public static URL commandVideoTime(String path) {
        // The file path is placed in property without encoding.
        return buildRequestUrl(CGI_PATH, ACTION_DURATION, propertyArgument(path));
    }

    /* ******************************** 控制 ******************************** */

    /** 拍照 */
    public static URL commandCameraSnapshotUrl() {
        return set("Video", "capture");
    }

    /** 开始/停止录像（切换） */
    public static URL commandCameraRecordUrl() {
        return set("Video", "record");
    }

    /** 短录 */
    public static URL commandCameraRecShortUrl() {
        return set("Video", "rec_short");
    }

    public static URL commandCameraSwitchtoRearUrl() {
        return set(PROPERTY_CAMERASRC, "rear");
    }

    public static URL commandCameraSwitchtoFrontUrl() {
        return set(PROPERTY_CAMERASRC, "front");
    }

    /** 以手机当前时间校准记录仪时间 */
    public static URL commandCameraTimeSettingsUrl() {
        // Phone local time from year to second, each field followed by '$'. set then URL-encodes
        // it, so each '$' is sent as %24.
        String time = new SimpleDateFormat("yyyy$MM$dd$HH$mm$ss$").format(new Date());
        return set("TimeSettings", time);
    }

    public static URL commandSetdeletesinglefileUrl(String fileName) {
        // The file name is inserted without encoding, like the path in commandVideoTime.
        return buildRequestUrl(CGI_PATH, ACTION_DEL, propertyArgument(fileName));
    }

    /** 进入升级模式，之后上传固件 */
    public static URL setUpdateState() {
        return set("FWupdate", "ready");
    }

    /** 上传完成后开始升级 */
    public static URL startUpdate() {
        return set("FWupdate", "start");
    }

    /** 切换为工厂模式：设置模式并重启网络，应答两次 0 OK */
    public static URL commandReactivateUrl() {
        // Two property/value pairs in one set request, mode first and network reset second.
        return buildRequestUrl(CGI_PATH, ACTION_SET, buildArgumentList(new String[]{
                buildArgument("Net.Dev.1.Mode", "factory"), buildArgument("Net", "reset")}));
    }

    /** 切换为安卓模式：设置模式并重启网络，应答两次 0 OK */
    public static URL commandAndroidModeUrl() {
        return buildRequestUrl(CGI_PATH, ACTION_SET, buildArgumentList(new String[]{
                buildArgument("Net.Dev.1.Mode", "android"), buildArgument("Net", "reset")}));
    }

    /** 把要连接的WiFi名称和密码发给记录仪 */
    public static URL putNetWorkInfo(String ip, String ssid, String password) {
        // Targets the given ip rather than the stored address, so it can be used before
        // setCameraIp. Both SSID and password values are URL-encoded.
        return buildRequestUrl(ip, CGI_PATH, ACTION_SET, buildArgumentList(new String[]{
                buildArgument("Net.WIFI_STA.AP.SSID", ssid), buildArgument("Net.WIFI_STA.AP.CryptoKey", password)}));
    }

    /** 让记录仪切换到 STA 模式去连接上面设置的WiFi */
    public static URL setNetwork(String ip) {
        // Also uses the explicit ip; send it after putNetWorkInfo so the recorder has the network
        // details when it switches to STA.
        return buildRequestUrl(ip, CGI_PATH, ACTION_SET, buildArgument("Net.Dev.1.Type", "STA"));
    }

    /* ******************************** 收发 ******************************** */

    /**
     * 同步发送，返回应答原文；出错时返回 null
     */
    public static String sendRequest(URL url) {
        // Blocks for up to 3 s to connect and 10 s per read, so call it off the main thread. On
        // the main thread Android throws NetworkOnMainThreadException, which is caught here and
        // turns into null. HTTP error statuses make getInputStream throw and also give null.
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(10000);
            connection.setUseCaches(false);
            InputStream input = connection.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            // Reads until the stream reports no more bytes, then decodes the whole body as UTF-8
            // at once, so multi-byte characters split across buffers stay intact.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            input.close();
            return output.toString("UTF-8");
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on every caught failure, so the connection is released either
            // way.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 取应答中 key（不分大小写，如 "FWversion="）之后到行尾的值，没有时为 null
     */
    public static String normalParseResult(String result, String key) {
        return normalParseResult(result, key, null);
    }

    /**
     * Finds the first case-insensitive match of key anywhere in the text, including inside a
     * longer name, and returns what follows it up to the next newline, trimmed. For example, reply
     * "0\nOK\nFWversion=1.2\n" with key "fwversion=" gives "1.2". An empty or null reply, or no
     * match, returns defValue.
     */
    public static String normalParseResult(String result, String key, String defValue) {
        if (TextUtils.isEmpty(result)) {
            return defValue;
        }
        int index = result.toLowerCase().indexOf(key.toLowerCase());
        if (index < 0) {
            return defValue;
        }
        String value = result.substring(index + key.length());
        int end = value.indexOf("\n");
        // With no newline after the key, the rest of the reply is the value.
        return end < 0 ? value.trim() : value.substring(0, end).trim();
    }

    /**
     * 后台发送一条命令，不关心应答
     */
    public static class SendRequest extends AsyncTask<URL, Integer, String> {
        /**
         * Sends only urls[0]; any further URLs are ignored, and the reply is returned to
         * onPostExecute, which is not overridden here.
         */
        @Override
        protected String doInBackground(URL... urls) {
            return sendRequest(urls[0]);
        }
    }
}
