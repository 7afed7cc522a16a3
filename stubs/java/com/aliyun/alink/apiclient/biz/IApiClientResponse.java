// Stand-in for the Link SDK's biz API response (no registry serves it).
package com.aliyun.alink.apiclient.biz;

public interface IApiClientResponse {
}
