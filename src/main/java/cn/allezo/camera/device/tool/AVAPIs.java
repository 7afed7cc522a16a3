/*
 * Wraps a native media client library in a lazily created singleton whose methods forward to
 * static JNI functions. The expected order is IOCTL_Initialize, then loadLibrary, which loads the
 * library and runs native init. Add_Device then stores a device id and starts a background poller,
 * and the stream and ioctl calls act on that stored id. Del_Device stops the poller and removes
 * the device. Static callback methods pass audio and video frames to a registered DevCallback. The
 * int fields are command codes; as instance fields, they are read through the singleton.
 */
package cn.allezo.camera.device.tool;

public class AVAPIs {
    public int STREAMOUT_ENABEL = 0xa0;
    public int CLOSEAMOUT_ENABEL = 0xaf;
    public int RECORD_START = 0xa1;
    public int RECORD_STOP = 0xa2;
    public int SNAPSHOT = 0xa3;
    public int SOUND_RECORD_START = 0xa4;
    public int SOUND_RECORD_STOP = 0xa5;
    public int POWER_ON = 0xa6;
    public int POWER_OFF = 0xa7;
    public int IR_CUT_ON = 0xa8;
    public int IR_CUT_OFF = 0xa9;
    public int GPS_ON = 0xaa;
    public int GPS_OFF = 0xab;
    public int DATE_TIME_SET = 0xac;
    public int SECONDE_STREAM_RES = 0xad;
    public int DEVICE_STATUS_GET = 0xc0;
    public int GPS_INFO_GET = 0xc1;
    public int FILE_LIST = 0xc2;
    public int GSENSOR_VIDEO_FILE = 0xd3;
    public int FILE_SIZE = 0xc3;
    public int PICTRUE_QUALITY = 0xc4;
    public int SET_VIDEO_RESOLUTION = 0xc5;
    public int SET_PRIMARY_STREAMOUT_BITRATE = 0xc6;
    public int SET_RECORD_TIME = 0xc7;
    public int GET_SNAPSHOT_FILE = 0xc8;
    public int GET_IP_ADDRESS = 0xc9;
    public int DELETE_FILE = 0xca;
    public int NET_GET_DEV_PICLIST = 0xcc;

    public int NET_CLOSE_DEVICE_SERVICE = 0xd0;
    public int NET_PLAYBACK_SEEK = 0xd1;
    public int NET_PLAYBACK_PAUSE = 0xd2;

    public int NET_GET_VIDEO_STREAM = 0xb3;
    public int NET_CLOSE_VIDEO_STREAM = 0xb4;
    public int NET_SET_DEV_VIDEO_TIME = 0xb5;
    public int NET_SET_DEV_OSD = 0xb6;
    public int NET_SET_DEV_G_SENSOR = 0xb7;
    public int NET_SET_DEV_VOLUME = 0xb8;
    public int NET_FORMAT_SDCARD = 0xb9;
    public int NET_RESET_DEFAULT = 0xba;
    public int NET_POWER_FREQUENCY = 0xbb;
    public int NET_LOCK_FILE_SIZE = 0xbc;
    public int NET_RECODE_VOLUE = 0xbe;
    public int NET_WDR = 0xbf;

    public int NET_SENDCMD_STARTDEVSERVICE = 0xd4;
    public int NET_GET_RECORD_STATE = 0xd5;
    public int NET_SET_CAMERA_WIFI_PWD = 0xd6;
    public int NET_FILE_LIST_REFRESH = 0xd7;
    public int NET_LOCK_FIST_REFRESH = 0xd8;
    public int NET_PLAYBACK_FILE_CLOSE = 0xd9;
    public int NET_CVBS_CTRL = 0xda;
    public int NET_PARKING_MONITOR_CTRL = 0xdb;


    private static AVAPIs instance = null;
    /**
     * Static so that the static frame callbacks can reach it; while null, those callbacks drop
     * their frames.
     */
    private static DevCallback devCallback = null;

    /**
     * Guards loadLibrary so the library load and jniInit each run at most once per process.
     */
    private static boolean isLoadLibrary = false;


    public static AVAPIs IOCTL_Initialize() {
        // The first call creates the instance, and every later call returns that same object.
        if (instance == null) {
            Logger.i("MediaClient", "Create client instance!\n");
            instance = new AVAPIs();
        }

        return instance;
    }

    public int IOCTL_DeInitialize() {
        return jniDeinit();
    }

    public String IOCTL_Get_Version() {
        return jniGetVersion();
    }

    public void AVAPIsRegisterCallback(DevCallback devcb) {
        devCallback = devcb;
    }

    public void loadLibrary() {
        if (!isLoadLibrary) {
            // Must run before any native method is called, or the JVM throws UnsatisfiedLinkError.
            System.loadLibrary("MediaClient");
            Logger.i("MediaClient", "Loaded library!\n");
            jniInit();
            isLoadLibrary = true;
        }
    }

    public String IOCTL_GET_DeviceIp() {
        return jniGetDeviceIPAddress();
    }

    public String searchLanDevice() {
        return jniSearchLanDevice();
    }


    /**
     * Last device state read by the poller; it starts at -1 until the first reading is stored.
     */
    private int devState = -1;
    private GetDevState getDevState = null;

    public void Add_Device(String devId) {
        // The id is stored before the native add, because the poller and all stream and ioctl
        // calls read this field.
        deviceId = devId;
        jniAddDevice(deviceId, "admin", "admin");
        // Only one poller thread exists, so a second Add_Device switches which id is polled and
        // starts no new thread.
        if (getDevState == null) {
            getDevState = new GetDevState();
            getDevState.setIsRun(true);
            getDevState.start();
        }
    }

