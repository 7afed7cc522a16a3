// Stand-in for the LinkVisual IPC demo's network kinds (a vendor sample no registry serves).
package com.aliyun.iot.demo.ipcview.utils;

public enum NetworkStateEnum {
    NONE, WIFI, MOBILE
}
