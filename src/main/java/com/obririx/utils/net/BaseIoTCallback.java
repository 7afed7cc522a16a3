/*
 * Base for IoT request callbacks that handles failure by logging the exception and closing the
 * loading dialog, leaving success handling to subclasses.
 */
package com.obririx.utils.net;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.LogUtil;

public abstract class BaseIoTCallback implements IoTCallback {
    @Override
    public void onFailure(IoTRequest ioTRequest, Exception e) {
        LogUtil.e("BaseIoTCallback e:" + e.getLocalizedMessage());
        LoadingUtil.hideLoadingDialog();
    }
}
