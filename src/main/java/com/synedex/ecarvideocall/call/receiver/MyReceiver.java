/*
 * Turns a push notification broadcast into an in-app broadcast. The JSON in the push extra is
 * unwrapped through three nested levels to a command string, which is re-sent under
 * ConstantUtils.JPUSH_TYPE with the extra "type", and a toast confirms receipt. Any other action
 * is only logged.
 */
package com.synedex.ecarvideocall.call.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.utils.ConstantUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    public static final String TAG = MyReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        Bundle bundle = intent.getExtras();
        LogUtil.e(TAG,"-----------------==========================----------------------------");
        if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // The extra holds JSON text whose "obj" field is itself a JSON string; that string's
            // "content" field is another JSON string, which holds "cmd".
            String str = bundle.getString("cn.jpush.android.EXTRA");
            LogUtil.e(TAG,"str ==== "+ str);
            try {
                JSONObject jsonObject = new JSONObject(str);
                String obj = jsonObject.getString("obj");
                if (obj != null) {
                    JSONObject jsonObject2 = new JSONObject(obj);
                    String content = jsonObject2.getString("content");
                    JSONObject jsonObject3 = new JSONObject(content);
                    String cmd = jsonObject3.getString("cmd");
                    LogUtil.e(TAG,"cmd ===== "+ cmd);
                    Intent intentBroadCast = new Intent();
                    intentBroadCast.setAction(ConstantUtils.JPUSH_TYPE);
                    intentBroadCast.putExtra("type", cmd);
                    context.sendBroadcast(intentBroadCast);
                    Toast.makeText(context,"收到后台推送",Toast.LENGTH_SHORT).show();
                } else {
                    LogUtil.e(TAG,"推送数据格式：" + str);
                    Toast.makeText(context,"推送数据错误",Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
