// Stand-in for the Zego AVKit2 SDK (served by no registry): external rendering buffers.
package com.zego.zegoavkit2.callback;

import java.nio.ByteBuffer;

public interface ZegoExternalRenderCallback {
    int dequeueInputBuffer(int width, int height, int y_stride);

    ByteBuffer getInputBuffer(int index);

    void queueInputBuffer(int index, int channelIdx, int width, int height, int y_stride);
}
