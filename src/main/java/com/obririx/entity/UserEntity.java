/*
 * Carries a user's profile: ids, nickname, phone, password, avatar URL, attention, fan and post
 * counts, and the subscription flag. Only nickname, phone and password have setters, so those
 * three are the only fields that can change after the object is filled.
 */
package com.obririx.entity;

/**
 * 用户信息
 */
public class UserEntity {

    private String id;
    private String identityId;
    private String nickName;
    private String phone;
    private String password;
    private String avatarUrl;
    /**
     * These counts are primitives, so they read 0 when the source sets nothing.
     */
    private int attentionCount;
    private int fansCount;
    private int postCount;
    // 微信公众号关注状态，2 为已关注
    private int subscribe;

    public String getId() {
        return id;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public int getSubscribe() {
        return subscribe;
    }
}
