/*
 * Two bitmap helpers: a blocking HTTP download that decodes the response into a Bitmap, and a
 * circular crop drawn through a PorterDuff mask.
 */
package com.synedex.ecarvideocall.call.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具
 */
public class BitMapUtils {

    /**
     * 下载网络图片，失败时返回 null（须在子线程调用）
     */
    public static Bitmap getHttpBitmap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Only the connect timeout is set; reads use the default.
            conn.setConnectTimeout(5000);
            InputStream is = conn.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, so a null result
            // can mean a failed request or bad data.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
            return bitmap;
        } catch (Exception e) {
            // Any exception, including an error status raised by getInputStream, ends in a null
            // return.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取图片中间的正方形裁成圆形
     */
    public static Bitmap createCircleImage(Bitmap source) {
        // Uses the shorter edge; for example, a 200x100 source gives a 100x100 target.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap target = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The opaque circle is drawn first, so SRC_IN keeps only the source pixels that fall
        // inside it.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The offsets center the source. For 200x100 they are (100-200)/2 = -50 and 0, which trims
        // 50 pixels from each side.
        canvas.drawBitmap(source, (size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f, paint);
        return target;
    }
}
