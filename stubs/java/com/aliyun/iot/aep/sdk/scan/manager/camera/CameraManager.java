// Stand-in for the ILOP SDK's scan camera manager (no registry serves it; a camera is a device): only the framing
// rectangle, a square of 0.6 of the preview's shorter side, centred across and at the set height.
package com.aliyun.iot.aep.sdk.scan.manager.camera;

import android.graphics.Rect;
import android.view.View;

public class CameraManager {

    private final View mPreview;
    /** The frame centre as a fraction of the preview height. */
    private float mCenterY = 0.5f;

    public CameraManager(View preview) {
        mPreview = preview;
    }

    /**
     * null while the preview has no size.
     */
    public Rect getFramingRect() {
        int width = mPreview.getWidth();
        int height = mPreview.getHeight();
        if (width == 0 || height == 0) {
            return null;
        }
        int side = (int) (Math.min(width, height) * 0.6f);
        int top = (int) (height * mCenterY) - side / 2;
        return new Rect((width - side) / 2, top, (width + side) / 2, top + side);
    }

    public void setCenterY(float centerY) {
        mCenterY = centerY;
    }
}
