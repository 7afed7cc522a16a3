/*
 * Holds the command names and integer option values exchanged with the box, plus helpers that find
 * the box address. The box is taken to be the gateway of the phone's current WiFi DHCP lease, and
 * that gateway integer is turned into dotted text by intToIp.
 */
package com.obririx.utils.net;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.obririx.MyApplication;

public class BoxCommand {

    /**
     * Generic switch values for the enable and disable commands.
     */
    public static final int VALUE_ENABLE = 1;
    public static final int VALUE_DISABLE = 0;

    //Network type
    public static final int VALUE_NET_TYPE_NONE = 0;
    /**
     * Values for the network type reported by the box; zero means no connection.
     */
    public static final int VALUE_NET_TYPE_WIFI = 1;
    public static final int VALUE_NET_TYPE_2G = 2;
    public static final int VALUE_NET_TYPE_3G = 3;
    public static final int VALUE_NET_TYPE_4G = 4;

    //E Dog mode
    public static final int VALUE_E_DOG_MODE_CLOSE = 0;
    public static final int VALUE_E_DOG_MODE_OPEN_E_EYES = 1;
    public static final int VALUE_E_DOG_MODE_SHOW_TRAFFIC = 2;
    /**
     * Numerically 3 equals 1 | 2, the two single modes combined.
     */
    public static final int VALUE_E_DOG_MODE_BOTH_OPEN = 3;

    //Heartbeat
    public static final String CMD_HEARTBEAT = "heart_beat";
    /**
     * Queries the box version, which is separate from the confirm and progress commands below.
     */
    public static final String CMD_GET_BOX_VERSION = "get_box_version";

    /**
     * Commands that confirm an update and report its download progress.
     */
    public static final String CMD_CONFIRM_UPDATE = "cmd_confirm_update";
    public static final String CMD_UPDATE_PROGRESS = "cmd_ota_download_progress";
    
    //Hello
    public static final String CMD_HELLO = "hello";
    public static final String CMD_BYE = "bye";

    //IoT给设备设置JD授权数据
    public static final String CMD_SET_JD_AUTH = "set_jd_auth";
    //查询设备是否已激活京东服务状态
    public static final String CMD_GET_JD_AUTH = "get_jd_auth";
    /**
     * Set and get commands for the box clock.
     */
    public static final String CMD_SET_TIME = "set_time";
    public static final String CMD_GET_TIME = "get_time";

    /**
     * Commands that switch FM on or off and that set or read the frequency.
     */
    public static final String CMD_SET_ENABLE_FM = "enable_fm";
    public static final String CMD_GET_FM_ENABLE = "get_fm_enable";
    public static final String CMD_SET_FMFREQ = "set_fm_freq";
    public static final String CMD_GET_FMFREQ = "get_fm_freq";

    /**
     * Volume can be set absolutely or stepped up and down.
     */
    public static final String CMD_SET_VOLUME = "set_volume";
    public static final String CMD_GET_VOLUME = "get_volume";
    public static final String CMD_UP_VOLUME = "up_volume";
    public static final String CMD_DOWN_VOLUME = "down_volume";

    /**
     * Commands for the G-sensor switch and its sensitivity level.
     */
    public static final String CMD_GSENSOR_ENABLE = "gsensor_enable";
    public static final String CMD_GET_GSENSOR_ENABLE = "get_gsensor_enable";

    public static final String CMD_GSENSOR_SENSITIVE = "gsensor_sensitive";
    public static final String CMD_GET_GSENSOR_SENSITIVE = "get_gsensor_sensitive";

    /**
     * The wire names use genius_voice_type even though the constants say BOX_VOICE.
     */
    public static final String CMD_GET_BOX_VOICE = "get_genius_voice_type";
    public static final String CMD_SET_BOX_VOICE = "set_genius_voice_type";

    /**
     * Commands for the admin password and for the mode values defined above.
     */
    public static final String CMD_SET_SYS_ADMIN_PASSWORD = "set_sys_admin_password";
    public static final String CMD_GET_SYS_ADMIN_PASSWORD = "get_sys_admin_password";
    public static final String CMD_SET_EDOG_MODE = "set_edog_mode";
    public static final String CMD_GET_EDOG_MODE = "get_edog_mode";


    /**
     * The wire command for a device update is the short string ota.
     */
    public static final String CMD_SET_DEVICE_UPDATE_VERSION = "ota";

