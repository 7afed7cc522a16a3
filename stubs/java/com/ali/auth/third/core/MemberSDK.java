// Stand-in for the Ali member (Taobao account) SDK, a sign-in service no registry serves. auth() asks the Taobao
// OAuth host (named by this stand-in, so plain http) for the account signed in there:
//   POST http://oauth.taobao.com/api/member/auth, body {}
//   answer {"code":200,"message":"...","data":{"openId":"...","nick":"...","avatarUrl":"..."}}
// Any other code, or a transport failure, goes to LoginCallback.onFailure (on the main thread).
package com.ali.auth.third.core;

import android.content.Context;

import com.ali.auth.third.core.callback.InitResultCallback;
import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginService;
import com.aliyun.iot.aep.sdk.StandInHttp;

import org.json.JSONObject;

public class MemberSDK {

    private static final LoginService sLoginService = new LoginService() {
        @Override
        public void auth(final LoginCallback callback) {
            StandInHttp.post("http://oauth.taobao.com/api/member/auth", new JSONObject(), new StandInHttp.OnAnswerListener() {
                @Override
                public void onAnswer(JSONObject answer, Exception error) {
                    JSONObject data = answer == null ? null : answer.optJSONObject("data");
                    if (data == null || answer.optInt("code") != 200) {
                        callback.onFailure(answer == null ? -1 : answer.optInt("code"),
                                answer == null ? error.toString() : answer.optString("message"));
                        return;
                    }
                    Session session = new Session();
                    session.openId = data.optString("openId");
                    session.nick = data.optString("nick");
                    session.avatarUrl = data.optString("avatarUrl");
                    callback.onSuccess(session);
                }
            });
        }
    };

    public static void init(Context context, InitResultCallback callback) {
        callback.onSuccess();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        return serviceClass == LoginService.class ? (T) sLoginService : null;
    }
}
