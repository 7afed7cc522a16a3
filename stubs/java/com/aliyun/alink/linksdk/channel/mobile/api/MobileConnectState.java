// Stand-in for the Link SDK's mobile channel states (no registry serves it).
package com.aliyun.alink.linksdk.channel.mobile.api;

public enum MobileConnectState {
    CONNECTING, CONNECTED, DISCONNECTED, CONNECTFAIL
}
