/*
 * Sets up process-wide services when the Android application starts. attachBaseContext installs
 * MultiDex first. onCreate then stores the static instance, gives WebView a per-process data
 * directory on Android 9 and later, and starts the push manager. In the main process only, it goes
 * on to initialise the member, trade, IoT environment, page router, scan, IPC view, crash report,
 * WeChat, database, JPush and JD SDKs in a fixed order. The router step registers each configured
 * native page with a NativeUrlHandler, which turns a routed URL into an Intent and chooses how to
 * start it from the kind of Context it receives.
 */
package com.obririx;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.core.callback.InitResultCallback;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.aliyun.alink.linksdk.tools.ThreadTools;
import com.aliyun.alink.sdk.bone.plugins.config.BoneConfig;
import com.aliyun.iot.aep.component.router.IUrlHandler;
import com.aliyun.iot.aep.component.scan.ScanManager;
import com.aliyun.iot.aep.routerexternal.RouterExternal;
import com.aliyun.iot.aep.sdk.EnvConfigure;
import com.aliyun.iot.aep.sdk.PushManager;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.framework.bundle.BundleManager;
import com.aliyun.iot.aep.sdk.framework.bundle.IBundleRegister;
import com.aliyun.iot.aep.sdk.framework.bundle.PageConfigure;
import com.aliyun.iot.aep.sdk.log.ALog;
import com.aliyun.iot.demo.ipcview.IPCViewHelper;
import com.aliyun.iot.ilop.ApplicationHelper;
import com.aliyun.iot.ilop.demo.page.device.scan.BoneMobileScanPlugin;
import com.aliyun.iot.ilop.page.scan.ScanPageInitHelper;
import com.obririx.utils.LogUtil;
import com.milato.hzsmartapp.util.DBUtil;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class MyApplication extends AApplication {
    /**
     * Created by regToWeChat, which runs only in the main process, so getIWXAPI returns null in
     * any other process.
     */
    private IWXAPI api;
    /**
     * Set at the top of onCreate; until then getInstance and getAppResources return null,
     * including while attachBaseContext runs.
     */
    private static MyApplication instance;
    public static MyApplication getInstance(){
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK call so that code reached from those calls can already use
        // getInstance.
        instance = this;

        // 9.0本地存储适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            Log.e("appmain","pk="+getPackageName()+"  pn="+processName);
            // From Android 9, WebView refuses to share one data directory between processes of the
            // same app, so every process whose name differs from the package name gets its own
            // directory suffixed with its process name.
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Runs in every process, because it comes before the main-process check below.
        PushManager.getInstance().init(this);// 移动推送

        String packageName = getPackageName();
        // Everything inside this block runs only when the process name found for the current pid
        // equals the package name, so secondary processes skip all of these SDKs.
        if (packageName.equals(ThreadTools.getProcessName(this, android.os.Process.myPid()))) {
            /**
             * 注册会员sdk 初始化
             */
            MemberSDK.init(this, new InitResultCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtil.e("onFailure:" + code + "," + msg);
                }

                @Override
                public void onSuccess() {
                    LogUtil.e("onSuccess:");
                }
            });

            // Both callbacks are empty, so the outcome of this asynchronous init is not observed
            // here.
            AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
                @Override
                public void onFailure(int code, String msg) {
                }
                @Override
                public void onSuccess() {
                }
            });



            // 初始化环境
            // 设置环境，线上或者日常
            String env = "RELEASE";
            // With buildCountry fixed to CHINA, each of the three if/else blocks below takes its
            // first branch: the default host becomes api.link.aliyun.com, the open-account host
            // null, and MQTT auto host false. The overseas values apply only if this string
            // changes.
            String buildCountry = "CHINA";

            EnvConfigure.putEnvArg("KEY_API_CLIENT_API_ENV", env);
            //设置不同的url，特殊的url不可随意更改，切勿更改
            if ("CHINA".equalsIgnoreCase(buildCountry)) {//国内默认host
                EnvConfigure.putEnvArg("KEY_API_CLIENT_DEFAULT_HOST", "api.link.aliyun.com");
            } else {//海外不同地区不同的host
                EnvConfigure.putEnvArg("KEY_API_CLIENT_DEFAULT_HOST", "api-iot.ap-southeast-1.aliyuncs.com");
            }
            if ("CHINA".equalsIgnoreCase(buildCountry)) {//国内默认host
                EnvConfigure.putEnvArg("ENV_KEY_OPEN_ACCOUNT_HOST", null);
            } else {//海外不同地区不同的host
                EnvConfigure.putEnvArg("ENV_KEY_OPEN_ACCOUNT_HOST", "sgp-sdk.openaccount.aliyun.com");
            }
            EnvConfigure.putEnvArg("ENV_KEY_MQTT_HOST", null);
            //开启android SDK的特有功能，自动寻找到最近地区的host
            if ("CHINA".equalsIgnoreCase(buildCountry)) {//国内默认host
                EnvConfigure.putEnvArg("ENV_KEY_MQTT_AUTO_HOST", "false");
            } else {//海外不同地区不同的host
                EnvConfigure.putEnvArg("ENV_KEY_MQTT_AUTO_HOST", "true");
            }
            //是否持有mqtt root crt 证书,true表示持有
            EnvConfigure.putEnvArg("ENV_KEY_MQTT_CHECK_ROOT_CRT", "true");

            //rn的环境设置，release 为正式环境，test为测试环境
            EnvConfigure.putEnvArg("KEY_RN_CONTAINER_PLUGIN_ENV", "test");
            EnvConfigure.putEnvArg("language", "zh-CN");

            //app相关的一些key-value，按照项目实际需求填写
            HashSet<String> spKeySet = new HashSet<>();

            // Called after every putEnvArg above, with an empty key set, and before
            // ApplicationHelper and the bundle, scan and IPC helpers are set up.
            EnvConfigure.init(this, spKeySet);
            //sdk初始化
            ApplicationHelper mAppHelper = new ApplicationHelper();
            mAppHelper.onCreate(this);

            //注册native Intent
            BundleManager.init(this, new IBundleRegister() {
                @Override
                public void registerPage(Application application, PageConfigure pageConfigure) {
                    // Returns without registering anything when the configuration or its
                    // navigation list is null.
                    if (pageConfigure != null && pageConfigure.navigationConfigures != null) {
                        // One list collects every accepted URL. Each registerNativePages call gets
                        // a list holding only its own entry's URL, with that entry's handler.
                        final ArrayList<String> nativePagesUrl = new ArrayList<>();
                        final ArrayList<PageConfigure.NavigationConfigure> nativePageConfigures = new ArrayList<>();
                        for (PageConfigure.NavigationConfigure configure : pageConfigure.navigationConfigures) {
                            //传原生页面
                            if (configure.navigationCode != null && !configure.navigationCode.isEmpty()
                                    && configure.navigationIntentUrl != null && !configure.navigationIntentUrl.isEmpty()) {
                                // Only entries with a non-empty navigationCode and a non-empty
                                // navigationIntentUrl reach here. Action and category are copied
                                // as they are and may be null, and this copy is what the handler
                                // keeps.
                                PageConfigure.NavigationConfigure pageConfigureTemp = new PageConfigure.NavigationConfigure();
                                pageConfigureTemp.navigationCode = configure.navigationCode;
                                pageConfigureTemp.navigationIntentUrl = configure.navigationIntentUrl;
                                pageConfigureTemp.navigationIntentAction = configure.navigationIntentAction;
                                pageConfigureTemp.navigationIntentCategory = configure.navigationIntentCategory;
                                nativePageConfigures.add(pageConfigureTemp);

                                nativePagesUrl.add(pageConfigureTemp.navigationIntentUrl);
                                ALog.d("BundleManager", "register-native-page: " + configure.navigationCode + ", " + configure.navigationIntentUrl);
                                // Maps the navigation code to its URL; the registerNativePages
                                // call below binds that URL to a handler.
                                RouterExternal.getInstance().registerNativeCodeUrl(pageConfigureTemp.navigationCode, pageConfigureTemp.navigationIntentUrl);
                                //这里对每个面都设置一个统一的处理方式，如果某些页面需要特殊页面跳转和处理，请单独处理
                                ArrayList<String> pageUrl = new ArrayList<>();
                                pageUrl.add(pageConfigureTemp.navigationIntentUrl);
                                // Each URL gets its own NativeUrlHandler holding its own copy, so
                                // pages with different actions or categories build different
                                // Intents.
                                RouterExternal.getInstance().registerNativePages(pageUrl, new NativeUrlHandler(pageConfigureTemp));
                            }
                        }
                    }
                }
            });

            // The plugin is registered under boneMobile before the scan page router config is
            // initialised.
            ScanManager.getInstance().registerPlugin("boneMobile", new BoneMobileScanPlugin());
            ScanPageInitHelper.initPageScanRouterConfig();

            IPCViewHelper.getInstance().init(this,"2.0.0");

            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT>=24) {
                builder.detectFileUriExposure();
            }

            CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", true);
            regToWeChat();

            DBUtil.getInstance().init(this);

            //设置开启日志,发布时请关闭日志
            JPushInterface.setDebugMode(true);
            // 初始化 JPush
            JPushInterface.init(this);


            // Server and debug flags are set before init so they are already in place when the JD
            // SDK starts.
            JDSmartSDK.getInstance().setServer(0);
            JDSmartSDK.getInstance().setDebug(false);//测试开发环境的话开启
            JDSmartSDK.getInstance().init(this,"JD_SMART_APP_KEY");
        }

    }

    // 获取当前进程的processName
    public String getProcessName(Context context){
        // A null context gives null rather than an exception.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Walks the running processes and returns the name of the one whose pid matches this
        // process. If none matches, the result is null, and the WebView check in onCreate then
        // treats the process as not the main one.
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = manager.getRunningAppProcesses().iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
            if (processInfo.pid == android.os.Process.myPid()) return processInfo.processName;
        }
        return null;
    }

    /**
     * Registers the app id once now, and again each time the refresh broadcast arrives, through a
     * receiver registered on the application; both paths use the same api object.
     */
    private void regToWeChat(){
        //微信API
        api = WXAPIFactory.createWXAPI(this,"WECHAT_APP_ID", true);
        api.registerApp("WECHAT_APP_ID");
        //将该app注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public IWXAPI getIWXAPI(){
        return api;
    }


    /**
     * Sends the language to the IoT API client and to BoneConfig, then calls bindUser on the push
     * manager.
     */
    private void switchLanguage(String language) {
        //设置网络请求的国际化
        IoTAPIClientImpl.getInstance().setLanguage(language);
        BoneConfig.set("language", language);
        PushManager.getInstance().bindUser();
    }


    public static Resources getAppResources() {
        MyApplication application = instance;
        // Returns null when called before onCreate has set instance.
        return application == null ? null : application.getResources();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so installing MultiDex here makes classes from
        // secondary dex files loadable for all the SDK setup in onCreate.
        super.attachBaseContext(base);
        //方法数过多
        MultiDex.install(this);
    }



    // 路由跳转
    private final static class NativeUrlHandler implements IUrlHandler {

        private final String TAG = "ApplicationHelper$NativeUrlHandler";
        /**
         * The copy made in registerPage; it supplies the action and category for every Intent this
         * handler builds.
         */
        private final PageConfigure.NavigationConfigure navigationConfigure;

        NativeUrlHandler(PageConfigure.NavigationConfigure configure) {
            navigationConfigure = configure;
        }

        @Override
        public void onUrlHandle(Context context, final String url, Bundle extras, boolean startActForResult, int requestCode) {
            ALog.d(TAG, "onUrlHandle: url: " + url);

            // A null context, or a null or empty URL, is ignored without starting anything.
            if (context != null && url != null && !url.isEmpty()) {
                Intent intent = new Intent();
                // The Intent's data comes from the url argument, while the log below prints the
                // stored navigationIntentUrl instead.
                intent.setData(Uri.parse(url));
                if (navigationConfigure.navigationIntentAction != null) {
                    intent.setAction(navigationConfigure.navigationIntentAction);
                }
                if (navigationConfigure.navigationIntentCategory != null) {
                    intent.addCategory(navigationConfigure.navigationIntentCategory);
                }
                //8.0及以上限定在本应用内解析隐式意图
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setPackage(context.getPackageName());
                }
                ALog.d(TAG, "startActivity(): url: " + navigationConfigure.navigationIntentUrl +", startActForResult: " + startActForResult + ", reqCode: " + requestCode);
                startActivity(context, intent, extras, startActForResult, requestCode);
            }
        }

        /**
         * Extras are merged into the Intent first. With startActForResult true, only an Activity
         * context starts anything, through startActivityForResult. Otherwise an Application
         * context adds FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity from
         * outside an activity, and an Activity or Service context starts directly. Any other
         * context starts nothing, and so does an Application context with startActForResult true,
         * which returns without starting an activity.
         */
        private void startActivity(Context context, Intent intent, Bundle extras, boolean startActForResult, int requestCode) {
            if (context == null || intent == null) {
                return;
            }
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (startActForResult) {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (context instanceof Activity ||
                    context instanceof Service) {
                context.startActivity(intent);
            }
        }
    }
}
