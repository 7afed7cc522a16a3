/*
 * Shows a web page in a full-screen WebView with JavaScript and DOM storage enabled. initView
 * reads the title and URL extras, wires the back icon and page callbacks, then loads the URL. Both
 * the back icon and system back go through back(), which steps through web history before closing.
 * Subclasses can hook page start and finish, and can turn off history navigation.
 */
package com.obririx.page.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;

/**
 * 网页页面：标题和地址由 initIntent 传入；布局需有 web_view、iv_back，可有 tv_title
 */
public class BaseWebActivity extends BaseActivity {

    protected WebView webView;
    /**
     * 返回键先在网页内后退，为 false 时直接关闭
     */
    protected boolean webViewGoBack = true;

    /**
     * Builds the intent carrying the two extras initView reads; it names this class, so a subclass
     * screen needs its component set separately.
     */
    public static Intent initIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_base_web_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        TextView titleTv = findViewById(R.id.tv_title);
        // tv_title is optional in the layout; without it the title extra is ignored.
        if (titleTv != null) {
            titleTv.setText(getIntent().getStringExtra("title"));
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView and forwards page
        // start and finish to the overridable hooks.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onWebViewPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onWebViewPageFinished();
            }
        });
        String url = getIntent().getStringExtra("url");
        // A null or empty url leaves the page blank instead of loading it.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    protected void onWebViewPageStarted() {
    }

    protected void onWebViewPageFinished() {
    }

    protected void back() {
        // With history A then B, the first back returns to A and the next one closes; with
        // webViewGoBack false the first back closes.
        if (webViewGoBack && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }
}
