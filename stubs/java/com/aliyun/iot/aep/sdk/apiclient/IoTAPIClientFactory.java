// Stand-in for the Aliyun IoT API client factory (no registry serves it): hands out the one IoTAPIClientImpl.
package com.aliyun.iot.aep.sdk.apiclient;

public class IoTAPIClientFactory {
    public IoTAPIClient getClient() {
        return IoTAPIClientImpl.getInstance();
    }
}
