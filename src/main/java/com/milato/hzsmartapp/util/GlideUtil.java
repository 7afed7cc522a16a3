/*
 * Keeps two GlideRoundTransform objects, built with arguments 10 and 8, in a singleton so image
 * loaders share them. loadTransform applies the second one to a drawable resource.
 */
package com.milato.hzsmartapp.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.milato.hzsmartapp.support.GlideRoundTransform;

/**
 * Glide工具类
 */
public class GlideUtil {

    /**
     * 单例
     */
    private static GlideUtil instance = null;

    /**
     * 图片转换器
     */
    private GlideRoundTransform mTransform1 = null;
    private GlideRoundTransform mTransform2 = null;

    private GlideUtil(Context mContext) {
        this.mTransform1 = new GlideRoundTransform(mContext, 10);
        this.mTransform2 = new GlideRoundTransform(mContext, 8);
    }

    /**
     * Only the first caller's Context is used to build the transforms; later arguments are
     * ignored.
     */
    public static GlideUtil getInstance(Context mContext) {
        if (instance == null) {
            instance = new GlideUtil(mContext);
        }
        return instance;
    }

    public GlideRoundTransform getTransform1() {
        return mTransform1;
    }

    public GlideRoundTransform getTransform2() {
        return mTransform2;
    }

    /**
     * 类功能描述: 加载圆角图片
     */
    public RequestBuilder<Drawable> loadTransform(Context context, @DrawableRes int imgId) {
        RequestOptions mOp = new RequestOptions().centerCrop();
        // Returns an unstarted request; the caller still has to call into() or similar to load
        // anything.
        return Glide.with(context).load(imgId).apply(mOp.transform(mTransform2));
    }
}
