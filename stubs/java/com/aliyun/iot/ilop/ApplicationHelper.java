// Stand-in for the ILOP app module's ApplicationHelper (a vendor module no registry serves): the SDK set-up that
// MyApplication runs. It readies the IoT credential store and registers the app's login adapter, the
// MyOALoginAdapter that LoginActivity reads back from LoginBusiness.
package com.aliyun.iot.ilop;

import android.app.Application;

import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.obririx.utils.MyOALoginAdapter;

public class ApplicationHelper {

    public void onCreate(Application application) {
        IoTCredentialManageImpl.getInstance(application);
        LoginBusiness.init(new MyOALoginAdapter(application));
    }
}
