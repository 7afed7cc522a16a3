/*
 * Holds a login's app type, auth code and new-user flag as strings; only the app type can be set
 * through this class.
 */
package com.obririx.entity;

public class LoginEntity {

    private String appType;
    private String authCode;
    private String isNewUser;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getIsNewUser() {
        return isNewUser;
    }

    public String getAuthCode() {
        return authCode;
    }
}
