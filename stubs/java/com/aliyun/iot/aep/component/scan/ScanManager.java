// Stand-in for the ILOP scan component's plugin manager (no registry serves it): keeps the plugins the app
// registers by name and offers scan results to them.
package com.aliyun.iot.aep.component.scan;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScanManager {

    public interface IScanPlugin {
        /** true when the plugin took the result. */
        boolean executePlugin(Activity activity, String result);
    }

    private static final ScanManager sInstance = new ScanManager();
    private final Map<String, IScanPlugin> mPlugins = new LinkedHashMap<>();

    public static ScanManager getInstance() {
        return sInstance;
    }

    public void registerPlugin(String name, IScanPlugin plugin) {
        mPlugins.put(name, plugin);
    }

    /**
     * Offers the result to the named plugins, or to every registered one when pluginBeans is null, until one
     * takes it.
     */
    public boolean executePlugin(Activity activity, String result, List<ScanPluginBean> pluginBeans) {
        List<String> names = new ArrayList<>(mPlugins.keySet());
        if (pluginBeans != null) {
            names.clear();
            for (ScanPluginBean bean : pluginBeans) {
                names.add(bean.pluginName);
            }
        }
        for (String name : names) {
            IScanPlugin plugin = mPlugins.get(name);
            if (plugin != null && plugin.executePlugin(activity, result)) {
                return true;
            }
        }
        return false;
    }
}
