/*
 * Describes one user in a follow or follower list: id, nickname and avatar URL are read-only,
 * while the crosssFriend flag can be changed through its setter.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 关注/粉丝
 */
public class RelationEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String nickName;
    private String avatarUrl;
    /**
     * Defaults to false until setCrosssFriend is called.
     */
    private boolean crosssFriend;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isCrosssFriend() {
        return crosssFriend;
    }

    public void setCrosssFriend(boolean crosssFriend) {
        this.crosssFriend = crosssFriend;
    }
}
