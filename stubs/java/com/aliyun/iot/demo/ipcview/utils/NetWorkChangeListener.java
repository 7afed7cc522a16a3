// Stand-in for the LinkVisual IPC demo's network change listener (a vendor sample no registry serves).
package com.aliyun.iot.demo.ipcview.utils;

public interface NetWorkChangeListener {
    void stateChanged(NetworkStateEnum netWorkState);
}
