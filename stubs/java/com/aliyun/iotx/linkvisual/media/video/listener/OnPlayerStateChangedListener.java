// Stand-in for the LinkVisual player state listener (no registry serves it); states as in LivePlayer.
package com.aliyun.iotx.linkvisual.media.video.listener;

public interface OnPlayerStateChangedListener {
    void onPlayerStateChange(int playerState);
}
