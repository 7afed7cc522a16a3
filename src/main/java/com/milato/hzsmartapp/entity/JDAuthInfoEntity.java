/*
 * Holds authorization data as access_token, user_nick, avatar and feed_id strings; feed_id has the
 * only setter, so it alone can be replaced afterwards.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 京东授权信息
 */
public class JDAuthInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String access_token;
    private String user_nick;
    private String avatar;
    private String feed_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }
}
