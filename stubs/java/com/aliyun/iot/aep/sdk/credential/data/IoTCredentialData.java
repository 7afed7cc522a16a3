// Stand-in for the ILOP SDK's IoT credential (no registry serves it): the account's identity and IoT token.
package com.aliyun.iot.aep.sdk.credential.data;

public class IoTCredentialData {
    public String identity;
    public String iotToken;
}
