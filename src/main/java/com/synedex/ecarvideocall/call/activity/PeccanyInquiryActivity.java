/*
 * Shows a traffic-violation query web page inside a WebView, adding the "imei" intent extra to
 * either a test or a production base address chosen by HttpConfig. onCreate builds the address
 * first; initViews then wires the views and the JavaScript bridge, installs an inline
 * WebViewClient and loads the page. That client routes every link: custom-scheme links go to an
 * external VIEW intent, payment links reload with an extra header and set hasOpenPay, and all
 * others stay in the WebView. The back key steps through WebView history first, and once a payment
 * page has opened, the next onResume closes the activity.
 */
package com.synedex.ecarvideocall.call.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.synedex.ecarvideocall.call.R;
import com.synedex.ecarvideocall.call.data.http.HttpConfig;

import java.util.HashMap;
import java.util.Map;

public class PeccanyInquiryActivity extends Activity implements View.OnClickListener {
    private RelativeLayout rlBack;
    private TextView tvTitle;
    private WebView wvPrivilege;
    private ProgressBar progressBar;

    private WebSettings webSettings;
    private String imei;
    private String cid, productId;
    private Context context;
    /**
     * Set true only by the link handler for URLs containing "prepay"; onResume reads it. It is
     * still false on the first onResume after onCreate, so the activity is not closed at launch.
     */
    private boolean hasOpenPay;

    private final String TAG = "PeccanyInquiryActivity";
    private String strUrlTest = "http://wechattest.vehicle-portal.example/platformsSafety/wx/sr/queryViolation.html?";//内网
    private String strUrl = "http://wechat.vehicle-portal.example/platformsSafety/wx/sr/queryViolation.html?";//外网

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_previlige);
        context = this;
        // If the extra is missing this is null, and the concatenation below appends the text
        // "null" instead of failing.
        imei = getIntent().getStringExtra("imei");
        // strUrl must be complete before initViews, which loads it as its last step. Both branches
        // append "&imei=" to a base that ends in "?", so imei "123" gives base + "?&imei=123".
        if (HttpConfig.getIsFormalEnvironment()) {
            strUrl = strUrl + "&imei=" + imei;
        } else {
            strUrl = strUrlTest + "&imei=" + imei;
        }
        initViews();
    }

    private void initViews() {
        rlBack = (RelativeLayout) findViewById(R.id.rl_backward);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        wvPrivilege = (WebView) findViewById(R.id.wv_my_previlige);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // Page scripts reach the bridge under the name "jsInterface"; only its
        // @JavascriptInterface methods are callable from JavaScript.
        wvPrivilege.addJavascriptInterface(new JavaScriptInterface(this), "jsInterface");
        webSettings = wvPrivilege.getSettings();
        // LOAD_NO_CACHE makes every load fetch from the network instead of reusing cached
        // responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        tvTitle.setText("违章查询");
        rlBack.setOnClickListener(this);

        // Returns true for every URL, so the WebView never does its default handling. Any
        // exception thrown here, such as no app resolving the VIEW intent, is swallowed and the
        // click is silently ignored.
        wvPrivilege.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//点击每个链接的执行方法
                try {
                    // The WebView cannot render this custom scheme, so the link is handed to the
                    // system as an ACTION_VIEW intent.
                    if (url.startsWith("weixin://")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    } else if (url.contains("prepay")) {
                        hasOpenPay = true;
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("referer", "http://wechat.vehicle-portal.example");
                        view.loadUrl(url, extraHeaders);
                    } else {
                        wvPrivilege.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    return true;
                }
            }
        });
        wvPrivilege.loadUrl(strUrl);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_backward) {
            finish();
        }
    }

    /**
     * 只覆盖Activity的按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through WebView history while there is any. Other keys, or back on the first
        // page, get default handling, which finishes the activity on back.
        Log.i("webview", "是否有上一个页面:" + wvPrivilege.canGoBack());
        if (wvPrivilege.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            wvPrivilege.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * mContext is stored but not used; goHome calls finish() on the enclosing activity.
     */
    public class JavaScriptInterface {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * 无参数返回
         */
        @JavascriptInterface
        public void goHome() {
            finish();
        }

    }

    /**
     * 供JS调用的方法
     */
    @JavascriptInterface
    public void getClient(String str) {
        Log.i("webview", "html调用客户端:" + str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after destroy keeps a second onDestroy from destroying the view again.
        if (wvPrivilege != null) {
            wvPrivilege.destroy();
            wvPrivilege = null;
        }
    }

    /**
     * WebViewClient是在加载网页时起作用，比如页面跳转，网页开始加载，网页涵加载结束等时刻的监听
     */
    private WebViewClient webViewClient = new WebViewClient() {
        /**
         * 拦截url
         * @param view
         * @param url
         * @return
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webview", "拦截url:" + url);
            // The match uses equals, so any variant of this URL, such as one without the trailing
            // slash, falls through to default handling.
            if (url.equals("http://www.google.com/")) {
                Toast.makeText(context, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;//表示已经处理
            } else
                return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * webview开始加在url
         * @param view
         * @param url
         * @param favicon
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * webview加载完成url
         * @param view
         * @param url
         */
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

    };

    /**
     * WebChromeClient主要辅助WebView处理Javascript的对话框、网站图标、网站标题以及网页加载进度等
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        /**
         * webview 网页标题
         * @param view
         * @param title
         */
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("webview", "网页标题:" + title);
        }

        /**
         * webview加载进度，0-100
         * @param view
         * @param newProgress
         */
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
        }

        /**
         * 网页的alert提示框
         * @param view
         * @param url
         * @param message
         * @param result
         * @return
         */
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            /**
             * 构建一个Builder来显示网页中的alert对话框
             */
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message)
                    .setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The result is confirmed right after show() rather than on a button press, so the
            // page script resumes at once while the dialog stays up. The OK button has a null
            // listener and only dismisses the dialog.
            result.confirm();// 处理结果为确定状态同时唤醒WebCore线程
            return true;
            // 返回布尔值：判断点击时确认还是取消
            // 返回false表示弹出的alert()无效
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (hasOpenPay) {
            finish();
        }
    }
}
