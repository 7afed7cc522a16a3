/*
 * Banner image loader that logs each path, then loads it with Glide through GlideUtil's first
 * shared transform. It uses one default drawable as both the placeholder and the error image.
 */
package com.milato.hzsmartapp.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obririx.hzboxbeta.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 类功能描述: 图片加载器
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        LogUtil.E("GlideImageLoader", " " + path);
        Glide.with(context).load(path).error(R.drawable.img_default_2).placeholder(R.drawable.img_default_2).apply(RequestOptions.bitmapTransform(GlideUtil.getInstance(context).getTransform1())).into(imageView);
    }
}
