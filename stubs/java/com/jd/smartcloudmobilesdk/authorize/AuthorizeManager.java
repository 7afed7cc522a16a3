// Stand-in for the JD smart cloud SDK's authorization (a sign-in service no registry serves). authorize asks the
// JD OAuth host (named by this stand-in, so plain http) for an authorization code for the app and redirect:
//   POST http://oauth.jd.com/api/authorize, body {"appKey":"...","redirectUri":"...","state":"..."}
//   answer {"code":200,"message":"...","data":{"code":"<authorization code>","state":"..."}}
// Only a code reaches the callback (on the main thread); without one the SDK's callback has nothing to say.
package com.jd.smartcloudmobilesdk.authorize;

import android.util.Log;

import com.aliyun.iot.aep.sdk.StandInHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizeManager {

    private static final AuthorizeManager sInstance = new AuthorizeManager();
    private String mAccessToken;

    public static AuthorizeManager getInstance() {
        return sInstance;
    }

    public void authorize(String appKey, String redirectUri, String state, final AuthorizeCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("appKey", appKey).put("redirectUri", redirectUri).put("state", state);
        } catch (JSONException e) {
            return;
        }
        StandInHttp.post("http://oauth.jd.com/api/authorize", body, new StandInHttp.OnAnswerListener() {
            @Override
            public void onAnswer(JSONObject answer, Exception error) {
                JSONObject data = answer == null ? null : answer.optJSONObject("data");
                if (data == null || answer.optInt("code") != 200) {
                    Log.e("AuthorizeManager", "authorize failed: " + (answer == null ? error : answer));
                    return;
                }
                callback.onResponse(data.optString("code"), data.optString("state"));
            }
        });
    }

    /** The token the app got for the code; "" signs out. */
    public void registerAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }
}
