// Stand-in for libVLC's video output on a display surface: a view's surface is never valid on the JVM, so none is taken.
package com.obririx.hzboxbeta.shadows;

import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "org.videolan.libvlc.AWindow$SurfaceHelper")
public class ShadowAWindowSurfaceHelper {

    @Implementation
    protected void setSurface(Surface surface) {
    }
}
