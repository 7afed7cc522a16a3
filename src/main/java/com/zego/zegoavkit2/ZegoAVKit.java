/*
 * Java front end for a native audio/video live-streaming engine, reached through the ZegoAVKitJNI
 * wrapper. Most public methods check their arguments for null or range, log the call and forward
 * it to the native layer. Some settings are also kept in fields (credentials, AV config, business
 * type, test environment, log directory) so that reInitAvKit can replay them after setLiveMode
 * tears the engine down and starts it again. The constructor registers the instance as the native
 * callback sink: event callbacks are posted to listeners on the main thread, while data callbacks
 * run on the calling thread and return their results. setSDKContext loads the native library, init
 * stores credentials and starts the engine, and unInit clears the Java state and stops it.
 */
package com.zego.zegoavkit2;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.zego.zegoavkit2.callback.IZegoAudioPrepCallback2;
import com.zego.zegoavkit2.callback.ZegoAVEngineCallback;
import com.zego.zegoavkit2.callback.ZegoAudioRecordCallback;
import com.zego.zegoavkit2.callback.ZegoAudioRecordCallback2;
import com.zego.zegoavkit2.callback.ZegoDeviceEventCallback;
import com.zego.zegoavkit2.callback.ZegoExternalRenderCallback;
import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.callback.ZegoLiveCallback_jni;
import com.zego.zegoavkit2.callback.ZegoLiveEventCallback;
import com.zego.zegoavkit2.callback.ZegoMediaSideCallback;
import com.zego.zegoavkit2.entity.MixStreamInfo;
import com.zego.zegoavkit2.entity.ZegoAudioFrame;
import com.zego.zegoavkit2.entity.ZegoAudioRecordConfig;
import com.zego.zegoavkit2.entity.ZegoExtPrepSet;
import com.zego.zegoavkit2.entity.ZegoUser;
import com.zego.zegoavkit2.utils.ZegoLogUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * 即构视频云SDK接口定义类
 *
 */
public class ZegoAVKit implements ZegoLiveCallback_jni {
    /**
     * Values accepted by setLiveMode, together with 101 (0x65), which only turns echo cancellation
     * off. Because setLiveMode stores whatever it accepts, getLiveMode can also return 101.
     */
    public final static int LIVE_MODE_CAMERA = 1; // 普通直播模式，用于摄像头采集
    public final static int LIVE_MODE_SCREEN_CAPTURE = 2; // 屏幕录制模式，用于屏幕采集

    /**
     * Static, so every instance shares it. setSDKContext is the only method that assigns it, and
     * unInit leaves it set.
     */
    private static SDKContext mSDKContext = null; // SDK上下文，如so加载路径等
    /**
     * Every native callback reads this field once into a final local before checking it. Clearing
     * it from another thread, as unInit does, therefore cannot cause a null dereference between
     * the check and the call.
     */
    private ZegoLiveCallback mZegoLiveCallback = null;// 直播回调接口
    private ZegoExternalRenderCallback mZegoExternalRenderCallback = null;// 外部渲染回调接口
    /**
     * Used by onAudioRecordCallback only when mZegoAudioRecordCallback2 is null. It receives no
     * record type.
     */
    @Deprecated
    private ZegoAudioRecordCallback mZegoAudioRecordCallback = null;// 音频录制回调接口
    private ZegoAudioRecordCallback2 mZegoAudioRecordCallback2 = null;// 音频录制回调接口

    private ZegoLiveEventCallback mZegoLiveEventCallback = null;// 直播事件回调接口
    private ZegoDeviceEventCallback mZegoDeviceEventCallback = null;// 设备事件回调接口
    /**
     * volatile means a listener set on one thread is visible to the native callback threads that
     * read it.
     */
    private volatile ZegoAVEngineCallback mZegoAVEngineCallback = null; // 引擎状态回调接口
    private Context mContext = null; // 上下文
    /**
     * Setting this field also switches native side-info delivery on or off. See
     * setZegoMediaSideCallback.
     */
    private volatile ZegoMediaSideCallback mZegoMediaSideCallback = null;// 媒体次要信息回调接口
    /**
     * Called synchronously from onAudioPrep2. Its returned frame goes straight back to the native
     * layer.
     */
    private volatile IZegoAudioPrepCallback2 mZegoAudioPrepCallback2 = null; // 音频前处理回调接口

    /**
     * Bound to the main looper, so the constructor may run on any thread. Every listener callback
     * posted through it runs on the main thread.
     */
    private Handler mUIHandler; // UI线程handler

    /**
     * setLiveMode compares the requested mode with this value so that a repeated mode does not
     * trigger a costly engine restart. unInit resets it to camera mode.
     */
    private int mLiveMode = LIVE_MODE_CAMERA; // 直播模式默认为摄像头采集

    /**
     * Kept as a long so that init can reject values above the unsigned 32-bit range before casting
     * to int. Zero after unInit.
     */
    private long mAppID = 0; // Appid
    /**
     * Kept by init so that reInitAvKit can call initAVKit again with the same credentials.
     */
    private byte[] mAppSign = null; // AppSig
    /**
     * Null until createLog resolves a directory. After that it holds either the created custom
     * directory or the default path, and init and reInitAvKit pass it back in.
     */
    private String mLogDir = null; // log路径
    /**
     * Obtained in the constructor. All native calls made through instance methods go through this
     * reference; many other methods call ZegoAVKitJNI statically.
     */
    private ZegoAVKitJNI mZegoAVKitJNI = null; // 视频云SDK JNI 接口封装
    /**
     * The last non-null config given to setAVConfig. It is kept even when the later native calls
     * fail. reInitAvKit replays it, and setLiveMode reads its encode resolution when sizing the
     * screen-capture factory.
     */
    private ZegoAvConfig mZegoAvConfig = null; // 音视频配置类
    /**
     * Created by reflection when screen-capture mode is entered, and typed Object so this class
     * has no compile-time dependency on the factory class. setLiveMode sets it back to null when
     * returning to camera mode, and setMediaProjection fails while it is null.
     */
    private Object mZegoScreenCaptureFactory = null; // 录屏对象流

    /**
     * Remembered so that reInitAvKit reapplies the same environment before restarting the engine.
     */
    private boolean mUseTestEnv = false; // 是否使用测试环境
    /**
     * Remembered so that reInitAvKit reapplies it. It is set before the native call, so it is kept
     * even if the call has no effect.
     */
    private int mBusinessType = 0; // 设置业务类型


    private int mCamType = -1;

    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes.
     */
    public static final int LOG_FILE_MAX_SIZE = 3 * 1024 * 1024;
    /**
     * Log levels run from 0 to 4. createLog clamps any value into this range, and init and
     * reInitAvKit always request LOG_LEVEL_DEBUG.
     */
    public static final int LOG_LEVEL_GRIEVOUS = 0;
    public static final int LOG_LEVEL_ERROR = 1;
    public static final int LOG_LEVEL_WARNING = 2;
    public static final int LOG_LEVEL_GENERIC = 3;
    public static final int LOG_LEVEL_DEBUG = 4;

