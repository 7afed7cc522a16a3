// Stand-in for the OpenAccount SDK (no registry serves it): a sign-in service, so authCodeLogin only asks the
// OpenAccount host to turn the app backend's auth code into a session.
//
//   POST https://<EnvConfigure "ENV_KEY_OPEN_ACCOUNT_HOST", else sdk.openaccount.aliyun.com>/api/login/authCodeLogin
//   body {"authCode":"<code>"}; answer {"code":200,"message":"...","data":{"sid":"...","openId":"..."}}
// Any other code, or a transport failure, goes to LoginCallback.onFailure (on the main thread).
package com.alibaba.sdk.android.openaccount;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.aliyun.iot.aep.sdk.EnvConfigure;
import com.aliyun.iot.aep.sdk.StandInHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenAccountSDK {

    private static final OpenAccountService sAccountService = new OpenAccountService() {
        @Override
        public void authCodeLogin(Context context, String authCode, final LoginCallback callback) {
            String host = EnvConfigure.getEnvArg("ENV_KEY_OPEN_ACCOUNT_HOST");
            JSONObject body = new JSONObject();
            try {
                body.put("authCode", authCode);
            } catch (JSONException e) {
                callback.onFailure(-1, e.toString());
                return;
            }
            StandInHttp.post("https://" + (host == null ? "sdk.openaccount.aliyun.com" : host) + "/api/login/authCodeLogin",
                    body, new StandInHttp.OnAnswerListener() {
                        @Override
                        public void onAnswer(JSONObject answer, Exception error) {
                            JSONObject data = answer == null ? null : answer.optJSONObject("data");
                            if (data == null || answer.optInt("code") != 200) {
                                callback.onFailure(answer == null ? -1 : answer.optInt("code"),
                                        answer == null ? error.toString() : answer.optString("message"));
                                return;
                            }
                            OpenAccountSession session = new OpenAccountSession();
                            session.sid = data.optString("sid");
                            session.openId = data.optString("openId");
                            callback.onSuccess(session);
                        }
                    });
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        return serviceClass == OpenAccountService.class ? (T) sAccountService : null;
    }
}
