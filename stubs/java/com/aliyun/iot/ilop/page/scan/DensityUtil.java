// Stand-in for the ILOP scan page's DensityUtil (part of the vendor module, not in the first commit).
package com.aliyun.iot.ilop.page.scan;

import android.content.Context;

public class DensityUtil {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
