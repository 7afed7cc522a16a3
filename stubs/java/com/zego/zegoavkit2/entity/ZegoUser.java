// Stand-in for the Zego AVKit2 SDK (served by no registry): the user who logs into a channel.
package com.zego.zegoavkit2.entity;

public class ZegoUser {
    private final String mUserId;
    private final String mUserName;

    public ZegoUser(String userId, String userName) {
        mUserId = userId;
        mUserName = userName;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }
}
