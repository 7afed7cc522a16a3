// Stand-in for libVLC's video output on a display surface: the JVM has none, so playback waits for no surface and
// a view's (absent) surface is not taken.
package com.obririx.hzboxbeta.shadows;

import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.AWindow;

@Implements(AWindow.class)
public class ShadowAWindow {

    @Implementation
    protected boolean areSurfacesWaiting() {
        return false;
    }

    @Implementation
    protected void setSurface(int id, Surface surface, SurfaceHolder surfaceHolder) {
    }
}
