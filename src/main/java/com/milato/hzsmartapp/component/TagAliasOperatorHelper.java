package com.milato.hzsmartapp.component;

/**
 * 极光推送设置别名/标签的请求序号
 */
public class TagAliasOperatorHelper {

    /**
     * One shared, mutable request counter that starts at 1.
     */
    public static int sequence = 1;
}
