// Stand-in for libVLC's native libraries (libvlc, libvlcjni), which don't load on the JVM (LibVLC would exit the
// process): nothing is loaded, and the engine's native calls do nothing (robolectric.properties instruments the package).
package com.obririx.hzboxbeta.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.LibVLC;

@Implements(LibVLC.class)
public class ShadowLibVLC {

    @Implementation
    protected static void loadLibraries() {
    }
}
