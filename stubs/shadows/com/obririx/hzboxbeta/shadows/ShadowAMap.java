// Stand-in for the AMap 3D map's native renderer, which draws nothing on the JVM (markers and lines are still kept by
// the map): a screenshot is that empty map, a blank bitmap of the screen's size, handed over at once.
package com.obririx.hzboxbeta.shadows;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.amap.api.maps.AMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AMap.class)
public class ShadowAMap {

    @Implementation
    protected void getMapScreenShot(AMap.OnMapScreenShotListener listener) {
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        Bitmap shot = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        listener.onMapScreenShot(shot);
        listener.onMapScreenShot(shot, 1);
    }
}