    /**
     * Creating an instance makes it the receiver of the native callbacks declared by
     * ZegoLiveCallback_jni. Listeners set later only decide where those callbacks are forwarded.
     */
    public ZegoAVKit() {
        mZegoAVKitJNI = ZegoAVKitJNI.getInstance();
        mZegoAVKitJNI.setZegoLiveCallback_jni(this);
        mUIHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 设置SDK上下文，开发者需要实现相应的接口用于指定SDK运行所需要的上下文信息
     *
     * @param sdkContext
     * @return 错误码：小于0表示加载失败
     */
    public static int setSDKContext(SDKContext sdkContext) {

        // Stored before the native library is loaded. sdkContext must be non-null, because
        // getAppContext is called on it without a check.
        mSDKContext = sdkContext;
        Context context = sdkContext.getAppContext();
        String customizeSoFullPath = sdkContext.getSoFullPath();

        // As the two log branches show, a negative code means the library failed to load and a
        // positive code means it was reloaded. Zero logs nothing. The code is returned unchanged,
        // so -2 reaches the caller as -2.
        int errorCode = ZegoAVKitJNI.ensureSoLoaded(context, customizeSoFullPath);
        if (errorCode < 0) {
            Log.e("Java_ZegoAVKit", "load zegoavkit native library failed, errorCode: " + errorCode);
        }
        if (errorCode > 0) {
            Log.v("Java_ZegoAVKit", "Reload zegoavkit native library success with code: " + errorCode);
        }
        return errorCode;
    }

    /**
     * 设置livechannel回调接口
     *
     * @param zegoLiveCallback 回调接口
     */
    public void setZegoLiveCallback(ZegoLiveCallback zegoLiveCallback) {
        // Replacing or clearing a listener affects only callbacks that arrive afterwards. A
        // Runnable already posted to mUIHandler still calls the listener it captured.
        mZegoLiveCallback = zegoLiveCallback;
    }

    /**
     * 设置外部渲染回调接口
     *
     * @param zegoExternalRenderCallback 回调接口
     */
    public void setZegoExternalRenderCallback(ZegoExternalRenderCallback zegoExternalRenderCallback) {
        mZegoExternalRenderCallback = zegoExternalRenderCallback;
    }

    /**
     * 设置音频录制回调接口
     *
     * @param zegoAudioRecordCallback
     */
    @Deprecated
    public void setZegoAudioRecordCallback(ZegoAudioRecordCallback zegoAudioRecordCallback) {
        mZegoAudioRecordCallback = zegoAudioRecordCallback;
    }

    /**
     * 设置音频录制回调接口
     *
     * @param zegoAudioRecordCallback2
     */
    public void setZegoAudioRecordCallback(ZegoAudioRecordCallback2 zegoAudioRecordCallback2) {
        // Once set, this listener takes priority over the deprecated one, and
        // onAudioRecordCallback never calls the older listener.
        mZegoAudioRecordCallback2 = zegoAudioRecordCallback2;
    }

    /**
     * 设置livechannelevent回调接口
     *
     * @param zegoLiveEventCallback 回调接口
     */
    public void setZegoLiveEventCallback(ZegoLiveEventCallback zegoLiveEventCallback) {
        mZegoLiveEventCallback = zegoLiveEventCallback;
    }

    /**
     * 设置设备状态回调接口
     *
     * @param zegoDeviceEventCallback 回调接口
     */
    public void setZegoDeviceEventCallback(ZegoDeviceEventCallback zegoDeviceEventCallback) {
        mZegoDeviceEventCallback = zegoDeviceEventCallback;
    }

    /**
     * 设置媒体次要信息回调接口
     *
     * @param mediaSideCallback
     */
    public void setZegoMediaSideCallback(ZegoMediaSideCallback mediaSideCallback) {
        // Besides storing the listener, this tells the native layer whether to deliver side-info
        // data at all. Passing null turns delivery off at the source rather than dropping data in
        // Java.
        mZegoMediaSideCallback = mediaSideCallback;
        if (mediaSideCallback != null) {
            ZegoAVKitJNI.setMediaSideCallback(true);
        } else {
            ZegoAVKitJNI.setMediaSideCallback(false);
        }
    }

    /**
     * 设置引擎状态回调接口，用于处理引擎开启和停止通知
     *
     * @param zegoAVEngineCallback
     */
    public void setZegoAVEngineCallback(ZegoAVEngineCallback zegoAVEngineCallback) {
        // Engine start and stop notifications are posted to the main thread, so a listener set
        // here may see them after its own code has moved on.
        mZegoAVEngineCallback = zegoAVEngineCallback;
    }

    /**
     * 设置音频预处理回调接口
     *
     * @param zegoAudioPrepCallback
     */
    public void setZegoAudioPrepCallback2(IZegoAudioPrepCallback2 zegoAudioPrepCallback) {
        // The listener is invoked synchronously on the native thread, and its returned frame
        // replaces the input. See onAudioPrep2.
        mZegoAudioPrepCallback2 = zegoAudioPrepCallback;
    }

    /**
     * 初始化SDK参数并启动SDK
     * 调用此方法后，SDK才能正常运行
     *
     * @param appID     AppId
     * @param appSign   AppSign
     * @param context   上下文
     * @return true 或者 false，true：调用成功，false：调用失败；
     */
    public boolean init(long appID, byte[] appSign, Context context) {

        // The context and the appSign array reference are logged before validation, so rejected
        // calls are recorded too.
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_init], appID:" + appID + ", appSign:" + appSign + ", context:"+ context);
        boolean isSuccess = false;

        // The upper bound keeps appID within 32 bits because it is cast to int below. For example,
        // 0x100000000L is rejected, while 0xFFFFFFFFL passes and becomes -1 as an int. A null
        // context is rejected before any field changes.
        if (appID > 0xFFFFFFFFL || null == context) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_init] invalid params, context is null or appID overflow");
            return isSuccess;
        }

        // Credentials are stored before the native init. If native init fails, the fields still
        // hold the values, and reInitAvKit would reuse them.
        mContext = context;
        mAppID = appID;
        mAppSign = appSign;

        // Logging is configured before the engine starts, always at debug level. It uses a
        // directory chosen by an earlier setLogLevel call, or the default path when there was
        // none. Its boolean result does not affect init's result.
        setLogLevelInner(mContext, LOG_LEVEL_DEBUG, mLogDir);

        // The method's result is exactly what the native init returns. The cast keeps the low 32
        // bits of the validated appID.
        isSuccess = mZegoAVKitJNI.initAVKit((int) appID, appSign, context);

        return isSuccess;
    }

    /**
     * 反初始化SDK
     * 调用此方法后，所有接口将不可用，只有再次初始化后才能正常使用
     * @return true 或者 false，true：调用成功，false：调用失败；
     */
    public boolean unInit() {

        try {
            // Java state is cleared before the native engine is stopped. Credentials, config,
            // screen factory, log directory, mode, test environment and business type all return
            // to their defaults.
            mContext = null;
            mAppID = 0;
            mAppSign = null;
            mZegoScreenCaptureFactory = null;
            mZegoAvConfig = null;
            mLogDir = null;
            mLiveMode = LIVE_MODE_CAMERA;
            mUseTestEnv = false;
            mBusinessType = 0;

            // With every listener cleared, callbacks arriving from now on find null and are
            // dropped. Runnables already queued on the main handler still run.
            mZegoLiveCallback = null;
            mZegoExternalRenderCallback = null;
            mZegoAudioRecordCallback = null;
            mZegoAudioRecordCallback2 = null;
            mZegoLiveEventCallback = null;
            mZegoDeviceEventCallback = null;
            mZegoMediaSideCallback = null;
            mZegoAVEngineCallback = null;
            mZegoAudioPrepCallback2 = null;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The native uninit result is returned whether or not the field reset threw.
        return mZegoAVKitJNI.unInitAVKit();
    }

    /**
     * 设置直播模式
     * @deprecated 此方法已废弃
     *
     * @param liveMode 直播模式，{@link #LIVE_MODE_CAMERA}、{@link #LIVE_MODE_SCREEN_CAPTURE} 或 101(关闭回声消除)
     */
    @Deprecated
    public void setLiveMode(int liveMode) {

        // Both the requested and the current mode are logged, so rejected and redundant calls can
        // be told apart in the log.
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLiveMode], liveMode:" + liveMode + ", currentLiveMode:" + mLiveMode);
        // Any value other than 1, 2 or 0x65 (decimal 101) is ignored without changing state.
        if ((liveMode != LIVE_MODE_CAMERA && liveMode != LIVE_MODE_SCREEN_CAPTURE)  && liveMode != 0x65) {
            return;
        }

        // Asking for the current mode returns early, so the engine is not torn down and restarted
        // for nothing.
        if (mLiveMode == liveMode) {
            return;
        }

        // The mode is stored before switching, so getLiveMode reports the new mode even if the
        // screen-capture factory cannot be created below.
        mLiveMode = liveMode;
        if (liveMode == LIVE_MODE_CAMERA) {
            // Camera mode: the engine is stopped first so that the capture source can be changed
            // while nothing is running. The external capture factory is then detached and the
            // engine restarted with echo cancellation on.
            mZegoAVKitJNI.unInitAVKit();

            setVideoCaptureFactory(null);
            setMediaProjection(null);

            // The factory is dropped, so the next switch to screen capture creates a fresh
            // instance.
            mZegoScreenCaptureFactory = null;

            reInitAvKit(true);

        } else  if (liveMode == LIVE_MODE_SCREEN_CAPTURE){
            // Screen-capture mode also stops the engine first, before it installs the screen
            // factory as the video capture source.
            mZegoAVKitJNI.unInitAVKit();

            // The factory is created lazily by class name, so the screen-capture module is
            // optional at runtime. If it is missing, the failure is only logged, and the engine
            // still restarts without a capture factory.
            if (null == mZegoScreenCaptureFactory) {
                try {
                    Class<?> cls = Class.forName("com.zego.zegoavkit2.screencapture.ZegoScreenCaptureFactory");
                    mZegoScreenCaptureFactory = cls.newInstance();
                } catch (ClassNotFoundException e) {
                    ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLiveMode] failed, can't found class ZegoScreenCaptureFactory");
                } catch (Exception e) {
                    ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLiveMode] failed, new ZegoScreenCaptureFactory instance exception");
                }

            }

            // The factory is installed through setVideoCaptureFactory, which itself works by
            // reflection.
            if (null != mZegoScreenCaptureFactory) {
                setVideoCaptureFactory(mZegoScreenCaptureFactory);

                // If a config has been set, the factory is sized to the encode resolution, not the
                // capture resolution. For example, a config with encode 640x360 leads to
                // setVideoResolution(640, 360). Without a config, the factory keeps its own
                // default size.
                if (null != mZegoAvConfig) {
                    try {
                        Method setVideoResolutionMethod = mZegoScreenCaptureFactory.getClass().getMethod("setVideoResolution", int.class, int.class);
                        setVideoResolutionMethod.invoke(mZegoScreenCaptureFactory, mZegoAvConfig.getVideoEncodeResolutionWidth(), mZegoAvConfig.getVideoEncodeResolutionHeight());
                    } catch (NoSuchMethodException e) {
                        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLiveMode] failed, no such method setVideoResolution in ZegoScreenCaptureFactory");
                    } catch (Exception e) {
                        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLiveMode] failed, invoke setVideoResolution exception");
                    }

                }
            }


            // Screen capture restarts the engine with echo cancellation off, the opposite of
            // camera mode.
            reInitAvKit(false);
        } else {
            // Mode 101 does not restart the engine; it only switches echo cancellation off.
            // mLiveMode is now 101, so a later request for mode 1 or 2 will restart the engine.
            ZegoAVKitJNI.enableAEC(false);
        }


    }

    /**
     * 重新初始化(内部方法)
     *
     * @param isNeedEnableAec 是否开启回声消除
     */
    private void reInitAvKit(boolean isNeedEnableAec) {
        // Settings are replayed in a fixed order: business type, test environment and logging are
        // applied before initAVKit so that they take effect for the new engine. The AV config
        // follows init, and echo cancellation is set last.
        setBusinessType(mBusinessType);
        setTestEnv(mUseTestEnv);
        setLogLevelInner(mContext, LOG_LEVEL_DEBUG, mLogDir);
        // Unlike init, this call does not check appID or context again. It relies on the values
        // init stored.
        mZegoAVKitJNI.initAVKit((int) mAppID, mAppSign, mContext);
        // The AV config is reapplied only if setAVConfig was called earlier. Otherwise the new
        // engine keeps its own defaults.
        if (null != mZegoAvConfig) {
            setAVConfig(mZegoAvConfig);
        }

        ZegoAVKitJNI.enableAEC(isNeedEnableAec);
    }

    /**
     * 设置屏幕采集参数
     *
     * @param mediaProjection mediaProjection 对象
     *
     * @return true 或者 false
     */
    @TargetApi(21)
    public boolean setMediaProjection(MediaProjection mediaProjection) {

        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setMediaProjection], mediaProjection:" + mediaProjection + ", mZegoScreenCaptureFactory:" + mZegoScreenCaptureFactory);
        // This needs both a projection and a screen-capture factory, and the factory exists only
        // after setLiveMode has switched to screen capture. For example, calling this in camera
        // mode returns false.
        if (null == mediaProjection || null == mZegoScreenCaptureFactory) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setMediaProjection] invalid params, mediaProjection is null or mZegoScreenCaptureFactory is null");
            return false;
        }

        try {
            // The method is looked up on the factory's runtime class and invoked reflectively. A
            // missing method or an invocation failure is logged and returns false, and the
            // projection is not applied.
            Method setMediaProjectionMethod = mZegoScreenCaptureFactory.getClass().getMethod("setMediaProjection", MediaProjection.class);
            setMediaProjectionMethod.invoke(mZegoScreenCaptureFactory, mediaProjection);
        } catch (NoSuchMethodException e) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setMediaProjection] failed, no setMediaProjection method");
            return  false;
        } catch (Exception e) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setMediaProjection] failed, invoke setMediaProjection exception");
            return  false;
        }

        return true;
    }

    /**
     * 获取直播模式
     *
     * @return 直播模式
     */
    public int getLiveMode() {
        return mLiveMode;
    }

    /**
     * 设置业务类型
     *
     * @param businessType 业务类型
     */
    public void setBusinessType(int businessType) {
        // Stored before forwarding so that reInitAvKit can apply the same type when the engine
        // restarts.
        mBusinessType = businessType;
        mZegoAVKitJNI.setBusinessType(businessType);
    }

    /**
     * 开启拉流视图显示
     *
     * @param viewIndex 拉流视图序号
     * @param remoteView 拉流视图句柄
     *
     * @return true 或者 false
     */
    public boolean setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex, Object remoteView) {

        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setRemoteView], idx:" + viewIndex + ", view:" + remoteView);
        // A null index is rejected before .code is dereferenced. A null remoteView is passed
        // through to the native layer.
        if (null == viewIndex) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setRemoteView] invalid params, viewIndex is null");
            return false;
        }

        // The enum's code field is the numeric channel index that the native layer expects. This
        // applies to every method taking a ZegoRemoteViewIndex.
        return mZegoAVKitJNI.setRemoteView(viewIndex.code, remoteView);
    }

    /**
     * 设置拉流视图显示模式
     *
     * @param viewIndex 拉流视图序号
     * @param mode 拉流显示模式
     *
     * @return true 或者 false
     */
    public boolean setRemoteViewMode(ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex, ZegoAVKitCommon.ZegoVideoViewMode mode) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setRemoteViewMode], idx:" + viewIndex + ", mode:" + mode);

        // Both arguments are enums whose code fields are read, so either one being null returns
        // false.
        if (null == viewIndex || null == mode) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setRemoteViewMode] invalid params, viewIndex or mode is null");
            return false;
        }

        return mZegoAVKitJNI.setRemoteViewMode(viewIndex.code, mode.code);
    }

    /**
     * 设置推流视图
     *
     * @param localView 推流视图句柄
     *
     * @return true 或者 false
     */
    public boolean setLocalView(Object localView) {
        // No validation or logging here: the view object goes to the native layer exactly as
        // given.
        return mZegoAVKitJNI.setLocalView(localView);
    }

    /**
     *  设置推流视图模式
     *
     * @param mode 视图显示模式
     *
     * @return true 或者 false
     */
    public boolean setLocalViewMode(ZegoAVKitCommon.ZegoVideoViewMode mode) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLocalViewMode], mode:" + mode);

        if (null == mode) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLocalViewMode] invalid params, mode is null");
            return false;
        }

        return mZegoAVKitJNI.setLocalViewMode(mode.code);
    }

    /**
     * 设置音视频参数配置
     *
     * @param zegoAvConfig 音视频参数对象
     *
     * @return true 或者 false
     */
    public boolean setAVConfig(ZegoAvConfig zegoAvConfig) {

        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setAVConfig], config:" + zegoAvConfig);
        boolean isSuccess = false;

        // A null config returns false and leaves the stored config unchanged.
        if (null == zegoAvConfig) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setAVConfig] invalid params, config is null");
            return isSuccess;
        }

        // Stored before any native call, so reInitAvKit and setLiveMode use this config even if a
        // setter below fails.
        mZegoAvConfig = zegoAvConfig;

        // Four native setters run in a fixed order: encode resolution, capture resolution, frame
        // rate, bitrate. The first failure returns false and skips the rest. For example, if the
        // capture resolution fails, the encode resolution stays applied but frame rate and bitrate
        // are not sent.
        isSuccess = mZegoAVKitJNI.setVideoEncodeResolution(zegoAvConfig.getVideoEncodeResolutionWidth(), zegoAvConfig.getVideoEncodeResolutionHeight());
        if (!isSuccess) {
            return isSuccess;
        }

        isSuccess = mZegoAVKitJNI.setVideoCaptureResolution(zegoAvConfig.getVideoCaptureResolutionWidth(), zegoAvConfig.getVideoCaptureResolutionHeight());
        if (!isSuccess) {
            return  isSuccess;
        }

        isSuccess = mZegoAVKitJNI.setVideoFPS(zegoAvConfig.getVideoFPS());
        if (!isSuccess) {
            return  isSuccess;
        }

        isSuccess = mZegoAVKitJNI.setVideoBitrate(zegoAvConfig.getVideoBitrate());
        if (!isSuccess) {
            return isSuccess;
        }

        return true;
    }

    /**
     * 开启推流视图显示
     *
     * @return true 或者 false
     */
    public boolean startPreview() {
        return mZegoAVKitJNI.startPreview();
    }

    /**
     * 停止推流视图显示
     *
     * @return true 或者 false
     */
    public boolean stopPreview() {
        return mZegoAVKitJNI.stopPreview();
    }

    /**
     * 是否使用前置摄像头
     *
     * @param bEnableFrontCam 是否为前置摄像头
     *
     * @return true 或者 false
     */
    public boolean setFrontCam(boolean bEnableFrontCam) {
        return mZegoAVKitJNI.setFrontCam(bEnableFrontCam);
    }

    /**
     * 是否启动麦克风
     *
     * @param bEnable 是否启动
     *
     * @return true 或者 false
     */
    public boolean enableMic(boolean bEnable) {
        return mZegoAVKitJNI.enableMic(bEnable);
    }

    /**
     * 截图拉流图像
     *
     * @param viewIndex 拉流视图序号
     *
     * @return true 或者 false
     */
    public boolean takeRemoteViewSnapshot(ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_takeRemoteViewSnapshot], idx:" + viewIndex);

        // A null index returns false and no snapshot is requested.
        if (null == viewIndex) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_takeRemoteViewSnapshot] invalid params, viewIndex is null");
            return false;
        }

        // The boolean only reports whether the request was accepted. The Bitmap reaches the
        // listener through onTakeRemoteViewSnapshot, posted to the main thread.
        return  mZegoAVKitJNI.takeRemoteViewSnapshot(viewIndex.code);
    }

    /**
     * 截图推流图像
     *
     * @return true 或者 false
     */
    public boolean takeLocalViewSnapshot() {
        return mZegoAVKitJNI.takeLocalViewSnapshot();
    }

    /**
     * 配置闪光灯使能
     *
     * @param bEnable 是否使能闪光灯
     *
     * @return true 或者 false
     */
    public boolean enableTorch(boolean bEnable) {
        return mZegoAVKitJNI.enableTorch(bEnable);
    }

    /**
     * 配置扬声器使能
     *
     * @param bEnable 是否使能扬声器
     *
     * @return true 或者 false
     */
    public boolean enableSpeaker(boolean bEnable) {
        return mZegoAVKitJNI.enableSpeaker(bEnable);
    }


    /**
     * 使能内置扬声器
     *
     * @param bEnable 是否使能内置扬声器
     *
     * @return true 或者 false
     */
    public boolean setBuiltInSpeakerOn(boolean bEnable) {
        return mZegoAVKitJNI.setBuiltInSpeakerOn(bEnable);
    }


    /**
     * 使能蓝牙设备
     *
     * @param bEnable 是否使能蓝牙设备
     *
     * @return true 或者 false
     */
    public boolean setBluetoothOn(boolean bEnable) {
        return mZegoAVKitJNI.setBluetoothOn(bEnable);
    }

    /**
     * 登录频道
     *
     * @param user 用户对象
     * @param liveChannel 频道名字
     *
     * @return true 或者 false
     */
    public boolean loginChannel(ZegoUser user, String liveChannel) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_loginChannel], user:" + user + ", liveChannel:" + liveChannel);
        // Only the user object is checked. liveChannel, and the user's id and name, go to the
        // native layer unchecked.
        if (null == user) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_loginChannel] invalid params, user is null");
            return false;
        }

        // The user object is split into id and name, and a fixed final argument of 32 is passed.
        return mZegoAVKitJNI.loginChannel(user.getUserId(), user.getUserName(), liveChannel, 32);
    }

    /**
     * 登出频道
     *
     * @return true 或者 false
     */
    public boolean logoutChannel() {
        return mZegoAVKitJNI.logoutChannel();
    }

    /**
     * 开始推流
     *
     * @param title 流标题
     * @param streamID 流id
     *
     * @return true 或者 false
     */
    public boolean startPublish(String title, String streamID) {
        return mZegoAVKitJNI.startPublishWithTitle(title, streamID);
    }


    /**
     * 开始混流推流
     *
     * @param title 流标题
     * @param streamID 流id
     * @param mixStreamID 混流 id
     * @param videoWidth 视频宽度
     * @param videoHeight 视频高度
     * @param flag 推流标志
     *
     * @return true 或者 false
     */
    public boolean startPublishMixStream(String title, String streamID, String mixStreamID, int videoWidth, int videoHeight,int flag) {
        return mZegoAVKitJNI.startPublishMixStream(title, streamID, mixStreamID, videoWidth, videoHeight,flag);
    }

    /**
     * 更新混流配置
     *
     * @param mixStreamInfoList MixStreamInfo 数组
     *
     * @return true 或者 false
     */
    public boolean updateMixStreamConfig(MixStreamInfo[] mixStreamInfoList) {
        return mZegoAVKitJNI.updateMixStreamConfig(mixStreamInfoList);
    }

    /**
     * 停止推流
     *
     * @return true 或者 false
     */
    public boolean stopPublish() {
        // Same native call as stopPublishWithMsg, with reason 0 and null extra info.
        return mZegoAVKitJNI.stopPublish(0 ,null);
    }

    /**
     * 停止推流
     *
     * @param unPublishReason 停止推流的标志
     * @param extraInfo 附带的信息
     *
     * @return true 或者 false
     */
    public boolean stopPublishWithMsg(int unPublishReason, String extraInfo) {
        return mZegoAVKitJNI.stopPublish(unPublishReason, extraInfo);
    }

    /**
     * 开始拉流
     *
     * @param streamID 流id
     * @param viewIndex 拉流视图序号
     *
     * @return true 或者 false
     */
    public boolean startPlayStream(String streamID, ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_startPlayStream], streamID:" + streamID + ", index:" + viewIndex);

        // The stream id is not checked. Only the view index must be non-null, because its code is
        // read.
        if (null == viewIndex) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_startPlayStream] invalid params, viewIndex is null");
            return false;
        }
        return mZegoAVKitJNI.startPlayStream(streamID, viewIndex.code);
    }

    /**
     * 停止拉流
     *
     * @param remoteStreamID 拉流id
     *
     * @return true 或者 false
     */
    public boolean stopPlayStream(String remoteStreamID) {
        return mZegoAVKitJNI.stopPlayStream(remoteStreamID);
    }


    /**
     * 开启美颜
     *
     * @param rate 美颜特性
     *
     * @return true 或者 false
     */
   public boolean enableBeautifying(int rate) {
        return mZegoAVKitJNI.enableBeautifying(rate);
    }

    /**
     * 设置滤镜
     *
     * @param filter ZegoFilter枚举类型
     *
     * @return true 或者 false
     */
    public boolean setFilter(ZegoAVKitCommon.ZegoFilter filter) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setFilter], filter:" + filter);

        // The filter's code is what the native layer receives, so a null filter returns false.
        if (null == filter) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setFilter] invalid params, filter is null");
            return false;
        }

        return mZegoAVKitJNI.setFilter(filter.code);
    }

    /**
     * 设置美颜磨皮步长
     *
     * @param polishStep 效果系数
     *
     * @return true 或者 false
     */
    public boolean setPolishStep(float polishStep) {
        return mZegoAVKitJNI.setPolishStep(polishStep);
    }

     /**
     * 设置美颜磨皮比例
     *
     * @param factor 磨皮系数
     *
     * @return true 或者 false
     */
    public boolean setPolishFactor(float factor) {
        return mZegoAVKitJNI.setPolishFactor(factor);
    }

    /**
     * 设置美化美白比例
     *
     * @param factor 美白系数
     *
     * @return true 或者 false
     */
    public boolean setWhitenFactor(float factor) {
        return mZegoAVKitJNI.setWhitenFactor(factor);
    }

    /**
     * 设置美颜锐化比例
     *
     * @param factor 锐化系数
     *
     * @return true 或者 false
     */
    public boolean setSharpenFactor(float factor) {
        return mZegoAVKitJNI.setSharpenFactor(factor);
    }

    /**
     * 设置SDK logLevel
     * @deprecated 此方法已废弃
     *
     * @param context 上下文
     * @param logLevel 日志等级：取值为[0 - 4]，超出范围时取边界值
     * @param logDir 日志文件夹
     *
     * @return true 或者 false
     */
    @Deprecated
    public boolean setLogLevel(Context context, int logLevel, String logDir) {
        // Besides changing the level, this can replace mLogDir, and later calls to init or
        // reInitAvKit then reuse that directory.
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLogLevel], context:" + context + ", logLevel:" + logLevel + ", logDir:" + logDir);
        return setLogLevelInner(context, logLevel, logDir);
    }

    /** 设置SDK logLevel,内部接口使用
     *
     * @param context 上下文
     * @param logLevel 日志等级：取值为[0 - 4]，超出范围时取边界值
     * @param logDir 日志文件夹
     * @return true 或者 false
     */
    private boolean setLogLevelInner(Context context, int logLevel, String logDir) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLogLevelInner], context:" + context + ", logLevel:" + logLevel + ", logDir:" + logDir);
        boolean bRet = false;

        // Checked here and again in createLog. A null context leaves mLogDir unchanged.
        if (null == context) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLogLevelInner] invalid params, context is null");
            return bRet;
        }
        bRet = createLog(context, logLevel, logDir);
        return bRet;
    }


    /**
     * 上传日志文件
     */
    public void uploadLog() {
         mZegoAVKitJNI.uploadLog();
    }

    /**
     * 设置推流采集角度
     * @deprecated 此方法已废弃，可使用 setAppOrientation
     *
     * @param captureRotation 旋转角度
     *
     * @return true 或者 false
     */
    @Deprecated
    public boolean setCaptureRotation(ZegoAVKitCommon.ZegoCameraCaptureRotation captureRotation) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setCaptureRotation], rotation:" + captureRotation);

        // The rotation enum's code is passed to the native layer, so a null argument returns
        // false.
        if (null == captureRotation) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setCaptureRotation] invalid params, rotation is null");
            return false;
        }
        return mZegoAVKitJNI.setCaptureRotation(captureRotation.code);
    }

    /**
     * 设置显示角度
     * @deprecated 此方法已废弃，可使用 setAppOrientation
     *
     * @param displayRotation 旋转角度
     *
     * @return true 或者 false
     */
    @Deprecated
    public boolean setDisplayRotation(ZegoAVKitCommon.ZegoCameraCaptureRotation displayRotation) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setDisplayRotation], rotation:" + displayRotation);

        if (null == displayRotation) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setDisplayRotation] invalid params, rotation is null");
            return false;
        }
        return mZegoAVKitJNI.setDisplayRotation(displayRotation.code);
    }


    /**
     * 设置拉流视图旋转角度
     *
     * @param rotation 旋转角度
     * @param viewIndex 拉流视图序号
     *
     * @return true 或者 false
     */
    public boolean setRemoteViewRotation(ZegoAVKitCommon.ZegoCameraCaptureRotation rotation, ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setRemoteViewRotation], rotation:" + rotation + ", index:" + viewIndex);
        // Both enums are dereferenced for their codes, so either being null returns false.
        if (null == rotation || null == viewIndex) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setRemoteViewRotation] invalid params, rotation or index is null");
            return false;
        }

        return mZegoAVKitJNI.setRemoteViewRotation(rotation.code, viewIndex.code);
    }

    /**
     * 设置推流视图旋转角度
     * @deprecated 此方法已废弃，可使用 setAppOrientation
     *
     * @param rotation 旋转角度
     *
     * @return true 或者 false
     */
    @Deprecated
    public boolean setLocalViewRotation(ZegoAVKitCommon.ZegoCameraCaptureRotation rotation) {

        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLocalViewRotation], rotation:" + rotation);
        if (null == rotation) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLocalViewRotation] invalid params, rotation is null");
            return false;
        }

        return mZegoAVKitJNI.setLocalViewRotation(rotation.code);
    }

    /**
     * 设置屏幕旋转
     *
     * @param surfaceOrientation 旋转角度，取值 Surface.ROTATION_0 到 Surface.ROTATION_270
     *
     * @return true 或者 false
     */
    public boolean setAppOrientation(int surfaceOrientation) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setAppOrientation], orientation:" + surfaceOrientation);
        // Accepts 0 through 3, matching Android's Surface.ROTATION_0 to ROTATION_270 constants.
        // For example, Surface.ROTATION_90 (1) is forwarded, while 4 or -1 returns false.
        if (0 > surfaceOrientation || 3 < surfaceOrientation) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setAppOrientation] invalid params,  orientation < Surface.ROTATION_0 or orientation > Surface.ROTATION_270");
            return  false;
        }
        return mZegoAVKitJNI.setAppOrientation(surfaceOrientation);
    }

    /** 是否开启摄像头
     *
     * @param enable 是否使用
     * @return true 或者 false
     */
    public boolean enableCamera(boolean enable) {
        return mZegoAVKitJNI.enableCamera(enable);
    }

    /** 是否打开噪音抑制
     *
     * @param enable 是否使用
     * @return true 或者 false
     */
    public boolean enableNoiseSuppress(boolean enable) {
        return mZegoAVKitJNI.enableNoiseSuppress(enable);
    }

    /**
     * 获取SDK版本
     *
     * @return 返回版本号
     */
    public String version() {
        return mZegoAVKitJNI.version();
    }

    /** 设置是否测试环境
     * @param bTestEnv 是否是测试环境
     */
    public void setTestEnv(boolean bTestEnv) {
        // Stored before forwarding so that reInitAvKit applies the same environment when the
        // engine restarts.
        mUseTestEnv = bTestEnv;
        mZegoAVKitJNI.setTestEnv(bTestEnv);
    }

    /** 开启和关闭辅助流发送
     *
     * @param enable 是否打开
     * @return true 或者 false
     */
    public boolean enableAux(boolean enable) {
        return mZegoAVKitJNI.enableAux(enable);
    }

    /** 设置是否打开SDK的详细日志输出
     *
     * @param verbose true:打开，false:关闭
     */
    public void setVerbose(boolean verbose) {
        mZegoAVKitJNI.setVerbose(verbose);
    }

    /** 是否使用外部渲染
     *
     * @param externalRender true:打开，false:关闭
     */
    public void setExternalRender(boolean externalRender) {
        mZegoAVKitJNI.setExternalRender(externalRender);
    }

    /** 开启音频录制
     *
     * @param enable true:打开，false:关闭
     * @return true 或者 false
     */
    public boolean enableAudioRecord(boolean enable) {
        return mZegoAVKitJNI.enableAudioRecord(enable);
    }

    /** 开启指定的音频录制方式
     *
     * @param audioRecordConfig ZegoAudioRecordConfig
     * @return true 或者 false，config 为 null 时返回 false
     */
    public boolean enableSelectedAudioRecord(ZegoAudioRecordConfig audioRecordConfig) {
        // A null config returns false before anything is read. Otherwise the mask, sample rate and
        // channel count go to a static native call, and audio data later arrives through
        // onAudioRecordCallback.
        return audioRecordConfig == null ? false :
                ZegoAVKitJNI.enableSelectedAudioRecord(audioRecordConfig.mask, audioRecordConfig.sampleRate, audioRecordConfig.channels);
    }

    /** 设置预览镜像
     *
     * @param mirror true:打开，false:关闭
     * @return true 或者 false
     */
    public boolean enablePreviewMirror(boolean mirror) {
        return mZegoAVKitJNI.enablePreviewMirror(mirror);
    }

    /** 设置采集数据镜像
     *
     * @param mirror true:打开，false:关闭
     * @return true 或者 false
     */
    public boolean enableCaptureMirror(boolean mirror) {
        return mZegoAVKitJNI.enableCaptureMirror(mirror);
    }

    /** 获取推流音量
     *
     * @return 推流音量
     */
    public float getCaptureSoundLevel() {
        return mZegoAVKitJNI.getCaptureSoundLevel();
    }

    /** 获取拉流音量
     *
     * @param viewIndex  拉流序号
     * @return 拉流音量，viewIndex 为 null 时返回 0
     */
    public float getRemoteSoundLevel(ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex) {
        // A null index returns 0, which is the same value a silent stream would report.
        if (null == viewIndex) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_getRemoteSoundLevel] invalid params, index is null");
            return 0;
        }
        return mZegoAVKitJNI.getRemoteSoundLevel(viewIndex.code);
    }

    /** 设置是否打开网络速率自适应调整
     *
     * @param enableRateControl true:打开，false:关闭
     * @return true 或者 false
     */
    public boolean enableRateControl(boolean enableRateControl) {
        return mZegoAVKitJNI.enableRateControl(enableRateControl);
    }

    /** 设置编码策略
     *
     * @param strategy VideoEncoderRateControlStrategy
     * @param paramCRF CRF 质量参数
     */
    public void setVideoEncoderRateControlConfig(ZegoAVKitCommon.VideoEncoderRateControlStrategy strategy, int paramCRF) {
        // strategy must be non-null, because its code is read without a check.
        mZegoAVKitJNI.setVideoEncoderRateControlConfig(strategy.code, paramCRF);
    }

    /** 设置视频采集工厂类
     * @deprecated
     *
     * @param factory 外部采集类
     */
    @Deprecated
    public boolean setVideoCaptureFactory(Object factory) {
        boolean success = false;
        try {
            // Both classes are resolved by name at runtime, so the external capture module is
            // optional. If it is absent, the call is logged and returns false.
            Class<?> externCaptureFactoryClz = Class.forName("com.zego.zegoavkit2.ZegoVideoCaptureFactory");
            Class<?> externVideoCaptureClz = Class.forName("com.zego.zegoavkit2.ZegoExternalVideoCapture");
            Method method = externVideoCaptureClz.getMethod("setVideoCaptureFactory", externCaptureFactoryClz, int.class);
            // A null receiver invokes the static setVideoCaptureFactory(factory, 0). Its Boolean
            // result is unboxed into success. A factory that is not a ZegoVideoCaptureFactory
            // makes invoke throw IllegalArgumentException, which the last catch logs before false
            // is returned. A null factory is passed through unchanged, which is how setLiveMode
            // detaches capture.
            success = (Boolean)method.invoke(null, factory, 0);
        }catch (ClassNotFoundException e) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setVideoCaptureFactory] failed, class not found exception");
        }catch (NoSuchMethodException e) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setVideoCaptureFactory] failed, no such method exception");
        }catch (Exception e) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setVideoCaptureFactory] failed, invoke method exception: "+e);
        }

        return success;
    }


    /** 设置视频滤镜工厂
     * @deprecated
     *
     * @param factory 外部视频滤镜工厂
     */
    @Deprecated
    public boolean setVideoFilterFactory(Object factory) {
        boolean success = false;
        try {
            // Same reflective pattern as setVideoCaptureFactory, aimed at the optional video
            // filter module.
            Class<?> factoryClass = Class.forName("com.zego.zegoavkit2.videofilter.ZegoVideoFilterFactory");
            Class<?> externalFilter = Class.forName("com.zego.zegoavkit2.videofilter.ZegoExternalVideoFilter");
            Method method = externalFilter.getMethod("setVideoFilterFactory", factoryClass, int.class);
            // Static invocation with a fixed second argument of 0. A factory of the wrong type, or
            // any other failure, ends in one of the catches, and success stays false.
            success = (Boolean)method.invoke(null, factory, 0);
        }catch (ClassNotFoundException e) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setVideoFilterFactory] failed, class not found exception");
        }catch (NoSuchMethodException e) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setVideoFilterFactory] failed, no such method exception");
        }catch (Exception e) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setVideoFilterFactory] failed, invoke method exception: "+e);
        }

        return success;
    }


    /** 设置拉流质量更新时间间隔
     *
     * @param cycle 时间间隔，单位毫秒
     * @return true 或者 false
     */
    public static boolean setPlayQualityMonitorCycle(int cycle) {
        return ZegoAVKitJNI.setPlayQualityMonitorCycle(cycle);
    }

    /** 设置水印图片
     *
     * @param pngImagePath 图片路径
     * @return true 或者 false
     */
    public static boolean setWaterMarkImagePath(String pngImagePath) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setWaterMarkImagePath], imagePath:" + pngImagePath);
        // TextUtils.isEmpty rejects both null and "". The file itself is not checked, so any
        // non-empty path returns true.
        if (TextUtils.isEmpty(pngImagePath)) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setWaterMarkImagePath] invalid params, imagePath is null");
            return false;
        }
        ZegoAVKitJNI.setWaterMarkImagePath(pngImagePath);
        return true;
    }

    /** 设置预览水印区域
     *
     * @param rect 水印区域
     * @return true 或者 false
     */
    public static boolean setPreviewWaterMarkRect(Rect rect) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setPreviewWaterMarkRect], rect:" + rect);
        if (null == rect) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setPreviewWaterMarkRect] invalid params, rect is null");
            return false;
        }
        // The Rect's edges are passed, not its width and height. For example, new Rect(10, 20,
        // 110, 70) sends 10, 20, 110, 70 for a 100x50 watermark.
        ZegoAVKitJNI.setPreviewWaterMarkRect(rect.left, rect.top, rect.right, rect.bottom);
        return true;
    }

    /** 设置推流水印区域
     *
     * @param rect 水印区域
     * @return true 或者 false
     */
    public static boolean setPublishWaterMarkRect(Rect rect) {
        ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setPublishWaterMarkRect], rect:" + rect);
        if (null == rect) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setPublishWaterMarkRect] invalid params, rect is null");
            return false;
        }
        // Same edge-based mapping as the preview rect, but applied to the published stream.
        ZegoAVKitJNI.setPublishWaterMarkRect(rect.left, rect.top, rect.right, rect.bottom);
        return true;
    }

    /** 强制要求使用硬编
     *
     * @param require true:打开，false:关闭
     * @return true 或者 false
     */
    public static boolean requireHardwareEncoder(boolean require) {
        return ZegoAVKitJNI.requireHardwareEncoder(require);
    }

    /** 强制要求使用硬解
     *
     * @param require true:打开，false:关闭
     * @return true 或者 false
     */
    public static boolean requireHardwareDecoder(boolean require) {
        return ZegoAVKitJNI.requireHardwareDecoder(require);
    }

    /** 获取最大拉流数
     *
     * @return 拉流数
     */
    public static int getMaxPlayChannelCount() {
        return ZegoAVKitJNI.getMaxPlayChannelCount();
    }

    /** 设置视频分辨率调整模式。当目标分辨率与采集分辨率不同时，选择缩放模式或者裁剪模式
     *
     * @param mode  缩放模式
     */
    public void setCapturePipelineScaleMode(int mode) {
         ZegoAVKitJNI.setCapturePipelineScaleMode(mode);
    }

    /** 打开内部自动增益调整
     *
     * @param enable true:打开，false:关闭
     * @return true 或者 false
     */
    public boolean enableAGC(boolean enable) {
        return ZegoAVKitJNI.enableAGC(enable);
    }

    /** 设置混流输出的音频配置
     *
     * @param audioConfig 音频配置
     */
    public void setMixStreamOutputAudioConfig(int audioConfig) {
        ZegoAVKitJNI.setMixStreamOutputAudioConfig(audioConfig);
    }

    /** 设置音频码率
     *
     * @param audioBitrate 音频码率
     * @return true 或者 false
     */
    public boolean setAudioBitrate(int audioBitrate) {
        return ZegoAVKitJNI.setAudioBitrate(audioBitrate);
    }

    /** 设置是否开启 POC 检查
     *
     * @param startCheck true:打开，false:关闭
     */
    public static void enableCheckPoc(boolean startCheck) {
        ZegoAVKitJNI.enableCheckPoc(startCheck);
    }

    /** 表示是否开启次要信息传输，以及是否只有仅音频推流的时候才传次要信息
     *
     * @param mediaSideFlag 是否开启
     * @param mediaSideInfoWithAudioPublish 仅音频是否带次要信息
     */
    public void setMediaSideFlags(boolean mediaSideFlag, boolean mediaSideInfoWithAudioPublish) {
        ZegoAVKitJNI.setMediaSideFlags(mediaSideFlag, mediaSideInfoWithAudioPublish);
    }

    /** 设置延迟模式
     *
     * @param mode 延迟模式
     */
    public void setLatencyMode(ZegoAVKitCommon.ZegoLatencyMode mode) {
        // A null mode is logged and ignored, leaving the native latency mode unchanged.
        if (null == mode) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setLatencyMode] invalid params, mode is null");
            return;
        }
        ZegoAVKitJNI.setLatencyMode(mode.code);
    }

    /** 发送媒体次要信息
     *
     * @param data        次要信息缓冲区
     * @param dataLength  次要信息大小
     * @param isAudio     是否打包
     */
    public void sendMediaSideInfo(ByteBuffer data, int dataLength, boolean isAudio) {
        ZegoAVKitJNI.sendMediaSideInfo(data, dataLength, isAudio);
    }

    /** 设置推流配置, 目前仅包含自定义推流地址设置
     *
     * @param config 键 "publish_custom_target" 对应推流目标地址
     */
    public void setPublishConfig(Map<String, Object> config) {
        // A null map is logged and ignored. Otherwise only the "publish_custom_target" key is
        // read, and any other entries are ignored.
        if (config == null) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setPublishConfig] invalid params, config is null");
            return;
        }

        // The value must be a String, or the cast throws ClassCastException. A missing or empty
        // value is logged and nothing is sent.
        String targetUrlStr = (String)config.get("publish_custom_target");
        if (TextUtils.isEmpty(targetUrlStr)) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setPublishConfig] invalid params, publish_custom_target is empty");
            return;
        }
        ZegoAVKitJNI.setPublishConfig(targetUrlStr);
    }

    /** 设置辅助流音量
     *
     * @param ratio 音量
     */
    public void setAuxVolume(int ratio) {
        ZegoAVKitJNI.setAuxVolume(ratio);
    }

    /** 开启 DTX(Discontinuous Transmission)
     *
     * @param enable true:打开，false:关闭
     */
    public void enableDTX(boolean enable) {
        ZegoAVKitJNI.enableDTX(enable);
    }

    /** Open/close VAD(Voice Activity Detector)
     *
     * @param enable true:打开，false:关闭
     */
    public void enableVAD(boolean enable) {
        ZegoAVKitJNI.enableVAD(enable);
    }



    /** 流量控制
     *
     * @param properties  流量控制属性，可以按位或运算
     * @param enable      是否开启
     */
    public void enableTrafficControl(int properties, boolean enable) {
        ZegoAVKitJNI.enableTrafficControl(properties, enable);
    }

    /** 当采用流量控制时，设置最低视频码率
     *
     * @param minBitrate 最小码率
     */
    public void setMinVideoBitrateForTrafficControl(int minBitrate) {
        ZegoAVKitJNI.setMinVideoBitrateForTrafficControl(minBitrate);
    }

    /** 设置音频设备模式
     *
     * @param mode 音频设备模式
     */
    public static void setAudioDeviceMode(int mode) {
        ZegoAVKitJNI.setAudioDeviceMode(mode);
    }

    /** 设置播放音量
     *
     * @param volume 音量
     */
    public void setPlayVolume(int volume) {
        ZegoAVKitJNI.setPlayVolume(volume);
    }

    /** 设置指定拉流的音量
     *
     * @param volume     音量
     * @param viewIndex  对应的拉流序号
     */
    public boolean setPlayVolume(int volume, ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex) {
        // A null index returns false. Otherwise this returns true once the volume is forwarded,
        // which reports only that the argument was accepted.
        if ( viewIndex == null ) {
            ZegoAVKitJNI.logVNotice("[Java_ZegoAVKit_setPlayVolume] invalid params, viewIndex is null");
            return false;
        }
        ZegoAVKitJNI.setPlayVolume2(volume, viewIndex.code);

        return true;
    }

    /** 开启耳返
     *
     * @param enable    true:打开，false:关闭
     */
    public boolean enableLoopback(boolean enable) {
        return ZegoAVKitJNI.enableLoopback(enable);
    }

    /** 暂停sdk内各功能模块
     *
     * @param module       模块类型
     */
    public void pauseModule(int module) {
        ZegoAVKitJNI.pauseModule(module);
    }

    /** 恢复sdk内各功能模块
     *
     * @param module       模块类型
     */
    public void resumeModule(int module) {
        ZegoAVKitJNI.resumeModule(module);
    }

    /** 设置音频声道数
     *
     * @param channelCount    声道数
     */
    public void setAudioChannelCount(int channelCount) {
        ZegoAVKitJNI.setAudioChannelCount(channelCount);
    }

    /** 激活或停用指定拉流通道的音频
     *
     * @param viewIndex    拉流通道序号
     * @param active    true:打开，false:关闭
     */
    public int activateAudioPlayStream(int viewIndex, boolean active) {
        // Takes a raw channel index rather than the enum used elsewhere, so no null check is
        // needed. The native int result is returned as is.
        return mZegoAVKitJNI.activateAudioPlayStream(viewIndex, active);
    }

    /** 激活或停用指定拉流通道的视频
     *
     * @param viewIndex    拉流通道序号
     * @param active    true:打开，false:关闭
     */
    public int activateVideoPlayStream(int viewIndex, boolean active) {
        return mZegoAVKitJNI.activateVideoPlayStream(viewIndex, active);
    }

    /** 激活或停用指定拉流通道的视频分层
     *
     * @param viewIndex    拉流通道序号
     * @param active    true:打开，false:关闭
     * @param videoLayer VideoStreamLayer value
     */
    public int activateVideoPlayStream(int viewIndex, boolean active, ZegoAVKitCommon.VideoStreamLayer videoLayer) {
        // videoLayer must be non-null, because its code is read without a check.
        return mZegoAVKitJNI.activateVideoPlayStreamEx(viewIndex, active, videoLayer.code);
    }

    /**  设置视频编解码格式
     *
     * @param codecID  视频编解码格式值
     */
    public boolean setVideoCodecId(ZegoAVKitCommon.VideoCodecAvc codecID) {
        // codecID must be non-null, because its code is read without a check.
        return mZegoAVKitJNI.setVideoCodecId(codecID.code);
    }

    /** 音频前处理开启接口
     *
     * @param enable true:打开，false:关闭
     * @param set   前处理参数
     */
    public static void enableAudioPrep2(boolean enable, ZegoExtPrepSet set) {
        ZegoAVKitJNI.enableAudioPrep2(enable, set);
    }

    /** 当插入耳机的时候也开启 aec
     *
     * @param enable true:打开，false:关闭
     */
    public void enableAECWhenHeadsetDetected(boolean enable) {
        ZegoAVKitJNI.enableAECWhenHeadsetDetected(enable);
    }

    /**
     * 设置SDK 使用的配置参数
     *
     * @param config 配置字符串
     */
    public static void setConfig(String config) {
        ZegoAVKitJNI.setConfig(config);
    }


    /**
     * Resolves the log directory, clamps the level and hands both to the native layer. It writes
     * mLogDir only when a directory has been found or created, so a failed custom path leaves the
     * previous directory in place.
     */
    private boolean createLog(Context context, int logLevel, String logDir) {
        boolean isSuccess = false;

        if(null == context) {
            return isSuccess;
        }
        // A non-empty logDir must already exist or be creatable with mkdirs. If the directory is
        // absent and cannot be created, the method returns false before mLogDir changes.
        if (!TextUtils.isEmpty(logDir)) {
            File dir = new File(logDir);
            if (!dir.exists() && (!dir.mkdirs() || !dir.exists())) {
                return isSuccess;
            }
            mLogDir = dir.toString();

        } else {
            // A null or empty logDir falls back to the default path from ZegoLogUtil for this
            // context.
            mLogDir = ZegoLogUtil.getLogPath(context);
        }

        // The level is clamped to 0..4 rather than rejected. For example, -3 becomes 0 and 7
        // becomes 4.
        if (logLevel < 0) {
            logLevel = 0;
        }

        if (logLevel > 4) {
            logLevel = 4;
        }

        isSuccess = mZegoAVKitJNI.setLogLevel(logLevel, mLogDir, context);

        return isSuccess;
    }


    /**
     * Native callbacks arrive on a native thread. Event callbacks like this one copy the listener
     * into a final local, then post a Runnable so the listener runs on the main thread with the
     * arguments captured at call time.
     */
    @Override
    public void onLoginChannel(final String liveChannel, final int errorCode) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (zegoLiveCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onLoginChannel(liveChannel,errorCode);
                }
            });
        }
    }

    /**
     * The info map reference is handed to the main-thread Runnable as is.
     */
    @Override
    public void onPublishSucc(final String streamID, final String liveChannel, final HashMap<String, Object> info) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (zegoLiveCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onPublishSucc(streamID, liveChannel, info);
                }
            });
        }
    }

    @Override
    public void onPublishStop(final int errorCode, final String streamID, final String liveChannel) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (zegoLiveCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onPublishStop(errorCode, streamID, liveChannel);
                }
            });
        }
    }

    /**
     * Result of updateMixStreamConfig, posted to the main thread. A non-zero errorCode is simply
     * passed on to the listener.
     */
    @Override
    public void onMixStreamConfigUpdate(final int errorCode, final String mixStreamID, final HashMap<String, Object> info) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (zegoLiveCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onMixStreamConfigUpdate(errorCode, mixStreamID, info);
                }
            });
        }
    }

    @Override
    public void onPlaySucc(final String streamID, final String liveChannel) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (zegoLiveCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onPlaySucc(streamID, liveChannel);
                }
            });
        }
    }

    /**
     * Same pattern as onPublishStop, for play streams. The errorCode is passed through unchanged.
     */
    @Override
    public void onPlayStop(final int errorCode, final String streamID, final String liveChannel) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (null != zegoLiveCallback) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onPlayStop(errorCode, streamID, liveChannel);
                }
            });
        }
    }

    @Override
    public void onVideoSizeChanged(final String streamID, final int width, final int height) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (zegoLiveCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onVideoSizeChanged(streamID, width, height);
                }
            });
        }
    }

    /**
     * Delivers the image requested by takeRemoteViewSnapshot, posting the Bitmap and the view
     * index to the main thread.
     */
    @Override
    public void onTakeRemoteViewSnapshot(final Bitmap bitmap, final ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (zegoLiveCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onTakeRemoteViewSnapshot(bitmap, viewIndex);
                }
            });
        }
    }

    /**
     * Delivers the image requested by takeLocalViewSnapshot, posted to the main thread.
     */
    @Override
    public void onTakeLocalViewSnapshot(final Bitmap bitmap) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (zegoLiveCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onTakeLocalViewSnapshot(bitmap);
                }
            });
        }
    }

    @Override
    public void onCaptureVideoSize(final int width, final int height) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (zegoLiveCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onCaptureVideoSize(width, height);
                }
            });
        }
    }

    @Override
    public void onCaptureVideoFirstFrame() {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (zegoLiveCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onCaptureVideoFirstFrame();
                }
            });
        }
    }

    /**
     * Quality reports at the interval set by setPlayQualityMonitorCycle, each one posted to the
     * main thread.
     */
    @Override
    public void onPlayQualityUpdate(final String streamID, final ZegoAVKitCommon.StreamQuality quality) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (zegoLiveCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onPlayQualityUpdate(streamID, quality);
                }
            });
        }
    }

    /**
     * The native name is forwarded to the listener's onPublishQualityUpdate, posted to the main
     * thread like the play variant.
     */
    @Override
    public void onPublishQulityUpdate(final String streamID, final ZegoAVKitCommon.StreamQuality quality) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        if (zegoLiveCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveCallback.onPublishQualityUpdate(streamID, quality);
                }
            });
        }
    }
    /**
     * Runs synchronously on the native thread, because the native side needs the returned AuxData.
     * With no listener it returns null, and dataLen is passed to the listener unchanged.
     */
    @Override
    public AuxData onAuxCallback(final int dataLen) {
        final ZegoLiveCallback zegoLiveCallback = mZegoLiveCallback;
        return (zegoLiveCallback != null) ? zegoLiveCallback.onAuxCallback(dataLen) : null;
    }

    /**
     * The external render methods run synchronously and are not posted, because the native side
     * consumes their return values. With no listener this returns 0. Buffer indices are created
     * and interpreted by the listener; this class does not track them.
     */
    @Override
    public int dequeueInputBuffer(final int width, final int height, final int y_stride) {
       final ZegoExternalRenderCallback zegoExternalRenderCallback = mZegoExternalRenderCallback;
       return (zegoExternalRenderCallback != null) ? zegoExternalRenderCallback.dequeueInputBuffer(width, height, y_stride): 0;
    }

    /**
     * Returns the listener's buffer for the given index, or null when no render listener is set.
     */
    @Override
    public ByteBuffer getInputBuffer(final int index) {
        final ZegoExternalRenderCallback zegoExternalRenderCallback = mZegoExternalRenderCallback;
        return (zegoExternalRenderCallback != null) ? zegoExternalRenderCallback.getInputBuffer(index) : null;
    }

    /**
     * Forwards a filled buffer with its channel and frame geometry. With no listener the call is
     * silently dropped.
     */
    @Override
    public void queueInputBuffer(final int index, final int channelIdx, final int width, final int height, final int y_stride) {
        final ZegoExternalRenderCallback zegoExternalRenderCallback = mZegoExternalRenderCallback;
        if (zegoExternalRenderCallback != null) {
            zegoExternalRenderCallback.queueInputBuffer(index, channelIdx, width, height, y_stride);

        }
    }

    /**
     * Runs on the native thread. The newer listener gets the extra type argument and takes
     * priority. Only if it is null does the deprecated listener get the call, without type. The
     * same data array is passed on.
     */
    @Override
    public void onAudioRecordCallback(final byte[] data, final int sampleRate, final int channelCount, final int bitDepth, final int type) {
        final ZegoAudioRecordCallback2 zegoAudioRecordCallback2 = mZegoAudioRecordCallback2;
        if (zegoAudioRecordCallback2 != null) {
            zegoAudioRecordCallback2.onAudioRecordCallback(data, sampleRate, channelCount, bitDepth, type);

        } else {
            final ZegoAudioRecordCallback zegoAudioRecordCallback = mZegoAudioRecordCallback;
            if (zegoAudioRecordCallback != null) {
                zegoAudioRecordCallback.onAudioRecordCallback(data, sampleRate, channelCount, bitDepth);
            }
        }
    }

    /**
     * The info map is posted to the main thread with the event code. Nothing is posted when no
     * event listener is set.
     */
    @Override
    public void onLiveEvent(final int event, final HashMap<String, String> info) {
        final ZegoLiveEventCallback zegoLiveEventCallback = mZegoLiveEventCallback;
        if (zegoLiveEventCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoLiveEventCallback.onLiveEvent(event, info);
                }
            });
        }
    }

    /**
     * Device errors are posted to the main thread. The name and code are passed on as received.
     */
    @Override
    public void onDeviceError(final String deviceName, final int errorCode) {
        final ZegoDeviceEventCallback zegoDeviceEventCallback = mZegoDeviceEventCallback;
        if (zegoDeviceEventCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoDeviceEventCallback.onDeviceError(deviceName, errorCode);
                }
            });
        }
    }

    /**
     * Not posted: the listener runs on the native thread, and the ByteBuffer reference and length
     * are passed on as received.
     */
    @Override
    public void onRecvMediaSideInfo(ByteBuffer data, int dataLen) {
        final ZegoMediaSideCallback zegoMediaSideCallback = mZegoMediaSideCallback;
        if (zegoMediaSideCallback != null) {
            zegoMediaSideCallback.onRecvMediaSideInfo(data, dataLen);
        }
    }

    /**
     * Engine start and stop notifications are posted to the main thread. The listener field is
     * volatile, so a just-set listener is seen.
     */
    @Override
    public void onAVEngineStart() {
        final ZegoAVEngineCallback zegoAVEngineCallback = mZegoAVEngineCallback;
        if (zegoAVEngineCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoAVEngineCallback.onAVEngineStart();
                }
            });
        }
    }

    @Override
    public void onAVEngineStop() {
        final ZegoAVEngineCallback zegoAVEngineCallback = mZegoAVEngineCallback;
        if (zegoAVEngineCallback != null) {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    zegoAVEngineCallback.onAVEngineStop();
                }
            });
        }
    }

    /**
     * Runs synchronously, because the processed frame is returned to the native layer. With no
     * listener the result is null rather than inFrame.
     */
    @Override
    public ZegoAudioFrame onAudioPrep2(ZegoAudioFrame inFrame) {
        IZegoAudioPrepCallback2 zegoAudioPrepCallback2 = mZegoAudioPrepCallback2;

        if (zegoAudioPrepCallback2 != null) {
            return zegoAudioPrepCallback2.onAudioPrep(inFrame);
        }

        return null;
    }

    /**
     * SDK 上下文声明
     */
    public interface SDKContext {
        /**
         * @return 返回Application
         */
        public Application getAppContext();

        /**
         * @return 动态加载so的路径
         */
        public String getSoFullPath();
    }

}
