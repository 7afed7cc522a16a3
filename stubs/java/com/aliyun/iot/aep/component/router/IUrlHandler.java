// Stand-in for the ILOP router's URL handler interface (no registry serves it).
package com.aliyun.iot.aep.component.router;

import android.content.Context;
import android.os.Bundle;

public interface IUrlHandler {
    void onUrlHandle(Context context, String url, Bundle extras, boolean startActForResult, int requestCode);
}
