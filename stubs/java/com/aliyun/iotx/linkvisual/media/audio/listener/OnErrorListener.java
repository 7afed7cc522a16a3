// Stand-in for the LinkVisual intercom error listener (no registry serves it).
package com.aliyun.iotx.linkvisual.media.audio.listener;

import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomException;

public interface OnErrorListener {
    void onError(LiveIntercomException e);
}
