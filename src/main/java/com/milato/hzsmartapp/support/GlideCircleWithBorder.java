/*
 * Crops each bitmap to a circle with Glide's circleCrop and strokes a ring onto that same bitmap.
 * The stroke width is converted from dp once, in the constructor. equals, hashCode and
 * updateDiskCacheKey all derive from the pixel width and the colour, so Glide reuses cached
 * results only for transforms with the same ring.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.milato.hzsmartapp.util.UnitConverter;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to a circle and draws a ring of the given width (dp) and
 * colour around it, e.g. the white rim of the avatars.
 */
public class GlideCircleWithBorder extends BitmapTransformation {

    /**
     * Prefix that keeps this transform's cache keys apart from the keys of other transformations.
     */
    private static final String ID = "com.milato.hzsmartapp.support.GlideCircleWithBorder";

    private float borderWidth = 0;
    private int borderColor = 0;
    private Paint mBorderPaint = null;

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // Stored in pixels, so the same dp value on screens of different density gives different
        // cache keys.
        this.borderWidth = UnitConverter.dpToPx(context, borderWidth);
        this.borderColor = borderColor;
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(this.borderWidth);
        mBorderPaint.setColor(borderColor);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // The ring is drawn inside the circle's edge, so half the stroke is kept off the border.
        Canvas canvas = new Canvas(circle);
        float size = Math.min(circle.getWidth(), circle.getHeight());
        // Example: a 100 px circle with a 4 px stroke gets radius (100 - 4) / 2 = 48, so the
        // stroke spans 46 to 50 and ends exactly at the circle's edge.
        canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - borderWidth) / 2f, mBorderPaint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleWithBorder && ((GlideCircleWithBorder) o).borderWidth == borderWidth
                && ((GlideCircleWithBorder) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // The width is truncated to an int here, while equals still compares the full float.
        return ID.hashCode() + (int) borderWidth * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The float width and the int colour are concatenated as text, e.g. width 6.0 and white
        // (-1) append "6.0-1" to ID.
        messageDigest.update((ID + borderWidth + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
