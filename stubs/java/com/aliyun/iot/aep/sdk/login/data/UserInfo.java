// Stand-in for the ILOP SDK's signed-in user (no registry serves it).
package com.aliyun.iot.aep.sdk.login.data;

public class UserInfo {
    public String openId;
    /** The account session that IotCredentialManager exchanges for an IoT credential. */
    public String sessionId;
}
