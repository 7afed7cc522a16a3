/*
 * Builds Glide request options and loads images from network URLs or local files into ImageViews,
 * as square (fitted or cropped) or circular pictures. Each family of overloads fills in defaults
 * and funnels into one RequestOptions-based method. The defaults are the shared loading and error
 * mipmaps, centre-crop scaling and border colour 0. The URL overloads end in the URL loader and
 * the file overloads end in the file loader. Options come from initNormalOptions, and the circle
 * variants add a combined transformation on top. Both loaders start a request only for an Activity
 * context that is not destroyed. The class keeps no state.
 */
package com.obririx.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.obririx.hzboxbeta.R;

import java.io.File;
import java.security.MessageDigest;

/**
 * Glide图片帮助类
 *
 */
public class GlideHelper {

    /**
     * 初始化普通Glide的request配置
     *
     * @param loadResId  加载中图片ID
     * @param errorResId 加载失败图片ID
     * @param isFitCenter 是否等比例缩放
     */
    private static RequestOptions initNormalOptions(
            int loadResId, int errorResId, boolean isFitCenter) {

        // The placeholder shows while loading and the error image shows on failure.
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk, so
        // a repeat load of the same image can be served from disk.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(loadResId)
                .error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // When true, the whole image is scaled to fit inside the view, keeping its aspect ratio.
        // When false, the image fills the view and whatever overflows is cropped.
        if (isFitCenter) {
            requestOptions = requestOptions.fitCenter();
        } else {
            requestOptions = requestOptions.centerCrop();
        }

        return requestOptions;
    }

    /**
     * 截取视频指定时间点的帧作为预览图的配置
     *
     * @param context 上下文
     * @param frameTimeMicros 帧时间(微秒)
     */
    public static RequestOptions loadVideoScreenshotRequestOptions(final Context context, long frameTimeMicros){

        // frameOf sets the time, in microseconds, of the video frame to decode. For example,
        // 2000000 picks the frame at two seconds.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // OPTION_CLOSEST asks the media retriever for the frame nearest that time rather than the
        // nearest sync frame. That is slower but lands closer to the requested moment.
        return requestOptions.set(VideoBitmapDecoder.FRAME_OPTION,
                MediaMetadataRetriever.OPTION_CLOSEST)
                .placeholder(R.mipmap.hz_ic_img_loading)
                .error(R.mipmap.hz_ic_img_load_error)
                .transform(new BitmapTransformation() {
                    @Override
                    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

                        // Hands the decoded frame back unchanged, so this transformation makes no
                        // pixel change of its own. Its effect is on the cache key below.
                        return toTransform;
                    }

                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest) {
                        try {
                            // The bytes fed here become part of the disk cache key for results
                            // produced with this transformation. They are built from the package
                            // name plus fixed text, so the key stays the same across calls.
                            messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                        }catch (Exception e){
                            // If encoding fails, the key simply lacks these bytes and the load
                            // still proceeds.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载网络图片
     *
     * @param context 上下文
     * @param imgUrl  图片链接
     * @param requestOptions  图片加载配置
     * @param imageView 图片控件
     */
    public static void loadUrlImg(final Context context, final String imgUrl,
                                  RequestOptions requestOptions, final ImageView imageView) {

        // A null context, a non-Activity context such as the application, or a destroyed Activity
        // makes the call return silently and leaves the ImageView as it was.
        if (context != null
                && context instanceof Activity
                && !((Activity) context).isDestroyed()) {

            // The request is started with the application context, so Glide ties it to the
            // application lifecycle rather than pausing or clearing it with the Activity.
            Glide.with(context.getApplicationContext())
                    .load(imgUrl)
                    .apply(requestOptions)
                    .dontAnimate()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                                    Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // Logs the exception message, or null when Glide supplied no
                            // exception.
                            LogUtil.e("Glide load failed:" + (e != null ? e.getLocalizedMessage() : null));
                            // Returning false lets Glide carry on with its own failure handling,
                            // which shows the error image in the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable,
                                                       Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            LogUtil.e("Glide ready:" + imgUrl);
                            // Returning false lets Glide still deliver the drawable to the target
                            // below; returning true would stop it from reaching setResource.
                            return false;
                        }
                    })
                    .into(new ImageViewTarget<Drawable>(imageView) {
                        @Override
                        protected void setResource(@Nullable Drawable drawable) {
                            // Places the delivered drawable, which may be null, directly on the
                            // view.
                            imageView.setImageDrawable(drawable);
                        }
                    });
        }
    }