    public static final String CMD_GET_DEVICE_NAME = "get_device_name";

    /**
     * Reads the box SSID, or sets the SSID and password in one command.
     */
    public static final String CMD_GET_SSID = "get_ssid";
    public static final String CMD_SET_SSID_PWD = "set_ssid_pwd";

    public static final String CMD_GET_GPS_SATELLITE_COUNT = "get_gps_satellite_count";

    /**
     * Commands that bind the device, read its address, and read its modem identifiers.
     */
    public static final String CMD_BIND_DEVICE = "bind_device";
    //Get device IP
    public static final String CMD_GET_IP = "get_ip";
    
    public static final String CMD_GET_IMEI = "get_imei";
    public static final String CMD_GET_ICCID = "get_iccid";

    //MAC address is marked as a special device
    public static final String CMD_SELECTED_DEVICE_MAC = "selected_device_mac";
    //Get MAC address of specified device
    public static final String CMD_GET_SELECTED_DEVICE_MAC = "get_selected_device_mac";
    //Get device MAC address
    public static final String CMD_GET_MAC = "get_mac";
    /**
     * Reads the model name.
     */
    public static final String CMD_GET_MODEL = "get_model";
    //Get MAC address of bluetooth specified device
    public static final String CMD_GET_SELECTED_BLUETOOTH_MAC = "get_selected_bluetooth_mac";
    //Setting bluetooth specified device MAC address
    public static final String CMD_SET_SELECTED_BLUETOOTH_MAC = "set_selected_bluetooth_mac";

    //Get device WiFi status
    public static final String CMD_GET_WIFI_STATE = "get_wifi_state";

    /**
     * Reads the state of the serial port link.
     */
    public static final String CMD_GET_UART_STATE = "get_uart_state";

    /**
     * Read-only queries for capture paths, traffic info and connected IoT clients.
     */
    public static final String CMD_GET_CAPTURE_PIC_PATH = "get_capture_pic_path";
    public static final String CMD_GET_CAPTURE_VIDEO_PATH = "get_capture_video_path";
    public static final String CMD_GET_TRAFFIC_INFO = "get_traffic_info";
    public static final String CMD_GET_IOT_CLIENTS = "get_iot_clients";
    /**
     * The watermark toggle comes as a get and set pair, followed by the network type query and the
     * ACC power setting.
     */
    public static final String CMD_GET_GPS_WATERMARK = "get_gps_watermark";
    public static final String CMD_SET_GPS_WATERMARK = "set_gps_watermark";
    public static final String CMD_GET_NET_TYPE = "get_net_type";
    public static final String CMD_SET_DEVICE_ACC_POWER = "set_device_acc_power";

    /**
     * Braking and acceleration warnings each pair a get_ query with an enable command that has no
     * set_ prefix.
     */
    public static final String CMD_GET_RAPID_BRAKE_WARN_ENABLE = "get_rapid_brake_warn_enable";
    public static final String CMD_RAPID_BRAKE_WARN_ENABLE = "rapid_brake_warn_enable";

    public static final String CMD_GET_RAPID_SPEED_UP_WARN_ENABLE = "get_rapid_speed_up_warn_enable";
    public static final String CMD_RAPID_SPEED_UP_WARN_ENABLE = "rapid_speed_up_warn_enable";


    /**
     * A fixed port number kept beside the commands; nothing in this class opens a socket.
     */
    public static final int SOCKET_PORT = 12345;  //Socket

    // The box is the WiFi gateway the phone is connected to
    public static String getBoxIp() {
        // Uses the application context so the lookup does not hold on to an activity.
        WifiManager wm = (WifiManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo d = wm.getDhcpInfo();

        // Returns null when there is no DHCP info or the gateway is zero, so callers must check
        // for null before building addresses.
        if (d == null || d.gateway == 0) {
            return null;
        } else {
            return intToIp(d.gateway);
        }
    }

    // Converts a little-endian int address to dotted form
    public static String intToIp(int i) {
        // Each >>>= shifts i in place and Java evaluates left to right, so the octets come out
        // lowest byte first; for example 0x0101A8C0 gives 192.168.1.1.
        return (i & 0xFF) + "." + ((i >>>= 8) & 0xFF) + "." + ((i >>>= 8) & 0xFF) + "." + (i >>> 8 & 0xFF);
    }
}
