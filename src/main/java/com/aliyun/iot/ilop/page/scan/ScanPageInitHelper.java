/*
 * Registers the scan page with the app router: the scan URL is bound to the code "page/scan" and
 * to PageUrlHandler. The handler turns a routed URL and its bundle into an Intent that opens
 * ScanActivity.
 */
package com.aliyun.iot.ilop.page.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.aliyun.iot.aep.component.router.BaseUrlHandler;
import com.aliyun.iot.aep.routerexternal.RouterExternal;

import java.util.ArrayList;
import java.util.List;

public class ScanPageInitHelper {

    public static void initPageScanRouterConfig(){
        // The list holds the single scan URL.
        List<String> urlList = new ArrayList<>(2);
        urlList.add("https://com.aliyun.iot.ilop/page/scan");
        RouterExternal.getInstance().registerNativeCodeUrl("page/scan", "https://com.aliyun.iot.ilop/page/scan");
        RouterExternal.getInstance().registerNativePages(urlList, new PageUrlHandler());
    }

    public static class PageUrlHandler extends BaseUrlHandler {

        @Override
        public void onUrlHandle(Context context, String url, Bundle bundle, boolean needBackButton, int requestCode) {
            // A URL that fails to parse is logged and nothing is started.
            Uri uri = null;
            try {
                uri = Uri.parse(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != uri) {
                Intent intent = new Intent(context, ScanActivity.class);
                intent.setData(Uri.parse(url));
                //把传入的 bundle 参数交给 ScanActivity
                if (bundle != null) {
                    // The bundle can carry KEY_ISNEED_RESULT and pluginNameList, which
                    // ScanActivity reads.
                    intent.putExtras(bundle);
                }

                // A result can come back only when a back button is wanted and the context is an
                // Activity; then requestCode is passed through.
                if (needBackButton && (context instanceof Activity)) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    if (!(context instanceof Activity)) {
                        // FLAG_ACTIVITY_NEW_TASK 在使用非Activity类型的context时是必须的
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // This path starts the page without asking for a result.
                    context.startActivity(intent);
                }
            }

        }
    }
}
