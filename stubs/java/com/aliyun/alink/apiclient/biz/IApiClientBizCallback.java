// Stand-in for the Link SDK's biz API callback (no registry serves it).
package com.aliyun.alink.apiclient.biz;

public interface IApiClientBizCallback {
    void onFail(Exception e);

    void onResponse(IApiClientResponse response);
}
