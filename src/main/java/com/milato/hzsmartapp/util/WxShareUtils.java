/*
 * Sends requests to WeChat through its open SDK: web page shares to a chat or to the timeline, and
 * launching the release build of a mini program. Both public share methods pass through one
 * private builder and differ only in the scene they pass. Every request goes through getApi, which
 * creates and registers a fresh API handle on each call instead of keeping one.
 */
package com.milato.hzsmartapp.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享和打开小程序
 */
public class WxShareUtils {

    /**
     * Used both to create the API handle and to register it, so both steps name the same app.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 小程序原始ID
     */
    private static final String WX_SMALL_APP_ID = "YOUR_WX_SMALL_APP_ID";

    /**
     * 分享网页给微信好友
     */
    public static void shareUrl(Context context, Bitmap bitmap, String url, String title, String describe) {
        shareUrl(context, bitmap, url, title, describe, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享网页到朋友圈
     */
    public static void shareUrlForEveryOne(Context context, Bitmap bitmap, String url, String title, String describe) {
        shareUrl(context, bitmap, url, title, describe, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void shareUrl(Context context, Bitmap bitmap, String url, String title, String describe, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = describe;
        if (bitmap != null) {
            // A non-null bitmap is scaled to 120 by 120 pixels with filtering for the thumbnail;
            // with null the message is sent without one.
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond clock makes each transaction tag differ from the previous one, unless
        // two requests start within the same millisecond.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        getApi(context).sendReq(req);
    }

    public static void openWXSmallApp(Context context) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The mini program is addressed by its own original id, which is separate from the app id
        // used for registration.
        req.userName = WX_SMALL_APP_ID;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        getApi(context).sendReq(req);
    }

    private static IWXAPI getApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        return api;
    }
}
