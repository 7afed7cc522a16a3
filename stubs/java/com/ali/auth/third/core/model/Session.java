// Stand-in for the Ali member SDK's session (no registry serves it).
package com.ali.auth.third.core.model;

public class Session {
    public String openId;
    public String nick;
    public String avatarUrl;
}
