// Stand-in for the Link SDK's mobile channel state listener (no registry serves it).
package com.aliyun.alink.linksdk.channel.mobile.api;

public interface IMobileConnectListener {
    void onConnectStateChange(MobileConnectState state);
}
