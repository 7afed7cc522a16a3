/*
 * Receives the WeChat SDK callback for a login authorization request, exchanges the returned code
 * for an access token and openid, fetches the user profile with them, and posts the raw profile
 * JSON on EventBus under ON_WECHAT_LOGIN_SUCCESS. The activity finishes right after dispatching,
 * while the two network calls keep running on an io thread. A failed, cancelled or non-auth
 * response only hides the shared loading dialog, so the event subscriber never hears about it.
 */
package com.obririx.hzboxbeta.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.obririx.MyApplication;
import com.obririx.utils.Constants;
import com.obririx.utils.EventBusTag;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.service.LoginService;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信回调页：微信登录授权后由微信启动，用 SendAuth.Resp 的 code 换 access_token，再取用户资料，
 * 以 ON_WECHAT_LOGIN_SUCCESS 交给 LoginActivity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches the intent to onReq or onResp on this handler; false means there
        // was nothing to dispatch, so the activity closes at once instead of staying on screen
        // empty.
        if (!MyApplication.getInstance().getIWXAPI().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth response carries a usable code; cancel, denial or any other
        // response type goes to the else branch.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getUserInfo(((SendAuth.Resp) resp).code);
        } else {
            //取消或拒绝授权
            LoadingUtil.hideLoadingDialog();
        }
        // Finishing does not stop the request started in getUserInfo, because the Disposable
        // returned by subscribe is not kept.
        finish();
    }

    private void getUserInfo(String code) {
        final LoginService loginService = RetrofitFactory.getLoginService();
        // The first call returns a JSON string whose access_token and openid feed the second call.
        // getString throws JSONException if either key is missing, and that lands in the error
        // consumer.
        loginService.getWXAccessToken(Constants.WX_APP_ID, Constants.WX_APP_SECRET, code, "authorization_code")
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String token) throws Exception {
                        JSONObject jsonObject = new JSONObject(token);
                        return loginService.getWXUserInfo(jsonObject.getString("access_token"), jsonObject.getString("openid"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String userInfo) {
                        EventBus.getDefault().post(userInfo, EventBusTag.ON_WECHAT_LOGIN_SUCCESS);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LoadingUtil.hideLoadingDialog();
                    }
                });
    }
}
