// Stand-in for the Aliyun IoT API scheme enum (no registry serves it).
package com.aliyun.iot.aep.sdk.apiclient.emuns;

public enum Scheme {
    HTTP, HTTPS
}
