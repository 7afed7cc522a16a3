// Stand-in for the Zego AVKit2 SDK (served by no registry): live events.
package com.zego.zegoavkit2.callback;

import java.util.HashMap;

public interface ZegoLiveEventCallback {
    void onLiveEvent(int event, HashMap<String, String> info);
}
