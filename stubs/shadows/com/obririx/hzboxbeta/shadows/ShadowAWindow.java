// Stand-in for libVLC's video output on a display surface: the JVM has none, so playback waits for no surface.
package com.obririx.hzboxbeta.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.AWindow;

@Implements(AWindow.class)
public class ShadowAWindow {

    @Implementation
    protected boolean areSurfacesWaiting() {
        return false;
    }
}
