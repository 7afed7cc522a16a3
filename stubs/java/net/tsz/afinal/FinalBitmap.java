// Stand-in for afinal (net.tsz.afinal), which was only ever shipped as a jar and no registry serves:
// the app shows its images with Glide, so clearing the image caches clears Glide's.
package net.tsz.afinal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

public class FinalBitmap {

    private final Context mContext;

    private FinalBitmap(Context context) {
        mContext = context.getApplicationContext();
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    /** Glide clears its memory cache on the main thread only. */
    public void clearMemoryCache() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.get(mContext).clearMemory();
            }
        });
    }

    /** Glide clears its disk cache off the main thread only. */
    public void clearDiskCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(mContext).clearDiskCache();
            }
        }).start();
    }
}
