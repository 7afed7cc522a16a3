package com.milato.hzsmartapp.common;

import java.util.HashMap;

/**
 * 全局变量
 */
public class GlobalVal {

    /**
     * 分享链接带来的参数(productid, shareid)
     */
    public static HashMap<String, String> shareInfo = new HashMap<>();

    /**
     * 是否有滞留的分享界面
     */
    public static boolean isShowShare = false;
}
