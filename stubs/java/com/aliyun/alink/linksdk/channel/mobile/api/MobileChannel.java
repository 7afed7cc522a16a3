// Stand-in for the Link SDK's mobile channel (no registry serves it): the messages the server queues for the
// signed-in account, fetched by polling the IoT API host (IoTAPIClientImpl) while any listener is registered:
//   /app/down/poll, apiVer 1.0.0, iotAuth, params {}, every 2 s
//   answer data [{"method":"/thing/properties","data":<object, or text>},...], each message handed out once
// A message goes, on the main thread, to every downstream listener whose shouldHandle(method) is true, with the
// data as JSON text. Connect listeners hear each change of state: CONNECTING when polling starts, CONNECTED on a
// 200 answer, DISCONNECTED when a poll fails after that, CONNECTFAIL when it fails before; a failed channel
// keeps polling.
package com.aliyun.alink.linksdk.channel.mobile.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONObject;

public class MobileChannel {

    private static final int MSG_POLL = 1;
    private static final long POLL_INTERVAL = 2000;
    private static final MobileChannel sInstance = new MobileChannel();

    private final Set<IMobileDownstreamListener> mDownstreamListeners = new CopyOnWriteArraySet<>();
    private final Set<IMobileConnectListener> mConnectListeners = new CopyOnWriteArraySet<>();
    private MobileConnectState mState = MobileConnectState.DISCONNECTED;
    private Handler mHandler;

    public static MobileChannel getInstance() {
        return sInstance;
    }

    public void registerDownstreamListener(boolean isSticky, IMobileDownstreamListener listener) {
        mDownstreamListeners.add(listener);
        schedulePoll(0);
    }

    public void registerConnectListener(boolean isSticky, IMobileConnectListener listener) {
        mConnectListeners.add(listener);
        schedulePoll(0);
    }

    public void unRegisterDownstreamListener(IMobileDownstreamListener listener) {
        mDownstreamListeners.remove(listener);
    }

    public void unRegisterConnectListener(IMobileConnectListener listener) {
        mConnectListeners.remove(listener);
    }

    /**
     * At most one poll waits at a time, so registering again starts no second chain; a listener that registers
     * has the queue fetched at once, not after the wait of a poll already planned.
     */
    private void schedulePoll(long delay) {
        if (mHandler == null || mHandler.getLooper() != Looper.getMainLooper()) {
            mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    poll();
                    return true;
                }
            });
        }
        if (delay == 0) {
            mHandler.removeMessages(MSG_POLL);
        }
        if (!mHandler.hasMessages(MSG_POLL)) {
            mHandler.sendEmptyMessageDelayed(MSG_POLL, delay);
        }
    }

    private void poll() {
        if (mDownstreamListeners.isEmpty() && mConnectListeners.isEmpty()) {
            mState = MobileConnectState.DISCONNECTED;
            return;
        }
        if (mState == MobileConnectState.DISCONNECTED) {
            setState(MobileConnectState.CONNECTING);
        }
        IoTAPIClientImpl.getInstance().send(new IoTRequestBuilder().setPath("/app/down/poll").setApiVersion("1.0.0")
                .setAuthType("iotAuth").build(), new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // Scheduled first, so a listener that registers again on the new state starts no extra poll.
                schedulePoll(POLL_INTERVAL);
                setState(mState == MobileConnectState.CONNECTED ? MobileConnectState.DISCONNECTED : MobileConnectState.CONNECTFAIL);
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                if (response.getCode() != 200) {
                    onFailure(request, new IllegalStateException(response.getCode() + " " + response.getMessage()));
                    return;
                }
                schedulePoll(POLL_INTERVAL);
                setState(MobileConnectState.CONNECTED);
                JSONArray messages = response.getData() instanceof JSONArray ? (JSONArray) response.getData() : new JSONArray();
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject message = messages.optJSONObject(i);
                    String method = message.optString("method");
                    for (IMobileDownstreamListener listener : mDownstreamListeners) {
                        if (listener.shouldHandle(method)) {
                            listener.onCommand(method, String.valueOf(message.opt("data")));
                        }
                    }
                }
            }
        });
    }

    private void setState(MobileConnectState state) {
        if (mState != state) {
            mState = state;
            for (IMobileConnectListener listener : mConnectListeners) {
                listener.onConnectStateChange(state);
            }
        }
    }
}