    /**
     * 加载网络图片
     *
     * @param context 上下文
     * @param imgUrl  图片链接
     * @param loadResId  加载中图片ID
     * @param errorResId 加载失败图片ID
     * @param isFitCenter 是否等比例缩放
     * @param imageView 图片控件
     */
    public static void loadUrlImg(final Context context, String imgUrl, int loadResId, int errorResId,
                                  boolean isFitCenter, final ImageView imageView) {

        // Builds fresh options for each call from the given resource ids and scaling flag, then
        // defers to the options-based loader.
        RequestOptions requestOptions = initNormalOptions(loadResId, errorResId, isFitCenter);
        loadUrlImg(context, imgUrl, requestOptions, imageView);
    }

    /**
     * Uses the shared loading and error mipmaps with the caller's scaling choice.
     */
    public static void loadUrlImg(final Context context, final String imgUrl,
                                  boolean isFitCenter, final ImageView imageView) {
        loadUrlImg(context, imgUrl, R.mipmap.hz_ic_img_loading, R.mipmap.hz_ic_img_load_error,
                isFitCenter, imageView);
    }


    /**
     * The most defaulted form: shared mipmaps and centre-crop scaling, since isFitCenter is false.
     */
    public static void loadUrlImg(final Context context, final String imgUrl, final ImageView imageView) {
        loadUrlImg(context, imgUrl, R.mipmap.hz_ic_img_loading, R.mipmap.hz_ic_img_load_error,
                false, imageView);
    }

    /**
     * 加载网络图片（圆形，带加载状态）
     *
     * @param context 上下文
     * @param imgUrl  图片链接
     * @param loadResId  加载中图片ID
     * @param errorResId 加载失败图片ID
     * @param isFitCenter 是否等比例缩放
     * @param borderColor 边框颜色
     * @param imageView 图片控件
     */
    public static void loadCircleImg(final Context context, final String imgUrl,
                                     int loadResId, int errorResId, int borderColor,
                                     boolean isFitCenter, final ImageView imageView) {

        RequestOptions requestOptions = initNormalOptions(loadResId, errorResId, isFitCenter);
        // The scaling step comes first inside the MultiTransformation, which applies its parts in
        // sequence. The bitmap is therefore fitted or cropped before GlideCircleTransform runs
        // with the given context and border colour.
        requestOptions = requestOptions.transform(new MultiTransformation<Bitmap>(
                isFitCenter ? new FitCenter() : new CenterCrop(),
                new GlideCircleTransform(context, borderColor)));
        loadUrlImg(context, imgUrl, requestOptions, imageView);
    }

    /**
     * Defaults the loading and error images, while the caller chooses the border colour and
     * scaling.
     */
    public static void loadCircleImg(final Context context, final String imgUrl,
                                     int borderColor, boolean isFitCenter, final ImageView imageView) {
        loadCircleImg(context, imgUrl, R.mipmap.hz_ic_img_loading, R.mipmap.hz_ic_img_load_error,
                borderColor, isFitCenter, imageView);
    }

    public static void loadCircleImg(final Context context, final String imgUrl,
                                     int borderColor, final ImageView imageView) {
        loadCircleImg(context, imgUrl, R.mipmap.hz_ic_img_loading, R.mipmap.hz_ic_img_load_error,
                borderColor, false, imageView);
    }

    /**
     * Passes border colour 0 and centre-crop alongside the shared mipmaps.
     */
    public static void loadCircleImg(final Context context, final String imgUrl, final ImageView imageView) {
        loadCircleImg(context, imgUrl, R.mipmap.hz_ic_img_loading, R.mipmap.hz_ic_img_load_error,
                0, false, imageView);
    }


