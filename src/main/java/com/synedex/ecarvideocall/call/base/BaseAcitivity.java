/*
 * A base activity for the video-call screens that manages audio focus and WebSocket configuration.
 * On create it initialises the video SDK and requests transient voice-call audio focus; on destroy
 * it abandons that focus and clears pending handler messages. Subclasses call getWebSocketConfig
 * to fetch WebSocket settings over HTTP. The listener stores valid data in WebSocketConfig and
 * then calls the subclass's init(). init() also runs on every failure path, together with a
 * network-unavailable toast, so subclasses continue either way. attachBaseContext makes the audio
 * focus request and release both get AudioManager from the application context.
 */
package com.synedex.ecarvideocall.call.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.synedex.ecarvideocall.call.R;
import com.synedex.ecarvideocall.call.data.http.RequestDao;
import com.synedex.ecarvideocall.call.data.http.RequestListener;
import com.synedex.ecarvideocall.call.data.http.post.ws.WebSockeConfigDao;
import com.synedex.ecarvideocall.call.data.local.bean.ws.WSConfigBean;
import com.synedex.ecarvideocall.call.data.local.bean.ws.WebSocketConfigBean;
import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.utils.JsonParsingUtils;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.synedex.ecarvideocall.call.websocket.WebSocketConfig;

/**
 * 基类Activity方法
 */
public abstract class BaseAcitivity extends AppCompatActivity {

    public static boolean IS_NEED_WEBSOCKT_CONFIGINFO = true;
    public boolean isNoRelease = false;//设置当前Activity是否需要释放资源

    /**
     * This action code selects the branch in both listener callbacks; it is the only code they
     * handle, so other values do nothing.
     */
    public static final int ACTION_WSCONFIG = 3;// WSConfig接口
    /**
     * Created on the first getWebSocketConfig call and reused afterwards, with a new listener
     * attached on each call.
     */
    private RequestDao mWebSockeConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("videocall", "***【执行】BaseActivity onCreate()***");
        VideoSettingsManager.getInstance().initSDK(this, false);
        // The focus listener is null, so focus changes give no callback; onDestroy abandons focus
        // with the same null listener.
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);//申请焦点
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化数据
     */
    public abstract void init();

    /**
     * 获取webSocket配置信息
     */
    public void getWebSocketConfig() {
        if (null == mWebSockeConfig) {
            mWebSockeConfig = new WebSockeConfigDao();
        }
        mWebSockeConfig.setRequestListener(getRequestListener(ACTION_WSCONFIG), null);
        // "1" is sent as the first POST parameter, followed by the id code, app name and version
        // from VideoSettingsManager.
        String type = "1";
        mWebSockeConfig.getRequestInfoByPost(type, VideoSettingsManager.getIdCode(), VideoSettingsManager.getAppName(), VideoSettingsManager.getVersion());
    }

    /**
     * 创建指定接口的请求回调
     */
    private RequestListener getRequestListener(final int action) {
        // Both callbacks switch on the captured action code.
        return new RequestListener() {

            @Override
            public void onSuccess(Object obj) {
                switch (action) {
                    case ACTION_WSCONFIG:// WebSocket配置
                        String wsresult = obj.toString();
                        // Four cases go to onFailer with code "10000": an empty body, JSON that
                        // parses to null, success not exactly the string "true", or null data. For
                        // example, a body whose success field is "false" takes the failure path.
                        // Only when every check passes is the config stored.
                        if (!TextUtils.isEmpty(wsresult)) {
                            LogUtil.e("videocall", "【websocket 配置接口】---result:" + wsresult);
                            WebSocketConfigBean mWebSocketConfig = JsonParsingUtils.jsonToObjectForFastJson(wsresult, WebSocketConfigBean.class);
                            if (null == mWebSocketConfig) {
                                onFailer("10000", "【websocket 配置接口】：获取配置信息为空！");
                                return;
                            }
                            if ("true".equals(mWebSocketConfig.getSuccess())) {
                                WSConfigBean mWSConfigBean = mWebSocketConfig.getData();
                                if (null != mWSConfigBean) {
                                    WebSocketConfig.setWebSocketConfig(mWSConfigBean);
                                    // init runs after the config is stored, so the subclass can
                                    // read WebSocketConfig during init.
                                    init();
                                } else {
                                    onFailer("10000", "【websocket 配置接口】：获取配置信息为空！");
                                }
                            } else {
                                onFailer("10000", "【websocket 配置接口】：获取配置信息为空！");
                            }
                        } else {
                            onFailer("10000", "【websocket 配置接口】：获取配置信息为空！");
                        }
                        break;

                }
            }

            @Override
            public void onFailer(String errorCode, String erroe) {
                switch (action) {
                    case ACTION_WSCONFIG:
                        LogUtil.e("videocall", "errorCode:" + errorCode + ",erroe:" + erroe);
                        // Posts message 10001 so the toast shows on the handler's thread. init
                        // still runs, but no new config has been stored.
                        baseVideoHandler.sendEmptyMessage(10001);
                        init();
                        break;
                }
            }
        };
    }


    @Override
    protected void attachBaseContext(Context ctx) {
        // 音频服务统一从Application上下文获取
        super.attachBaseContext(new ContextWrapper(ctx) {
            @Override
            public Object getSystemService(String name) {
                // Only AUDIO_SERVICE is redirected to the application context; every other name
                // goes to the wrapped context.
                return (Context.AUDIO_SERVICE.equals(name)) ? getApplicationContext().getSystemService(name) :
                        super.getSystemService(name);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e("videocall", "***【执行】BaseActivity onDestroy()***");
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);//抛弃焦点
        am.abandonAudioFocus(null);
        // Drops any pending 10001 message, so the toast is not shown after the activity is
        // destroyed.
        baseVideoHandler.removeCallbacksAndMessages(null);
        if (!isNoRelease) {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.e("videocall", "***【执行】BaseActivity onSaveInstanceState()***");
    }

    /**
     * With no Looper argument, this Handler binds to the thread that builds the activity. Message
     * 10001 shows the network-unavailable toast; other codes are ignored.
     */
    Handler baseVideoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10001:
                    Toast.makeText(getApplicationContext(), getString(R.string.network_unuseable), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.i("BaseActivity", "onKeyDown");
        return super.onKeyDown(keyCode, event);
    }
}
