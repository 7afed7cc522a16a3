/*
 * Receives where a VideoFrameView drag ended, as a fraction of the view width from 0 to 1.
 */
package com.milato.hzsmartapp.support;

public interface VideoFrameViewListener {

    void onMoveFinish(float percent);
}
