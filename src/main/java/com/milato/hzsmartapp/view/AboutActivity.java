/*
 * Shows an about page in a WebView under a top navigation bar. onCreate sets the layout and the
 * status-bar style, initView looks up the views, and initData configures the WebView and the bar's
 * callbacks before loading the page. initView must run before initData, because initData uses the
 * views that initView assigns. The bar's left button closes the screen, and its right button
 * shares the page address as plain text through a send intent.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.util.Date;

public class AboutActivity extends BaseActivity {
    private WebView wv_page = null;
    private NaviView nv_top = null;
    private Intent mIntent = null;
    private ImageView iv_about = null;
    private Bitmap bitmap = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initView();
        initData();
    }

    private void initView() {
        wv_page = findViewById(R.id.wv_about_us_web);
        nv_top = findViewById(R.id.nv_about_top);
        iv_about = findViewById(R.id.iv_about_content);
    }

    private void initData() {
        WebSettings webSettings = wv_page.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of the browser cache, even with
        // the app cache setting above turned on.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_page.setLayerType(WebView.LAYER_TYPE_SOFTWARE,null);
        wv_page.setWebChromeClient(new WebChromeClient() {
        });

        long date = new Date().getTime();
        wv_page.getSettings().setBlockNetworkImage(false);
        wv_page.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load
                super.onReceivedSslError(view, handler, error);
            }

            // Every link is loaded inside this same WebView, and returning true stops the system
            // from handing the URL to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wv_page.loadUrl(url);
                return true;
            }
        });
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onMiddleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Shares the same address that is loaded below as plain text via ACTION_SEND,
                // started directly without a chooser.
                mIntent = new Intent(Intent.ACTION_SEND);
                mIntent.setType("text/plain");
                mIntent.putExtra(Intent.EXTRA_TEXT, "http://app.vendor.example/");
                startActivity(mIntent);
            }
        });
        wv_page.loadUrl("http://app.vendor.example/");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
