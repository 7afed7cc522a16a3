// Stand-in for the Zego AVKit2 SDK (served by no registry): engine start and stop notices.
package com.zego.zegoavkit2.callback;

public interface ZegoAVEngineCallback {
    void onAVEngineStart();

    void onAVEngineStop();
}
