/*
 * Banner image loader that hands each path to Glide, showing the same default drawable while
 * loading and when loading fails.
 */
package com.milato.hzsmartapp.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obririx.hzboxbeta.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 类功能描述: 图片加载器
 */
public class DefaultImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).error(R.drawable.img_default_2).placeholder(R.drawable.img_default_2).into(imageView);
    }
}
