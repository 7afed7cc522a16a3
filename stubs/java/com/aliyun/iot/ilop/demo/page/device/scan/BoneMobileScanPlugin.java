// Stand-in for the ILOP demo's "boneMobile" scan plugin (a vendor sample no registry serves): a scanned code that
// is a page URL registered with RouterExternal opens that page.
package com.aliyun.iot.ilop.demo.page.device.scan;

import android.app.Activity;

import com.aliyun.iot.aep.component.scan.ScanManager;
import com.aliyun.iot.aep.routerexternal.RouterExternal;

public class BoneMobileScanPlugin implements ScanManager.IScanPlugin {

    @Override
    public boolean executePlugin(Activity activity, String result) {
        return RouterExternal.getInstance().navigate(activity, result);
    }
}
