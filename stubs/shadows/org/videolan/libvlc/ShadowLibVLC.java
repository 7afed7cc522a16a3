// Stand-in for libVLC's native libraries (libvlcjni), which don't load on the JVM: LibVLC skips loading them.
package org.videolan.libvlc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LibVLC.class)
public class ShadowLibVLC {

    @Implementation
    protected static void loadLibraries() {
    }
}
