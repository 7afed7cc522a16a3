/*
 * Serializable, read-only user record: string fields for id, contact, names, avatar and two card
 * picture URLs, plus an int subscribe. It has only getters, so values arrive by setting the
 * private fields directly, as Gson does when RechargePackageListModel.getXLUserInfo parses it
 * inside ResponeXLEntity.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 用户信息
 */
public class XLUserInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String phone;
    private String nickName;
    private String avatarUrl;
    private int subscribe;
    private String realName;
    private String cardPicturefUrl;
    private String cardPicturebUrl;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public String getRealName() {
        return realName;
    }

    public String getCardPicturefUrl() {
        return cardPicturefUrl;
    }

    public String getCardPicturebUrl() {
        return cardPicturebUrl;
    }
}
