// Stand-in for the LinkVisual intercom error (no registry serves it).
package com.aliyun.iotx.linkvisual.media.audio;

public class LiveIntercomException extends Exception {

    public LiveIntercomException(String message) {
        super(message);
    }
}
