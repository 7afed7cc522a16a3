/*
 * Provides an abstract base activity for video calls that holds transient voice-call audio focus
 * from onCreate until onDestroy. It can also fetch the remote WebSocket configuration before
 * handing control to the subclass through init(). A subclass calls getWebSocketConfig(), and the
 * listener from getRequestListener parses the reply, stores the result in WebSocketConfig and then
 * calls init(). On any failure it posts message 10001 for a toast and still calls init(), so the
 * subclass starts whether or not the configuration arrived.
 */
package com.synedex.ecarvideocall.call.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.synedex.ecarvideocall.call.data.http.RequestDao;
import com.synedex.ecarvideocall.call.data.http.RequestListener;
import com.synedex.ecarvideocall.call.data.http.post.ws.WebSockeConfigDao;
import com.synedex.ecarvideocall.call.data.local.bean.ws.WSConfigBean;
import com.synedex.ecarvideocall.call.data.local.bean.ws.WebSocketConfigBean;
import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.utils.JsonParsingUtils;
import com.synedex.ecarvideocall.call.utils.SharePreferenceTools;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.synedex.ecarvideocall.call.websocket.WebSocketConfig;

public abstract class BaseVideoActivity extends Activity{
    /**
     * Created lazily on the first getWebSocketConfig() call and reused afterwards; each call
     * replaces its listener.
     */
    private RequestDao mWebSockeConfig;
    protected CoordinatorLayout fragment_live;//VideoCall 界面根容器
    /**
     * Static, so one value is shared by every instance for the life of the process.
     */
    public static boolean IS_NEED_WEBSOCKT_CONFIGINFO = true;//是否需要重新获取websocket 配置信息

    /**
     * Action code passed to getRequestListener; it selects the branch taken in both callbacks.
     */
    public static final int ACTION_WSCONFIG = 3;

    /**
     * Acts only on message 10001, which shows a short toast saying the network interface request
     * failed; other codes are ignored.
     */
    Handler baseVideoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 10001:
                    Toast.makeText(getApplicationContext(),"获取网络接口失败",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("melier","***【执行】BaseVideoActivity onCreate()***");
        AudioManager am = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
        // The null listener here matches abandonAudioFocus(null) in onDestroy, which releases this
        // same request.
        am.requestAudioFocus (null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

    }

    /**
     * 获取远端webSocket 配置接口信息，完成后通知子类去初始化
     */
    public void  getWebSocketConfig(){
        if(mWebSockeConfig==null){
            mWebSockeConfig = new WebSockeConfigDao();
        }
        // The listener is set before the request is sent, so the reply is handled by the
        // ACTION_WSCONFIG branch.
        mWebSockeConfig.setRequestListener(getRequestListener(ACTION_WSCONFIG), null);
        SharePreferenceTools sharePreferenceTools = new SharePreferenceTools(this);
        // Model version is fixed at "1" and sent as the first request argument.
        String model_version = "1";
        mWebSockeConfig.getRequestInfoByPost(model_version, VideoSettingsManager.getIdCode(),
                VideoSettingsManager.getAppName(),VideoSettingsManager.getVersion(),VideoSettingsManager.getInstance().getSOCKET_APPKEY());
    }

    /**
     * Builds a listener whose callbacks switch on the captured action; an action other than
     * ACTION_WSCONFIG makes both callbacks do nothing.
     */
    private RequestListener getRequestListener(final int action) {
        return new RequestListener() {
            @Override
            public void onSuccess(Object response) {
                switch (action) {
                    case ACTION_WSCONFIG:
                        String wsresult = response.toString();
                        // An empty reply fails with 10003, an unparsed reply or a success field
                        // other than "true" fails with 10002, and a null data object fails with
                        // 10001. All three go through this listener's onFailer, so every failure
                        // ends the same way.
                        if (!TextUtils.isEmpty(wsresult)) {
                            LogUtil.e("melier", "【websocket 配置接口】");
                            WebSocketConfigBean mWebSocketConfig = JsonParsingUtils.jsonToObjectForFastJson(wsresult, WebSocketConfigBean.class);
                            if (mWebSocketConfig != null&&"true".equals(mWebSocketConfig.getSuccess())) {
                                WSConfigBean mWSConfigBean = mWebSocketConfig.getData();
                                if (mWSConfigBean != null) {
                                    // The configuration is stored before init() so the subclass
                                    // can read it during initialisation.
                                    WebSocketConfig.setWebSocketConfig(mWSConfigBean);
                                    init();
                                } else
                                    this.onFailer("10001", "【websocket 配置接口】：获取配置信息为空！");
                            } else
                                this.onFailer("10002", "【websocket 配置接口】：获取配置信息为空！");
                        } else
                            this.onFailer("10003", "【websocket 配置接口】：获取配置信息为空！");
                        break;
                }
            }

            @Override
            public void onFailer(String errorCode, String erroe) {
                switch (action) {
                    case ACTION_WSCONFIG:
                        LogUtil.e("melier", "errorCode:" + errorCode + ",erroe:" + erroe);
                        // The failure toast goes through baseVideoHandler, so it runs on that
                        // handler's looper.
                        baseVideoHandler.sendEmptyMessage(10001);
                        // init() still runs after a failure, so the subclass continues without
                        // fresh configuration.
                        init();
                        break;
                }
            }
        };
    }

    /**
     * 子类初始化入口
     */
    public abstract void init();

    /**
     * Wraps the base context so that audio-service lookups, including those in onCreate and
     * onDestroy, return the application context's AudioManager; every other service name falls
     * through to the wrapped context.
     */
    @Override
    protected void attachBaseContext(Context baseContext) {
        super.attachBaseContext(
                new ContextWrapper(baseContext) {
                    @Override
                    public Object getSystemService(String name) {
                        if(Context.AUDIO_SERVICE.equals(name))
                        {
                            return getApplicationContext().getSystemService(name);
                        }
                        return super.getSystemService(name);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e("melier","***【执行】BaseVideoActivity onDestroy()***");
        AudioManager am = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(null);
        // Drops any pending toast message so none is handled after the activity is gone.
        baseVideoHandler.removeCallbacksAndMessages(null);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.e("melier","***【执行】BaseVideoActivity onSaveInstanceState()***");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.i("baseVideoActivity", "onKeyDown");
        return super.onKeyDown(keyCode, event);
    }

}
