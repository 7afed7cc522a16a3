/*
 * Opens a hosted web page in an in-app WebView, with the starting intent's "imei" extra appended
 * as a query parameter. onCreate binds the top bar and WebView, then initData sets the back
 * handler, configures the WebView and loads the page last, after every setting and client is in
 * place. Links followed by the page load inside this same WebView.
 */
package com.milato.hzsmartapp.view;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

public class PaySOSVipActivity extends BaseActivity {

    private NaviView nv_top = null;
    private WebView wv_web = null;
    private String imei = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_sos_vip_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initView();
        initData();
    }

    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_pay_sos_vip);
        wv_web = (WebView) findViewById(R.id.wv_pay_sos_vip);
    }

    private void initData() {
        imei = getIntent().getStringExtra("imei");
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                // Closes without calling setResult, so a caller waiting for a result gets
                // RESULT_CANCELED.
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // The imei is concatenated as is; if the extra is absent, getStringExtra returns null and
        // the query becomes "imei=null".
        String newUrl = "https://pay.example/platformsSafety/wx/sos/appUpgrade_new.html?imei=" + imei;
        WebSettings settings = wv_web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false); // 设置是否可缩放
        settings.setDomStorageEnabled(true);
        // Loads always go to the network because the cache mode set next is LOAD_NO_CACHE,
        // whatever the app cache setting.
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Renders the WebView in a software layer, without hardware acceleration.
        wv_web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        wv_web.setWebChromeClient(new WebChromeClient() {

        });
        wv_web.getSettings().setBlockNetworkImage(false);
        wv_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every navigation, whatever its
                // scheme, inside this WebView.
                wv_web.loadUrl(url);
                return true;
            }


        });
        wv_web.loadUrl(newUrl);
    }
}
