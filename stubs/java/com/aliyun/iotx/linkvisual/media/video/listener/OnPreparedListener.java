// Stand-in for the LinkVisual player prepared listener (no registry serves it).
package com.aliyun.iotx.linkvisual.media.video.listener;

public interface OnPreparedListener {
    void onPrepared();
}
