/*
 * A Glide transformation that crops the centered square of a bitmap and draws it as a circle
 * through a bitmap shader. When borderColor is not 0, it adds a ring 1 dp wide. equals, hashCode
 * and the disk cache key all combine the ID with borderColor, so Glide caches results for
 * different colors separately.
 */
package com.obririx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形图片，borderColor 不为 0 时加一圈边框
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "com.obririx.utils.GlideCircleTransform";
    private final int borderColor;
    private final float borderWidth;

    public GlideCircleTransform(Context context, int borderColor) {
        this.borderColor = borderColor;
        // density is the px size of 1 dp, so the border is 1 dp wide, or 0 when there is no color.
        this.borderWidth = borderColor == 0 ? 0 : context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        // For 300x200 the square side is 200, with x = 50 and y = 0.
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        // The output is size by size and does not use outWidth or outHeight.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float radius = size / 2f;
        // The image circle shrinks by the border width. With size 200 and density 2, the image
        // radius is 98 and the stroke centered at 99 covers 98 to 100.
        canvas.drawCircle(radius, radius, radius - borderWidth, paint);
        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawCircle(radius, radius, radius - borderWidth / 2, borderPaint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The color is part of the key, so a different color is not served from the same disk
        // cache entry.
        messageDigest.update((ID + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
