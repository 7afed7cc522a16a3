/*
 * Embeds an MZXingManager bound to the layout's SurfaceView and ties it to the fragment's
 * lifecycle: created in onViewCreated, woken on resume, made dormant on pause, released on
 * destroy. A decode listener set before the manager exists is kept and attached when the manager
 * is built. openAlbum launches an image picker with request code 1, and the chosen image's path is
 * decoded by the same manager. While an album picture is shown, the back key restarts preview
 * decoding instead of leaving.
 */
package com.aliyun.iot.ilop.page.scan;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.iot.aep.sdk.scan.manager.MZXingManager;
import com.aliyun.iot.aep.sdk.scan.manager.OnDecodeOverListener;
import com.aliyun.iot.aep.sdk.scan.utils.AlbumPathUtils;

import org.jetbrains.annotations.Nullable;

public class ScanFragment extends Fragment {

    private ViewGroup rootView;
    /**
     * Kept so that a listener set before onViewCreated is still attached in initDecodeManager.
     */
    private OnDecodeOverListener decodeListener;

    private MZXingManager decodeManager;
    /**
     * Handed to the decoder only by setOverlayView, and only when the manager already exists.
     */
    private ScanFrameView overlayView;
    private SurfaceView previewSurface;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.scan_frgment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The surface is looked up first because the manager is constructed with it.
        bindPreviewSurface();
        initDecodeManager();
    }

    private void bindPreviewSurface() {
        previewSurface = (SurfaceView) rootView.findViewById(R.id.scan_preview_surfaceview);
    }

    private void initDecodeManager() {
        decodeManager = new MZXingManager(this, previewSurface);
        if (null != decodeListener) {
            decodeManager.setOnDecodeResultListener(decodeListener);
        }
    }

    public void setDecodeListener(OnDecodeOverListener decodeListener) {
        this.decodeListener = decodeListener;
        if (null != decodeManager) {
            decodeManager.setOnDecodeResultListener(decodeListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The focus and key listener are set again on every resume so the root view keeps
        // receiving the back key.
        setupBackKeyListener();
        decodeManager.wakeup();
    }

    private void setupBackKeyListener() {
        if (null != getView()) {
            // A view gets key events only while focused, and it must be focusable in touch mode to
            // take focus.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean onKeyConsumed = false;
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Returning true consumes back so the activity does not close; false
                        // leaves back to the activity's normal handling.
                        if (decodeManager.isShowingPicFromAlbum()) {
                            decodeManager.restartPreviewDecode(0);
                            onKeyConsumed = true;
                        }
                    }
                    return onKeyConsumed;
                }
            });
        }
    }


    @Override
    public void onPause() {
        decodeManager.dormant();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        decodeManager.releaseSelf();
        super.onDestroy();
    }

    public void openAlbum() {
        Intent intent;
        // Above API 19 the picker is ACTION_PICK on external MediaStore images; at 19 and below it
        // is ACTION_GET_CONTENT limited to openable images.
        if (Build.VERSION.SDK_INT > 19) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
        }
        // Request code 1 is what onActivityResult matches.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code, or a null path leads to no decode, so no
        // decode callback fires.
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            String imgPath = AlbumPathUtils.decodeImagePathFromIntent(getActivity(), data);
            if (null != imgPath) {
                decodeManager.decodefrompic(imgPath);
            }
        }
    }

    public void setScanAreaPosition(float cy) {
        if (null != decodeManager) {
            decodeManager.scanAreaVerticalPosition(cy);
        }
    }

    public void setOverlayView(ScanFrameView container) {
        this.overlayView = container;
        if (null != decodeManager) {
            decodeManager.setViewScanView(container);
        }
    }
}