    /**
     * Uses the caller's loading and error images with border colour 0 and centre-crop.
     */
    public static void loadCircleImg(final Context context, String imgUrl, int loadRid, int errorRid, ImageView imageView) {
        loadCircleImg(context, imgUrl, loadRid, errorRid, 0, false, imageView);
    }

    /**
     * Loads a local file under the same Activity check as the URL loader, but without a listener
     * or custom target.
     */
    public static void loadFile(final Context context, File file,
                                  RequestOptions requestOptions, final ImageView imageView) {

        if (context != null
                && context instanceof Activity
                && !((Activity) context).isDestroyed()) {

            // Here Glide.with receives the Activity itself, so Glide binds this request to that
            // Activity's lifecycle, unlike the URL loader.
            Glide.with(context)
                    .load(file)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }


    /**
     * 加载本地文件图片
     *
     * @param context 上下文
     * @param file  文件
     * @param loadResId  加载中图片ID
     * @param errorResId 加载失败图片ID
     * @param isFitCenter 是否等比例缩放
     * @param imageView 图片控件
     */
    public static void loadFile(final Context context, File file, int loadResId, int errorResId,
                                  boolean isFitCenter, final ImageView imageView) {

        // File counterpart of the resource-id URL overload: the options are built here and passed
        // on.
        RequestOptions requestOptions = initNormalOptions(loadResId, errorResId, isFitCenter);
        loadFile(context, file, requestOptions, imageView);
    }

    public static void loadFile(final Context context, File file,
                                  boolean isFitCenter, final ImageView imageView) {
        // Shared mipmaps with the caller's scaling choice.
        loadFile(context, file, R.mipmap.hz_ic_img_loading, R.mipmap.hz_ic_img_load_error,
                isFitCenter, imageView);
    }

    /**
     * Shared mipmaps and centre-crop.
     */
    public static void loadFile(final Context context, File file, final ImageView imageView) {
        loadFile(context, file, R.mipmap.hz_ic_img_loading, R.mipmap.hz_ic_img_load_error,
                false, imageView);
    }

    /**
     * 加载本地文件图片（圆形，带加载状态）
     *
     * @param context 上下文
     * @param file  文件
     * @param loadResId  加载中图片ID
     * @param errorResId 加载失败图片ID
     * @param isFitCenter 是否等比例缩放
     * @param borderColor 边框颜色
     * @param imageView 图片控件
     */
    public static void loadCircleFile(Context context, File file,
                                     int loadResId, int errorResId, int borderColor,
                                     boolean isFitCenter, ImageView imageView) {

        RequestOptions requestOptions =
                initNormalOptions(loadResId, errorResId, isFitCenter);
        // The same scale-then-circle chain as loadCircleImg, applied to a file source.
        requestOptions = requestOptions
                .transform(new MultiTransformation<Bitmap>(
                        isFitCenter ? new FitCenter() : new CenterCrop(),
                        new GlideCircleTransform(context, borderColor)));
        loadFile(context, file, requestOptions, imageView);
    }

    public static void loadCircleFile(Context context, File file,
                                  int borderColor, boolean isFitCenter, ImageView imageView) {
        loadCircleFile(context, file, R.mipmap.hz_ic_img_loading, R.mipmap.hz_ic_img_load_error,
                borderColor, isFitCenter, imageView);
    }

    public static void loadCircleFile(Context context, File file,
                                  int borderColor, ImageView imageView) {
        loadCircleFile(context, file, R.mipmap.hz_ic_img_loading, R.mipmap.hz_ic_img_load_error,
                borderColor, false, imageView);
    }

    /**
     * Border colour 0, centre-crop and the shared mipmaps.
     */
    public static void loadCircleFile(Context context, File file, final ImageView imageView) {
        loadCircleFile(context, file, R.mipmap.hz_ic_img_loading, R.mipmap.hz_ic_img_load_error,
                0, false, imageView);
    }
}
