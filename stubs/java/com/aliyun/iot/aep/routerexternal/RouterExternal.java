// Stand-in for the ILOP external router (no registry serves it): keeps the page URLs and codes the app registers,
// and navigate hands a URL (or a registered code) to the handler registered for it.
package com.aliyun.iot.aep.routerexternal;

import android.content.Context;

import com.aliyun.iot.aep.component.router.IUrlHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouterExternal {

    private static final RouterExternal sInstance = new RouterExternal();
    private final Map<String, String> mCodeUrls = new HashMap<>();
    private final Map<String, IUrlHandler> mUrlHandlers = new HashMap<>();

    public static RouterExternal getInstance() {
        return sInstance;
    }

    public void registerNativeCodeUrl(String code, String url) {
        mCodeUrls.put(code, url);
    }

    public void registerNativePages(List<String> urls, IUrlHandler handler) {
        for (String url : urls) {
            mUrlHandlers.put(url, handler);
        }
    }

    /**
     * The URL's query is left out when the handler is looked up and passed on with the URL. Returns false when no
     * handler is registered for it.
     */
    public boolean navigate(Context context, String url) {
        String target = mCodeUrls.containsKey(url) ? mCodeUrls.get(url) : url;
        IUrlHandler handler = target == null ? null : mUrlHandlers.get(target.split("\\?")[0]);
        if (handler == null) {
            return false;
        }
        handler.onUrlHandle(context, target, null, false, 0);
        return true;
    }
}
