// Stand-in for the OpenAccount SDK's session (no registry serves it).
package com.alibaba.sdk.android.openaccount.model;

public class OpenAccountSession {
    public String sid;
    public String openId;
}
