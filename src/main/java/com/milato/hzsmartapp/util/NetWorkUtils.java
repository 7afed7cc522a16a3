package com.milato.hzsmartapp.util;

/**
 * 网络工具
 */
public class NetWorkUtils {

    /**
     * DhcpInfo 中的 int 地址(低字节在前)转为 a.b.c.d
     */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
