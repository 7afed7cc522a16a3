/*
 * Shows the web page whose URL comes in the "weburl" extra, in a full-screen WebView with
 * JavaScript and the app cache on and zoom off. The custom client returns false for every link, so
 * navigation stays inside this WebView instead of going to an external browser. A missing or empty
 * URL leaves the page blank, and the left navigation button closes the screen.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

public class BrowseWebActivity extends BaseActivity {
    private WebView wv_page = null;
    private NaviView nv_top = null;
    private Intent mIntent = null;
    private String url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_web_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        initView();
        initData();
    }

    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_browse_web_top);
        wv_page = (WebView) findViewById(R.id.wv_browse_web);
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

    }

    private void initData() {
        // Returning false lets the WebView load each clicked link itself.
        wv_page.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        mIntent = getIntent();
        url = mIntent.getStringExtra("weburl");
        WebSettings webSettings = wv_page.getSettings();
        webSettings.setJavaScriptEnabled(true); //启用js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);//设置不自动打开新窗口
        webSettings.setAppCacheEnabled(true);//设置缓存
        webSettings.setSupportZoom(false);//设置不可缩放界面
        webSettings.setDisplayZoomControls(true);//设置显示缩放按钮
        // With no URL in the intent, nothing loads and the WebView stays empty.
        if (!TextUtils.isEmpty(url)) {
            wv_page.loadUrl(url);
        }

    }
}
