// Stand-in for the Zego AVKit2 SDK (served by no registry): media side info.
package com.zego.zegoavkit2.callback;

import java.nio.ByteBuffer;

public interface ZegoMediaSideCallback {
    void onRecvMediaSideInfo(ByteBuffer data, int dataLen);
}