    public int Del_Device(String devId) {
        if (getDevState != null) {
            // Clearing the flag ends the loop only after the thread finishes its current sleep, up
            // to two seconds later.
            getDevState.setIsRun(false);
            getDevState = null;
        }
        // The native removal uses the id stored by Add_Device.
        return jniDelDevice(deviceId);
    }

    // Polls the device state every two seconds while running
    private class GetDevState extends Thread {

        /**
         * Volatile, so a change made from another thread is seen by the polling loop.
         */
        private volatile Boolean isRun = false;

        public void setIsRun(Boolean ste) {
            isRun = ste;
        }

        @Override
        public void run() {
            super.run();
            while (isRun) {
                // Each pass reads the current state through the singleton and hands the stored
                // devState to the state-action callback.
                int tempState = instance.GetDeviceState(deviceId);
                DeviceStateAction.ActionDeviceStateCallback(devState);

                if (devState != tempState) {
                    devState = tempState;
                }
                try {
                    // Two-second poll interval; an interrupt is only logged, and the loop keeps
                    // running while isRun is true.
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private static native int jniAddDevice(String deviceId, String user, String pwd);

    private static native int jniDelDevice(String deviceId);

    private static native int jniGetDeviceState(String deviceId);

    private static native int jniGetDeviceStatus(String deviceId, int paramId, byte[] param, int len);


    private static native String jniGetDeviceIPAddress();


    private static native String jniSearchLanDevice();

    private static native int jniStartVideo(String deviceId, int videoFormat, int channel);

    private static native int jniStopVideo(String deviceId, int channel);

    private static native String jniGetVersion();

    private static native void jniInit();

    private static native int jniDeinit();

    private static native int jniavRecvFrameData(byte[] frameData, long[] frameParams);

    private static native int jniavRecvAudioData(byte[] audioData);

    private static native int jniSetIOCtrl(String deviceId, int type, String ioctlbuf, int size);

    private static native String jniGetIOCtrl(String deviceId, int type);

    public int GetDeviceState(String deviceId) {
        return jniGetDeviceState(deviceId);
    }

    /**
     * Empty until Add_Device is called; avInitialize and avDeInitialize check it before calling
     * native code.
     */
    private String deviceId = "";

    public int avInitialize(int nMaxNumAllowed) {
        int videoFormat = 0x12;
        int channel = 1;


        // Returns -1 without touching native code when no device has been added.
        return (!deviceId.equals("")) ? jniStartVideo(deviceId, videoFormat, channel) : -1;
    }

    public int avDeInitialize() {
        // Stops the stream on channel 1, the same channel avInitialize starts.
        return (!deviceId.equals("")) ? jniStopVideo(deviceId, 1) : -1;
    }

    public int avRecvFrameData(int avIndex, byte[] buf, int bufMaxSize,
                               byte[] pFrmInfo, int FrmInfoMaxSize, long[] pFrmNo) {
        return jniavRecvFrameData(buf, pFrmNo);
    }

    public int avRecvAudioData(int avIndex, byte[] buf, int bufMaxSize,
                               byte[] pFrmInfo, int FrmInfoMaxSize, int[] pFrmNo) {
        return jniavRecvAudioData(buf);
    }

    public int avSendIOCtrl(int avIndex, int ioType, String buf, int size) {
        // Sends the command to the device id stored by Add_Device, and the native return value is
        // passed back unchanged.
        return jniSetIOCtrl(deviceId, ioType, buf, size);
    }

    public int avPlaybackBufferCreate(int bufsize, int headSize) {
        // The playback buffer calls take no device id and act on the native library's own buffer.
        return jniPlaybackBufferCreate(bufsize, headSize);
    }

    public int avPlaybackBufferPut(byte[] frmData) {
        return jniPlaybackBufferPut(frmData);
    }

    public int avPlaybackBufferGet() {
        return jniPlaybackBufferGet();
    }

    public void avPlaybackBufferReset() {
        jniPlaybackBufferReset();
    }

    public void avPlaybackBufferDestroy() {
        jniPlaybackBufferDestroy();
    }

    public String avRecvIOCtrl(int avIndex, int pioType) {
        Logger.e(TAG, "1###############avRecvIOCtrl=================\n");
        // Reads the reply for the given command type from the stored device id.
        return jniGetIOCtrl(deviceId, pioType);
    }


    /**
     * Static, so it can be invoked without an instance, and it forwards the bytes and length
     * unchanged when a callback is registered.
     */
    public static void OnPlayAduio(byte[] bytes_pkg, int bytes_len) {
        if (devCallback != null) {
            devCallback.AudioCallback(bytes_pkg, bytes_len);
        }
    }

    public static void OnVideoCallback(byte[] bytes_pkg, int len, int frameType, int frameNo, int pts, int resolution) {
        if (devCallback != null) {
            // Forwards the frame with its type, number, timestamp and resolution values as given.
            devCallback.VideoCallback(bytes_pkg, len, frameType, frameNo, pts, resolution);
        }
    }



    public static void onBackPlayCallback(byte[] head_buf, int headLen, byte[] frame_buf, int fameLen) {

    }



    private String TAG = "AVAPIs";

    private static native int jniPlaybackBufferCreate(int bufsize, int headSize);

    private static native int jniPlaybackBufferPut(byte[] frmData);

    private static native int jniPlaybackBufferGet();

    private static native void jniPlaybackBufferReset();

    private static native void jniPlaybackBufferDestroy();


}
