// Stand-in for the ILOP SDK's scan overlay base view (no registry serves it).
package com.aliyun.iot.aep.sdk.scan.scansurface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.aliyun.iot.aep.sdk.scan.manager.camera.CameraManager;

public abstract class AScanView extends View {

    public AScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setCameraManager(CameraManager cameraManager);
}
