// Stand-in for the ILOP SDK's camera QR scanner (no registry serves it). The camera and its decoder are a device
// that is not rebuilt: the preview never reports a code, and a picture from the album finds none.
package com.aliyun.iot.aep.sdk.scan.manager;

import android.app.Fragment;
import android.view.SurfaceView;

import com.aliyun.iot.aep.sdk.scan.manager.camera.CameraManager;
import com.aliyun.iot.aep.sdk.scan.scansurface.AScanView;

public class MZXingManager {

    private final CameraManager mCameraManager;
    private OnDecodeOverListener mListener;

    public MZXingManager(Fragment fragment, SurfaceView previewSurface) {
        mCameraManager = new CameraManager(previewSurface);
    }

    public void setOnDecodeResultListener(OnDecodeOverListener listener) {
        mListener = listener;
    }

    public void setViewScanView(AScanView scanView) {
        scanView.setCameraManager(mCameraManager);
    }

    public void scanAreaVerticalPosition(float centerY) {
        mCameraManager.setCenterY(centerY);
    }

    public void wakeup() {
    }

    public void dormant() {
    }

    public void releaseSelf() {
    }

    public boolean isShowingPicFromAlbum() {
        return false;
    }

    public void restartPreviewDecode(int delay) {
    }

    public void decodefrompic(String imagePath) {
        if (mListener != null) {
            mListener.onDecodeFailFromPic();
        }
    }
}
