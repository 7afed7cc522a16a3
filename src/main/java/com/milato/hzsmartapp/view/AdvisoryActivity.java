/*
 * Shows one news article in a WebView. The article entity comes from the "advisoryItem" intent
 * extra, and a local HTML page is loaded. The page can fetch the article markup through the object
 * exposed to JavaScript as "android".
 */
package com.milato.hzsmartapp.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.entity.AdvisoryEntity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

/**
 * 资讯详情
 */

public class AdvisoryActivity extends BaseActivity {

    private NaviView nv_top = null;
    private WebView wv_html = null;
    private AdvisoryEntity entity = null;
    private WebViewClient mClient = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advisory_layout);
        // Read before initData runs; loadHtml dereferences it, so the extra must be present.
        entity = (AdvisoryEntity) getIntent().getSerializableExtra("advisoryItem");
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        setRootLayoutPadding();
        initView();
        initData();
    }

    private void initView(){
        nv_top = findViewById(R.id.nv_advisory_top);
        wv_html = findViewById(R.id.wv_advisory_html);
        WebSettings webSettings = wv_html.getSettings();
        // JavaScript must be on for the page to call the interface added in initData.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
    }

    @SuppressLint("JavascriptInterface")
    private void initData(){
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


        mClient = new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
        // Exposed under the name "android" before loadUrl, so it exists when the page's script
        // runs.
        wv_html.addJavascriptInterface(new AndroidInterface(),"android");
        wv_html.setWebViewClient(mClient);
        wv_html.loadUrl("file:///android_asset/html/advisory_detail.html");
    }

    class AndroidInterface {
        @JavascriptInterface
        public String loadHtml(){
            return "<div><div class='advisory_title'>"+TextUtils.htmlEncode(String.valueOf(entity.getArticleTitle()))+"&nbsp;&nbsp;&nbsp;&nbsp;"+TextUtils.htmlEncode(String.valueOf(entity.getArticleIntroduction()))+"</div><div>"+entity.getArticleContent()+"</div>";
        }
    }
}
