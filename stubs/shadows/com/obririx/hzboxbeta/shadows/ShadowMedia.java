// Stand-in for libVLC's native media object: a media made from a file path keeps that path as its location.
package com.obririx.hzboxbeta.shadows;

import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;

import java.io.File;

@Implements(Media.class)
public class ShadowMedia {
    private String mMrl;

    @Implementation
    protected void nativeNewFromPath(LibVLC libVLC, String path) {
        mMrl = Uri.fromFile(new File(path)).toString();
    }

    @Implementation
    protected String nativeGetMrl() {
        return mMrl;
    }
}
