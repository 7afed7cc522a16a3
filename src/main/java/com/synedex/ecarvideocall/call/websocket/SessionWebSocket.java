/*
 * Wraps one socket.io client for the video-call session: it gets the socket from WebSocketConfig,
 * registers lifecycle and server-event listeners, and sends JSON requests (joinClient, heartbeat,
 * trigger, command, removeClient, receiveStreamID, checkClient) with an Ack callback each.
 * Payloads are built from VideoSettingsManager statics and getters, and replies write back into
 * those same statics, chiefly ioSessionId, playStreamId, seatName and the room and stream ids.
 * Results reach the rest of the app through Android broadcasts sent via VideoSettingsManager's
 * context and through messages posted to the Handler given to the constructor. connectSocket must
 * run before the emit methods send anything, since each skips sending while the socket is null,
 * and closeSocket undoes the listener registration and cancels the shared retry timer.
 */
package com.synedex.ecarvideocall.call.websocket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.synedex.ecarvideocall.call.Bean.YiCheAnUserBean;
import com.synedex.ecarvideocall.call.constants.Constants;
import com.synedex.ecarvideocall.call.log.ErrorReport;
import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;

import io.socket.client.Ack;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionWebSocket {
    public static final String TAG = SessionWebSocket.class.getSimpleName();


    /**
     * Null until connectSocket or reConnectSocket obtains it, and set back to null by closeSocket;
     * every emit method checks it and skips sending while it is null.
     */
    private Socket mSocket;
    private Context context;

    /**
     * Receives the messages this class posts: what 1 with a roomKey bundle from joinLive, and
     * empty messages 1014 and 1018 from the checkClient reply.
     */
    private Handler sessionHandler;

    /**
     * Broadcast action used instead of the normal play action when the first video reply arrives
     * while twoOrThree is 1016.
     */
    public static final String VIDEO_THIRD_EVENT = "com.synedex.video.third";

    /**
     * Shared timer for emitJoinClient retries only; created in connectSocket and cancelled in
     * closeSocket, so while it is null no joinClient retry gets scheduled. emitStreamId makes a
     * new Timer per send instead.
     */
    private Timer timer;
    /**
     * Send count for the current joinClient attempt; a retry runs only while it is below 2, and it
     * is reset to 0 when a reply arrives or when retries stop.
     */
    private int requestNumber = 1;
    /**
     * Set true by the joinClient Ack so that a pending 5 second retry task finds the reply and
     * does nothing.
     */
    private boolean receivedResponse = false;
    /**
     * Send count for receiveStreamID retries, with a 3 second wait instead of 5 but the same
     * below-2 limit.
     */
    private int streamRequestNumber = 1;
    /**
     * Set by the receiveStreamID Ack; unlike receivedResponse it is not forced back to false at
     * the start of a send, so it keeps whatever the caller passes.
     */
    private boolean streamReceivedResponse = false;

    /**
     * Static, so every instance shares it: filled from the joinClient reply and sent in hang-up,
     * heartbeat, stream, cancel, status and removeClient payloads; heartbeat and removeClient send
     * nothing while it is empty.
     */
    public static String ioSessionId = "";
    /**
     * Raw text of the latest non-empty trigger payload from the server, written before that
     * payload is dispatched.
     */
    public static String lastServerOrder = "";

    /**
     * Only stores its arguments; no socket work happens until connectSocket.
     */
    public SessionWebSocket(Context context, Handler sessionHandler) {
        this.context = context;
        this.sessionHandler = sessionHandler;
    }

    /**
     * 连接Socket
     */
    public void connectSocket() {
        // A null socket from WebSocketConfig leaves this object unable to send until a later
        // connect call gets one.
        mSocket = WebSocketConfig.getSocket();
        if (mSocket == null) {
            LogUtil.e(TAG, "---WebSocket初始化失败！---");
        } else {
            // An existing timer is kept, so retries already scheduled on it survive a repeated
            // connect.
            if (timer == null)
                timer = new Timer();

            // Lifecycle listeners: connect and connect_error become broadcasts, reconnect sets the
            // flag checkClient reads, and the rest only log.
            mSocket.on("connect", connectListener);
            mSocket.on("disconnect", disconnectListener);
            mSocket.on("error", errorListener);
            mSocket.on("connect_error", connectErrorListener);
            mSocket.on("connect_timeout", connectTimeoutListener);
            mSocket.on("reconnect", reconnectListener);
            mSocket.on("reconnect_attempt", attemptListener);

            // Server-pushed events: joinLive posts to the handler, joinVideo stores the play
            // stream id, and trigger carries most of the call control.
            mSocket.on("joinLive", joinLiveListener);
            mSocket.on("joinVideo", joinVideoListener);
            mSocket.on("trigger", triggerListener);

            if (!mSocket.connected()) {
                mSocket.connect();
            }

        }
    }


    /**
     * 重新连接Socket
     */
    public void reConnectSocket() {
        // Unlike connectSocket this registers no listeners, so after closeSocket has removed them,
        // events reach this object again only through connectSocket; after disConnectSocket they
        // are still in place.
        if (mSocket == null) {
            mSocket = WebSocketConfig.getSocket();
        }
        if (mSocket != null) {
            if (!mSocket.connected()) {
                mSocket.connect();
            }
        }
    }


    /**
     * 挂断的trigger
     *
     * @param state
     */
    public void emitHangOn(String state) {
        // Sends a trigger whose event is the given state, with an empty iphone field and the
        // current ioSessionId; the payload is built before the null-socket check.
        LogUtil.i(TAG, "HangOn===========  ioSessionId=" + ioSessionId);
        JSONObject obj = new JSONObject();
        try {
            String mobile = "";
            obj.put("event", state);
            obj.put("iphone", mobile);
            obj.put("IOSessionId", ioSessionId);
            obj.put("opId", VideoSettingsManager.getOpId());
            obj.put("idCode", VideoSettingsManager.getIdCode());
            obj.put("version", VideoSettingsManager.getVersion());
            obj.put("appName", VideoSettingsManager.getAppName());
            obj.put("osType", VideoSettingsManager.getOsType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no socket the hang-up is dropped with only a log line; nothing retries it.
        if (mSocket == null) {
            LogUtil.e(TAG, "HangOn mSocket为空 不发送");
            return;
        }
        // The reply is only logged; no state changes on acknowledgement.
        mSocket.emit("trigger", obj, new Ack() {
            @SuppressLint("NewApi")
            @Override
            public void call(Object... args) {
                Object data = args[0];
                LogUtil.e(TAG, "发送挂断命令的结果");
            }
        });
    }


    /**
     * 客户向后台发送加入视频请求
     */
    public void emitJoinClient(final String skill, String roomId, int mRequestNumber, boolean mReceivRespinse, final int sosType) {
        // The retry count and answer flag are kept apart from emitStreamId's own pair.
        this.requestNumber = mRequestNumber;
        // The passed flag is overwritten with false further down before any retry is scheduled, so
        // only the count parameter shapes the retries. A first call with 1 sends at most twice,
        // now and once after 5 seconds; a first call with 0 allows two retries.
        this.receivedResponse = mReceivRespinse;
        LogUtil.e(TAG, "JoinClient==========向后台发送视频请求");
        ErrorReport.getInstance().videoLog("JoinClient==========");
        JSONObject obj = new JSONObject();
        try {
            String mobile = VideoSettingsManager.getMobile();
            // The call number is made once from the clock and kept in rescueSessionId, so a retry
            // sends the same callNo, and emitStreamId and sendVideoStatus send it too.
            if (StringUtils.isEmpty(VideoSettingsManager.rescueSessionId)) {
                VideoSettingsManager.rescueSessionId = String.valueOf(System.currentTimeMillis());
                LogUtil.e(TAG, "emitJoinClient  生成  VideoSettingsManager.rescueSessionId" + VideoSettingsManager.rescueSessionId);
            }

            obj.put("callNo", VideoSettingsManager.rescueSessionId);
            obj.put("opId", VideoSettingsManager.getOpId());
            obj.put("idCode", VideoSettingsManager.getIdCode());
            obj.put("version", VideoSettingsManager.getVersion());
            obj.put("appName", VideoSettingsManager.getAppName());
            obj.put("osType", VideoSettingsManager.getOsType());
            obj.put("skill", skill);
            obj.put("userId", mobile);
            obj.put("userName", "Android-" + mobile);
            // roomId comes from VideoSettingsManager.channelId, not from the roomId argument.
            obj.put("roomId", VideoSettingsManager.channelId);
            obj.put("streamId", VideoSettingsManager.publishStreamId);
            obj.put("iphone", mobile);
            obj.put("sosType", sosType);
            obj.put("isCallBack", VideoSettingsManager.getIsCallBack());

            // The seat's loginName is added only when getIsCallBack equals
            // Constants.NOT_CALL_BACK.
            if (VideoSettingsManager.getIsCallBack() == Constants.NOT_CALL_BACK) {
                obj.put("loginName", VideoSettingsManager.seatName);
            }
            LogUtil.e(TAG, "JoinClient==========向后台发送视频请求 callNO=" + VideoSettingsManager.rescueSessionId);
        } catch (Exception e) {
            LogUtil.e(TAG, "JoinClient==========异常");
            e.printStackTrace();
        }
        //5秒内未收到服务端返回表示未响应
        receivedResponse = false;

        // Retries happen only for dial calls. Trace from a first call of 1: 1 < 2 schedules a
        // task; with no Ack within 5000 ms the task raises the count to 2 and calls again; that
        // call fails this check, sets the count to 0 and just sends.
        if (requestNumber < 2 && VideoSettingsManager.isDial) {
            if (timer != null) {
                // The task runs on the timer's thread and reads both fields when it fires, so an
                // Ack that arrived meanwhile, having set receivedResponse true and the count to 0,
                // stops the retry.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (requestNumber < 2 && !receivedResponse) {
                            requestNumber = requestNumber + 1;
                            // The retry passes an empty roomId and false, and rebuilds the whole
                            // payload from the current settings.
                            emitJoinClient(skill, "", requestNumber, false, sosType);
                        }
                    }
                }, 5000);
            }
        } else {   //不再重发，重置请求次数
            // Reached on the last allowed send or for calls that are not dialled, leaving the
            // count at 0 for the next call.
            requestNumber = 0;
        }


        // With no socket the request is not sent, but a retry already scheduled above still fires
        // and checks the socket again.
        if (mSocket == null) {
            LogUtil.e(TAG, " ");
        } else {
            mSocket.emit("joinClient", obj, new Ack() {
                @SuppressLint("NewApi")
                @Override
                public void call(Object... args) {

                    // These two writes stop any pending retry before the reply is parsed.
                    receivedResponse = true;    //收到响应设置为true
                    requestNumber = 0;  //请求次数设置为0

                    Object data = args[0];
                    LogUtil.e(TAG, "joinClient 返回===视频请求收到后台返回");

                    if (data != null) {
                        try {
                            // The reply is parsed from its string form and must hold a data field
                            // that is itself JSON text; a missing key throws and is caught below,
                            // keeping whatever was already assigned.
                            JSONObject json = new JSONObject(data.toString());

                            LogUtil.e(TAG, "joinClient 返回===视频请求收到后台返回" + json.toString());
                            if (json != null) {
                                String dataStr = json.getString("data");

                                if (StringUtils.isNotEmpty(dataStr)) {
                                    JSONObject dataObject = new JSONObject(dataStr.toString());
                                    // ioSessionId is stored before freeSeatNum is read, so a reply
                                    // that lacks freeSeatNum still sets the session id.
                                    ioSessionId = dataObject.getString("IOSessionId");
                                    String freeSeatNum = dataObject.getString("freeSeatNum");
                                    // 判断是否为拨号方式
                                    LogUtil.e(TAG, "joinClient 返回===  " + ioSessionId + "  freeSeatNum=" + freeSeatNum);
                                    // For a call that is not dialled the session is released at
                                    // once through removeClient, which now sees the new
                                    // ioSessionId.
                                    if (!VideoSettingsManager.isDial) {
                                        removeClient();
                                    }
                                    // A freeSeatNum of exactly "0" sets noWaitor and broadcasts
                                    // the cancel-upload action; any other value, empty included,
                                    // changes nothing.
                                    if (StringUtils.isNotEmpty(freeSeatNum) && freeSeatNum.equals("0")) {
                                        VideoSettingsManager.noWaitor = true;
                                        Intent intent = new Intent();
                                        intent.setAction("com.ecat.video.cancle.upload");
                                        intent.putExtra("name", "ecarVideoHANGON");
                                        if (VideoSettingsManager.getInstance().getContext() != null) {
                                            VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            LogUtil.e(TAG, e.toString());
                            e.printStackTrace();
                        }
                    } else {
                        LogUtil.e(TAG, "服务器返回数据为null" );
                    }


                }
            });
        }
    }


    /**
     * 上报心跳
     *
     * @param status
     */
    public void emitHeartBeat(String status) {
        // The log runs before the ioSessionId check, so a skipped heartbeat still leaves a log
        // line.
        LogUtil.e(TAG, "heartBeat========== ioSessionId=" + ioSessionId + " status=" + status + " idCode=" + VideoSettingsManager.getIdCode());
        ErrorReport.getInstance().videoLog("heartBeat==========");
        JSONObject obj = new JSONObject();

        // Heartbeats can only go out after a joinClient reply has set ioSessionId; until then each
        // call returns here.
        if (StringUtils.isEmpty(ioSessionId)) {
            LogUtil.e(TAG, "heartBeat========== ioSessionId为空 不发送心跳");
            return;
        }

        try {
            String mobile = VideoSettingsManager.getMobile();
            obj.put("IOSessionId", ioSessionId);
            obj.put("status", status);
            obj.put("iphone", mobile);
            obj.put("idCode", VideoSettingsManager.getIdCode());

        } catch (Exception e) {
            e.printStackTrace();
        }



        if (mSocket != null) {
            // The reply is only logged; reading args[0] inside the try keeps an empty argument
            // list from escaping the callback.
            mSocket.emit("heartbeat", obj, new Ack() {
                @SuppressLint("NewApi")
                @Override
                public void call(Object... args) {
                    try {
                        Object data = args[0];
                        Log.e(TAG, "heartbeat 返回===");
                        if (data != null) {
                            LogUtil.e(TAG, "heartbeat 返回===" + data.toString());
                        } else {
                            LogUtil.e(TAG, "服务器返回数据为null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * 远程救援预警推送streamId
     *
     */
    public void emitStreamId(final String skill, String roomId, int mRequestNumber, boolean mReceivRespinse) {

        // This keeps its own count and answer flag, apart from emitJoinClient's.
        this.streamRequestNumber = mRequestNumber;
        // Both the count and the flag come from the caller; a first call with true suppresses the
        // retry, because the task checks the flag.
        this.streamReceivedResponse = mReceivRespinse;

        LogUtil.i(TAG, "receiveStreamID==========");
        JSONObject obj = new JSONObject();
        try {
            obj.put("iphone", "");
            // When VideoSettingsManager.checkClient is true the payload carries three_channelId as
            // roomId, otherwise channelId.
            if (VideoSettingsManager.checkClient) {
                obj.put("roomId", VideoSettingsManager.three_channelId);
            } else {
                obj.put("roomId", VideoSettingsManager.channelId);
            }

            obj.put("streamId", VideoSettingsManager.publishStreamId);
            obj.put("IOSessionId", ioSessionId);
            obj.put("opId", VideoSettingsManager.getOpId());
            obj.put("idCode", VideoSettingsManager.getIdCode());
            obj.put("version", VideoSettingsManager.getVersion());
            obj.put("appName", VideoSettingsManager.getAppName());
            obj.put("osType", VideoSettingsManager.getOsType());
            obj.put("callNo", VideoSettingsManager.rescueSessionId);
            // The retry is set up inside the try after the fields are added, so it is scheduled
            // even when the socket is null. Trace from a count of 1: 1 < 2 schedules a task; after
            // 3000 ms without an Ack it sets the count to 2 and resends; the resend fails this
            // check and resets the count to 0.
            if (streamRequestNumber < 2) {
                // A fresh Timer per send rather than the shared timer field, so closeSocket does
                // not cancel these retries.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (streamRequestNumber < 2 && !streamReceivedResponse) {
                            streamRequestNumber = streamRequestNumber + 1;
                            emitStreamId(skill, "", streamRequestNumber, false);
                        }
                    }
                }, 3000);
            } else {
                streamRequestNumber = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSocket == null) {
            LogUtil.e(TAG, "receiveStreamID mSocket为空 不发送");
        } else {
            mSocket.emit("receiveStreamID", obj, new Ack() {
                @SuppressLint("NewApi")
                @Override
                public void call(Object... args) {
                    // Setting the flag and zeroing the count turns any pending stream retry into a
                    // no-op.
                    streamReceivedResponse = true;
                    streamRequestNumber = 0;
                    Object data = args[0];
                    LogUtil.e(TAG, "救援预警推送streamId 返回===");

                    if (data == null) {
                        LogUtil.e(TAG, "服务器返回数据为null");
                    }
                }
            });
        }
    }


    /**
     * 客户取消排队
     */
    public void cancelCheck() {
        // Sends a trigger with event RescueCancelEvent for the current ioSessionId; no check stops
        // it when ioSessionId is empty.
        LogUtil.i(TAG, "cancelCheck==========" + ioSessionId);
        JSONObject obj = new JSONObject();
        try {
            String mobile = VideoSettingsManager.getMobile();
            obj.put("iphone", mobile);
            obj.put("idCode", VideoSettingsManager.getIdCode());
            obj.put("event", "RescueCancelEvent");
            obj.put("IOSessionId", ioSessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSocket == null) {
            LogUtil.e(TAG, "cancelChecksoecket为空 ，不执行");
        } else {
            // Goes out on the same trigger event as emitHangOn, differing from it only in the
            // payload fields.
            mSocket.emit("trigger", obj, new Ack() {
                @SuppressLint("NewApi")
                @Override
                public void call(Object... args) {
                    LogUtil.e(TAG, "cancelCheck 返回===");
                }
            });
        }
    }


    /**
     * Builds the same callbackCancel payload as cancelCallBack but sends it on the trigger event
     * instead of command.
     */
    public void cancelCallBackTrigger(String loginName) {
        LogUtil.i(TAG, "cancelCallBack==========" + ioSessionId);
        JSONObject obj = new JSONObject();
        try {
            obj.put("opId", VideoSettingsManager.getOpId());
            obj.put("idCode", VideoSettingsManager.getIdCode());
            obj.put("cmdType", "callbackCancel");//取消回拨请求
            obj.put("loginName", loginName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSocket == null) {
            LogUtil.e(TAG, "cancelChecksoecket为空 ，不执行");
        } else {
            mSocket.emit("trigger", obj, new Ack() {
                @SuppressLint("NewApi")
                @Override
                public void call(Object... args) {
                    LogUtil.e(TAG, "cancelCheck 返回===");
                }
            });
        }
    }

    /**
     * 客户取消回拨呼叫
     */
    public void cancelCallBack(String loginName) {
        LogUtil.i(TAG, "cancelCallBack==========" + ioSessionId);
        JSONObject obj = new JSONObject();
        try {
            obj.put("opId", VideoSettingsManager.getOpId());
            obj.put("idCode", VideoSettingsManager.getIdCode());
            obj.put("cmdType", "callbackCancel");//取消回拨请求
            obj.put("loginName", loginName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSocket == null) {
            LogUtil.e(TAG, "cancelChecksoecket为空 ，不执行");
        } else {
            // Sent on the command event, the same channel sendVideoStatus uses.
            mSocket.emit("command", obj, new Ack() {
                @SuppressLint("NewApi")
                @Override
                public void call(Object... args) {
                    LogUtil.e(TAG, "cancelCheck 返回===");
                }
            });
        }
    }

    /**
     * 发送音视频状态提示
     * <p>
     * loginName  选填
     *
     * @param tipsCode 状态提示码
     */
    public void sendVideoStatus(String loginName, String tipsCode) {
        // Sends a statusPrompt command carrying the tips code, the call number and the current
        // session id.
        LogUtil.e(TAG, "sendVideoStatus==========" + ioSessionId + "tipsCode = " + tipsCode);
        JSONObject obj = new JSONObject();
        try {
            obj.put("IOSessionId", ioSessionId);
            obj.put("idCode", VideoSettingsManager.getIdCode());

            // callNo is rescueSessionId, which stays empty until emitJoinClient makes one; a null
            // loginName leaves that key out, since JSONObject.put with a null value removes the
            // mapping.
            obj.put("callNo", VideoSettingsManager.rescueSessionId);
            //大屏坐席名
            obj.put("loginName", loginName);
            obj.put("cmdType", "statusPrompt");
            obj.put("tipsCode", tipsCode);
            obj.put("opId", VideoSettingsManager.getOpId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSocket == null) {
            LogUtil.e(TAG, "sendVideoStatus为空 ，不执行");
        } else {
            mSocket.emit("command", obj, new Ack() {
                @SuppressLint("NewApi")
                @Override
                public void call(Object... args) {
                    LogUtil.e(TAG, "sendVideoStatus 返回===");
                }
            });
        }
    }


    /**
     * 退出连接
     */
    public void removeClient() {
        LogUtil.e(TAG, "removeClient==========ioSessionId=" + ioSessionId);
        JSONObject obj = new JSONObject();
        VideoSettingsManager.getMobile();
        try {
            obj.put("iphone", "");
            obj.put("IOSessionId", ioSessionId);
            obj.put("opId", VideoSettingsManager.getOpId());
            obj.put("idCode", VideoSettingsManager.getIdCode());
            obj.put("version", VideoSettingsManager.getVersion());
            obj.put("appName", VideoSettingsManager.getAppName());
            obj.put("osType", VideoSettingsManager.getOsType());

            // The empty-session check comes after the payload is built, and returning here means
            // removeClient is never sent without a session id; after sending, ioSessionId keeps
            // its value.
            if (StringUtils.isEmpty(ioSessionId)) {
                LogUtil.e(TAG, "ioSessionId为空，不发送removeClient");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mSocket == null) {
            LogUtil.e(TAG, "removeClient mSocket为空 不发送");
            return;
        }
        mSocket.emit("removeClient", obj, new Ack() {
            @SuppressLint("NewApi")
            @Override
            public void call(Object... args) {
                LogUtil.e(TAG, "removeClient 返回===");
            }
        });
    }


    /**
     * 上传终端信息，查询接入场景
     */
    public void checkClient() {
        JSONObject obj = new JSONObject();
        LogUtil.e(TAG, "checkClient==========");
        String mobile = "";
        String imei = "";
        String opId = VideoSettingsManager.getOpId();
        try {
            // Reads the registration bean stored as a string in preferences under a fixed key; if
            // none is stored, mobile, idCode and mobileCode are sent empty.
            YiCheAnUserBean mRegisterInfoBean = (YiCheAnUserBean) PreferenceUtil.getInstance().getObjectFromString(
                    "com.synedex.rescue.register.yema.bean");

            if (mRegisterInfoBean != null) {
                // The inner try keeps a bean without a terminal from aborting the payload; the
                // fields then stay empty.
                try {
                    mobile = mRegisterInfoBean.getTerminal().getMobile();
                    imei = mRegisterInfoBean.getTerminal().getImei();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The imei serves as both idCode and mobileCode.
            obj.put("idCode", imei);
            obj.put("mobile", mobile);
            obj.put("mobileCode", imei);
            obj.put("opId", opId);
            LogUtil.e("dev", "obj == " + obj);


        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mSocket != null) {
            mSocket.emit("checkClient", obj, new Ack() {
                @SuppressLint("NewApi")
                @Override
                public void call(Object... args) {

                    Object data = args[0];
                    try {
                        // JSONObject.wrap returns a JSONObject argument unchanged; a reply
                        // arriving as a string fails the cast and one without scene fails
                        // getString, and the catch below swallows both so only the closing log
                        // runs.
                        JSONObject json = (JSONObject) JSONObject.wrap(data);
                        String scene = json.getString("scene");

                        // An empty scene changes nothing, not even the reconnect flag.
                        if (scene != null && !"".equals(scene)) {
                            // After a socket reconnect only scene -1 is acted on, by posting empty
                            // message 1018 to the handler; 0 and 1 are ignored in that case.
                            if (VideoSettingsManager.getInstance().websockeIsReconnect) {//websocket重连接
                                if ("-1".equals(scene)) {
                                    sessionHandler.sendEmptyMessage(1018);
                                }

                            } else {

                                if ("0".equals(scene) || "1".equals(scene)) {

                                    // Scene 0 sets twoOrThree to 1015 and scene 1 sets it to 1016,
                                    // each then broadcasting com.synedex.rescue; triggerListener
                                    // later reads 1016 to pick the third-party room and play
                                    // action.
                                    if ("0".equals(scene)) {
                                        VideoSettingsManager.getInstance();
                                        VideoSettingsManager.twoOrThree = 1015;
                                        //发送广播，告诉第三方App三方接入服务
                                        Intent intent = new Intent();
                                        intent.setAction("com.synedex.rescue");
                                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                                    } else if ("1".equals(scene)) {
                                        VideoSettingsManager.getInstance();
                                        VideoSettingsManager.twoOrThree = 1016;
                                        //发送广播，告诉第三方App三方接入服务
                                        Intent intent = new Intent();
                                        intent.setAction("com.synedex.rescue");
                                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                                    }

                                } else {
                                    // On a first connection scene -1 posts empty message 1014, and
                                    // only while socketConnectNumber is 0.
                                    if ("-1".equals(scene)) {
                                        if (VideoSettingsManager.getInstance().socketConnectNumber == 0) {
                                            sessionHandler.sendEmptyMessage(1014);
                                        }
                                    }

                                }

                            }

                            // The reconnect flag is cleared after any non-empty scene, so the
                            // reconnect branch applies to one checkClient reply per reconnect.
                            VideoSettingsManager.getInstance().websockeIsReconnect = false;
                        }


                    } catch (Exception e) {
                    }
                    LogUtil.e(TAG, "checkClient " + " 返回===");

                }
            });
        }
    }


    /**
     * 关闭Socket
     */
    public void disConnectSocket() {
        // Disconnects but keeps the socket, its listeners and the timer, so reConnectSocket can
        // bring it back with events still handled.
        if (mSocket != null) {
            mSocket.disconnect();
        }
    }

    /**
     * 关闭Socket
     */
    public void closeSocket() {
        // Acts only when a socket exists; with a null socket the timer is left as it is.
        if (mSocket != null) {
            mSocket.disconnect();

            // Removes the listeners connectSocket added, by the same instances, so events no
            // longer reach this object.
            mSocket.off("connect", connectListener);
            mSocket.off("disconnect", disconnectListener);
            mSocket.off("error", errorListener);
            mSocket.off("connect_error", connectErrorListener);
            mSocket.off("connect_timeout", connectTimeoutListener);
            mSocket.off("reconnect", reconnectListener);
            mSocket.off("reconnect_attempt", attemptListener);

            mSocket.off("joinLive", joinLiveListener);
            mSocket.off("joinVideo", joinVideoListener);
            mSocket.off("trigger", triggerListener);

            mSocket = null;

            // Cancelling the shared timer drops any pending joinClient retry; stream retries run
            // on their own timers, can still fire, and then find the socket null and send nothing.
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
            LogUtil.e(TAG, "---[关闭WebSocket]: closeSocket ");
        }
    }

    /**
     * Turns the joinLive payload's roomId into a roomKey bundle on message what 1 for the handler;
     * a missing roomId throws and is caught, so no message is posted.
     */
    Emitter.Listener joinLiveListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            LogUtil.i(TAG, "joinLive收到返回============");
            String res = args[0].toString();

            try {
                if (!TextUtils.isEmpty(res)) {
                    JSONObject jsonObject = new JSONObject(res);
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("roomKey", jsonObject.getString("roomId"));
                    msg.setData(bundle);
                    msg.what = 1;
                    sessionHandler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i(TAG, "接收到服务器回复对话消息：" + args[0]);
        }
    };


    /**
     * 接收joinVideo返回的streamId
     */
    Emitter.Listener joinVideoListener = new Emitter.Listener() {
        // Stores the streamId from joinVideo as playStreamId; a payload without streamId keeps the
        // previous value.
        @Override
        public void call(Object... args) {
            String res = args[0].toString();
            LogUtil.i(TAG, "joinVideo返回============" + res);
            ErrorReport.getInstance().videoLog("joinVideo返回============" + res);
            try {
                //判断返回值是否为null
                JSONObject resJsonObject = new JSONObject(res);
                if (resJsonObject != null) {

                    VideoSettingsManager.playStreamId = resJsonObject.getString("streamId");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Handles every server trigger: it answers the server's Ack with the payload parsed back into
     * JSON, records the raw text in lastServerOrder, then routes by substring tests on the raw
     * text, where the first matching branch wins, so the order of the tests decides the outcome.
     */
    Emitter.Listener triggerListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            String res = args[0].toString();
            // The second argument is taken as the server's Ack callback.
            Ack ack = (Ack) args[1];

            if (ack == null) {
                LogUtil.e(TAG, "ack为空");
            } else {
                try {
                    // The Ack echoes the payload itself; text that is not JSON throws here, the
                    // server gets no acknowledgement, and the dispatch below still runs.
                    JSONObject reA = new JSONObject(res);
                    ack.call(reA);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            LogUtil.e(TAG, "【服务端下发 trigger】:" + res);
            if (StringUtils.isNotEmpty(res)) {
                LogUtil.i(TAG, "res==" + res);
                com.synedex.ecarvideocall.call.websocket.SessionWebSocket.lastServerOrder = res;
                Message msg = new Message();
                Bundle bun = new Bundle();
                // A payload containing CreateLiveEvent takes this branch and reaches none of the
                // tests below.
                if (res.contains("CreateLiveEvent")) {

                } else if (res.contains("streamId") && res.contains("ReplyEvent") && res.contains("video")) {
                    //发送播放视频Event

                    if (!VideoSettingsManager.isPlaying) {
                        // isPlaying chooses between starting the main call and a second incoming
                        // stream: the first video reply sets it and plays, and later ones go to
                        // the third-party branch.
                        VideoSettingsManager.isPlaying = true;
                        LogUtil.i(TAG, "joinVideo返回============" + res);
                        try {
                            //判断返回值是否为null
                            JSONObject resJsonObject = new JSONObject(res);
                            if (resJsonObject != null) {
                                resJsonObject.getString("streamId");
                                VideoSettingsManager.getInstance();
                                // When checkClient chose scene 1 (twoOrThree 1016), the reply's
                                // roomId becomes three_channelId, which emitStreamId sends when
                                // VideoSettingsManager.checkClient is true.
                                if (VideoSettingsManager.twoOrThree == 1016) {
                                    VideoSettingsManager.three_channelId = resJsonObject.getString("roomId");
                                }

                                VideoSettingsManager.playStreamId = resJsonObject.getString("streamId");
                            }

                            if (resJsonObject != null) {
                                VideoSettingsManager.playStreamId = resJsonObject.getString("streamId");
                                // A reply without loginName throws after playStreamId is set,
                                // leaving seatName unchanged; the play broadcast below is still
                                // sent because the catch falls through.
                                VideoSettingsManager.seatName = resJsonObject.getString("loginName");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Intent intent = new Intent();

                        VideoSettingsManager.getInstance();
                        // Scene 1 sessions get VIDEO_THIRD_EVENT and all others the normal play
                        // action.
                        if (VideoSettingsManager.twoOrThree == 1016)
                            intent.setAction(VIDEO_THIRD_EVENT);
                        else intent.setAction("com.synedex.video.play");

                        intent.putExtra("name", "ecarVideoPlay");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                        bun.putString("action", "com.synedex.video.play");
                    } else {
                        //广播第三方的视频请求,并播放streamId
                        JSONObject resJsonObject = null;
                        try {
                            resJsonObject = new JSONObject(res);
                            if (resJsonObject != null) {
                                String streamId = resJsonObject.getString("streamId");
                                // The second stream id is kept apart from playStreamId so the
                                // video hang-up branch can tell which stream ended.
                                VideoSettingsManager.thirdPartyPlayStreamID = streamId;
                                VideoSettingsManager.thirdPartyPlayStreamID = streamId;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            // Blocks this listener's thread for 1.5 s before broadcasting the
                            // third-party request.
                            Thread.sleep(1500);
                        } catch (Exception e) {

                        }
                        Intent intent = new Intent();
                        intent.setAction("com.synedex.video.thirdparty.request");
                        intent.putExtra("name", "ecarVideoPlay");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    }
                } else if (res.contains("streamId") && res.contains("ReplyEvent") && res.contains("intercom")) {
                    if (StringUtils.isEmpty(ioSessionId)) {
                    }
                    // An intercom reply starts playback only when nothing is playing; while
                    // playing it is ignored.
                    if (!VideoSettingsManager.isPlaying) {
                        VideoSettingsManager.isPlaying = true;

                        LogUtil.i(TAG, "音频返回streamID============" + res);
                        try {
                            //判断返回值是否为null
                            JSONObject resJsonObject = new JSONObject(res);
                            if (resJsonObject != null) {
                                VideoSettingsManager.playStreamId = resJsonObject.getString("streamId");
                                VideoSettingsManager.seatName = resJsonObject.getString("loginName");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent();
                        intent.setAction("com.synedex.video.play");
                        intent.putExtra("name", "ecarVideoPlay");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    }
                } else if (res.contains("HangOnEvent") && res.contains("video")) {   //针对有三方视频接入挂断
                    LogUtil.e(TAG, "thirdPartyPlayStreamID" + VideoSettingsManager.thirdPartyPlayStreamID);

                    try {
                        LogUtil.i(TAG, "HangOnEvent的video");
                        JSONObject resJsonObject = new JSONObject(res);
                        if (resJsonObject != null) {   //判断返回值是否为null
                            // Hang-up for a video stream: the from field decides which stored id
                            // is compared, and both comparisons use contains, so the sent streamId
                            // only has to appear within the stored id.
                            String streamId = resJsonObject.getString("streamId");
                            String strFrom = resJsonObject.getString("from");
                            Intent intent = new Intent();
                            // A from value holding this fixed marker means the second stream,
                            // which ends only if a third-party stream was stored and matches.
                            if (strFrom.contains("iPhoneSpace")) {
                                if (StringUtils.isEmpty(VideoSettingsManager.thirdPartyPlayStreamID)) {
                                    LogUtil.e(TAG, "手机在未接通的情况下，点击挂断，这时候车机并没有播放手机的流，不做挂断处理");
                                } else if (VideoSettingsManager.thirdPartyPlayStreamID.contains(streamId)) {
                                    intent.setAction("com.ecat.video.thirdpatrty.HangOnEvent");
                                    intent.putExtra("name", "ecarVideoHANGON");
                                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                                }
                            } else if (StringUtils.isNotEmpty(VideoSettingsManager.playStreamId) && VideoSettingsManager.playStreamId.contains(streamId)) {
                                // Other senders end the main call when playStreamId contains the
                                // streamId; no match means no broadcast.
                                intent.setAction("com.ecat.video.HangOnEvent");
                                intent.putExtra("name", "ecarVideoHANGON");
                                VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else if (res.contains("HangOnEvent") && res.contains("intercom")) {

                    Intent intent = new Intent();
                    // Any intercom hang-up ends the intercom, with no stream or session check.
                    intent.setAction("com.ecat.intercom.HangOnEvent");
                    intent.putExtra("name", "ecarIntercomHANGON");
                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);

                } else if (res.contains("HangOnEvent") && res.contains("NO_1000005")) {  //排队超时，主动挂机
                    Intent intent = new Intent();
                    // These coded hang-ups are tested only after the video and intercom tests, so
                    // a payload that also contains video or intercom is handled there instead.
                    intent.setAction("com.ecat.video.timeOut.HangOnEvent");
                    intent.putExtra("name", "ecarVideoHANGON");
                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                } else if (res.contains("HangOnEvent") && res.contains("NO_1010001")) {   //停止推流
                    Intent intent = new Intent();
                    intent.setAction("com.ecat.video.ZEGOPUBLISHSTOP");
                    intent.putExtra("name", "ecarVideoHANGON");
                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                } else if (res.contains("HangOnEvent") && res.contains("NO_1010002")) { //停止拉流
                    Intent intent = new Intent();
                    intent.setAction("com.ecat.video.ZEGOPLAYSTOP");
                    intent.putExtra("name", "ecarVideoHANGON");
                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                } else if (res.contains("HangOnEvent") && res.contains("NO_101006")) { //IOSessionId过期
                    Intent intent = new Intent();
                    intent.setAction("com.ecat.video.IDOUTOFDATE");
                    intent.putExtra("name", "ecarVideoHANGON");
                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                } else if (res.contains("HangOnEvent") && res.contains("NO_1020003")) { //广播客户在waiting或者掉线
                    Intent intent = new Intent();
                    intent.setAction("com.ecat.video.WAITOROFFLINE");
                    intent.putExtra("name", "ecarVideoHANGON");
                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);

                } else if (res.contains("HangOnEvent") && res.contains("\u7cfb\u7edf\u68c0\u6d4b\u5230\u7528\u6237\u5df2\u7ecf\u6389\u7ebf")) { //广播客户在waiting或者掉线
                    // A fixed escaped text in place of the NO_1020003 code leads to the same
                    // WAITOROFFLINE broadcast.
                    Intent intent = new Intent();
                    intent.setAction("com.ecat.video.WAITOROFFLINE");
                    intent.putExtra("name", "ecarVideoHANGON");
                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                } else if (res.contains("RescuePromptEvent")) {
                    LogUtil.e(TAG, "RescuePromptEvent");
                    Intent intent = new Intent();
                    intent.setAction("com.synedex.video.pop_up_dialog");
                    intent.putExtra("name", "ecarVideoHANGON");
                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                } else if (res.contains("typeCode") && res.contains("typeText")) {
                    // A payload with both typeCode and typeText is passed whole as the rescueStep
                    // extra for the receiver to parse.
                    Intent intent = new Intent();
                    intent.setAction("com.synedex.video.rescue.step");
                    intent.putExtra("name", "ecarVideoHANGON");
                    intent.putExtra("rescueStep", res);
                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                } else if (res.contains("Rescue120")) {
                    Intent intent = new Intent();
                    intent.setAction("com.synedex.video.rescue.step");
                    intent.putExtra("name", "ecarVideoHANGON");
                    // Rescue120 and Rescue110 share the rescue.step action and differ only in the
                    // type extra; they are tested after typeCode, so a payload holding both goes
                    // to that branch.
                    intent.putExtra("type", "Rescue120");
                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                } else if (res.contains("Rescue110")) {
                    Intent intent = new Intent();
                    intent.setAction("com.synedex.video.rescue.step");
                    intent.putExtra("name", "ecarVideoHANGON");
                    intent.putExtra("type", "Rescue110");
                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                } else if (res.contains("HangOnEvent")) {
                    // Remaining hang-ups end the main call when the text contains null anywhere or
                    // contains this session's ioSessionId; for example, with ioSessionId "abc" a
                    // payload carrying "abc" ends the call while one for another session passes
                    // silently.
                    if (res.contains("null")) {
                        Intent intent = new Intent();
                        intent.setAction("com.ecat.video.HangOnEvent");
                        intent.putExtra("name", "ecarVideoHANGON");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    } else if (StringUtils.isNotEmpty(ioSessionId) && res.contains(ioSessionId)) {
                        Intent intent = new Intent();
                        intent.setAction("com.ecat.video.HangOnEvent");
                        intent.putExtra("name", "ecarVideoHANGON");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    }

                } else if (res.contains("RescueDistort")) {
                    Intent intent = new Intent();
                    // RescueDistort reuses the cancel-upload action that emitJoinClient broadcasts
                    // when freeSeatNum is "0".
                    intent.setAction("com.ecat.video.cancle.upload");
                    intent.putExtra("name", "ecarVideoHANGON");
                    VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                } else if (res.contains("RollOverReset")) {

                }


            }
        }
    };


    /**
     * 监听Socket连接
     */
    Emitter.Listener connectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            LogUtil.e(TAG, "---Socket EVENT_CONNECT");

            // Every connect, reconnects included, broadcasts the connect action; the broadcast is
            // skipped while VideoSettingsManager has no context.
            Intent intent = new Intent();
            intent.setAction("com.synedex.socket.connect.socket");
            intent.putExtra("name", "com.synedex.socket.connect.error.name");
            if (VideoSettingsManager.getInstance().getContext() != null) {
                VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
            }


        }
    };

    /**
     * 监听Socket断开
     */
    Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Only logs; a disconnect changes no state here, so ioSessionId keeps its value.
            LogUtil.e(TAG, "Socket EVENT_DISCONNECT");

        }
    };

    /**
     * 监听Socket错误
     */
    Emitter.Listener errorListener = new Emitter.Listener() {
        @Override
        public void call(Object... error) {
            LogUtil.e(TAG, "Socket EVENT_ERROR");

        }
    };

    /**
     * 监听Socket连接错误
     */
    Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public void call(Object... error) {
            LogUtil.e(TAG, "Socket EVENT_CONNECT_ERROR");
            Intent intent = new Intent();
            // Connection failures get their own action but the same name extra as the connect
            // broadcast.
            intent.setAction("com.synedex.socket.connect.error");
            intent.putExtra("name", "com.synedex.socket.connect.error.name");
            if (VideoSettingsManager.getInstance().getContext() != null) {
                VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
            }

        }
    };

    /**
     * 监听Socket超时错误
     */
    Emitter.Listener connectTimeoutListener = new Emitter.Listener() {
        @Override
        public void call(Object... error) {
            LogUtil.e(TAG, "Socket EVENT_CONNECT_TIMEOUT");

        }
    };

    /**
     * 监听Socket重新连接
     */
    Emitter.Listener reconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... error) {
            LogUtil.e(TAG, "Socket EVENT_RECONNECT_CONNECT");

            // Read and cleared by the next checkClient reply, which then acts only on scene -1.
            VideoSettingsManager.getInstance().websockeIsReconnect = true;
        }
    };

    /**
     * 监听Socket第N次尝试连接
     */
    Emitter.Listener attemptListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            try {
                // A non-String attempt argument makes the cast throw, and the catch keeps that
                // inside the listener.
                String attempt = (String) args[0];
                LogUtil.i(TAG, "Socket ATTEMPT=" + attempt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
