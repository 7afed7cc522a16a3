// Stand-in for the ILOP SDK's camera QR scanner (no registry serves it). The camera is a device that is not
// rebuilt: the preview never reports a code. A picture from the album is read by ZXing's core.
package com.aliyun.iot.aep.sdk.scan.manager;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;

import com.aliyun.iot.aep.sdk.scan.manager.camera.CameraManager;
import com.aliyun.iot.aep.sdk.scan.scansurface.AScanView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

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
        if (mListener == null) {
            return;
        }
        String code = decode(BitmapFactory.decodeFile(imagePath));
        if (code != null) {
            mListener.onDecodeSucessFormPic(code);
        } else {
            mListener.onDecodeFailFromPic();
        }
    }

    /**
     * The text of the code in the picture, null when the picture can't be read or holds none.
     */
    private static String decode(Bitmap picture) {
        if (picture == null) {
            return null;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
