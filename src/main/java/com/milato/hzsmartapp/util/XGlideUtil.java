/*
 * A lazily created singleton wrapping Glide request chains for ImageViews: center-cropped loads,
 * circle crops, rounded loads through GlideRoundTransform, uncached loads, and bitmap loads into a
 * caller's target. Every load method does nothing when the context is null, and each request is
 * tied to that context's Glide request manager. The four rounded transforms are held in fields
 * filled by initTransform, and their getters return null until it has run. pause and resume stop
 * and restart the requests of one context's manager.
 */
package com.milato.hzsmartapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.milato.hzsmartapp.support.GlideRoundTransform;

import java.io.File;

public class XGlideUtil
{
    private static XGlideUtil instance =null;
    /**
     * Filled only by initTransform and shared by every caller that reads them through the getters.
     */
    private GlideRoundTransform mTransform1 =null;
    private GlideRoundTransform mTransform2 =null;
    private GlideRoundTransform mTransform3 =null;
    private GlideRoundTransform mTransform4 =null;

    private XGlideUtil()
    {
    }

    public static XGlideUtil getInstance()
    {
        if(instance == null){
            instance =new XGlideUtil();
        }
        return instance;
    }

    public void loadImage(Context context, ImageView imageView, String url, int id,int id2)
    {
        if(context !=null){
            // Shows resource id while loading and id2 if the load fails. DiskCacheStrategy.ALL
            // keeps both the source and the cropped result on disk.
            Glide
                    .with(context)
                    .load(url)
                    .placeholder(id)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(id2)
                    .into(imageView);
        }
    }

    public void loadImage(Context context, ImageView imageView, String url, int id)
    {
        if(context !=null){
            // No error drawable is set, so Glide keeps showing the placeholder id after a failed
            // load.
            Glide
                    .with(context)
                    .load(url)
                    .placeholder(id)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    public void loadImage(Context context, ImageView imageView, String url)
    {
        if(context !=null){
            Glide
                    .with(context)
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    public void loadImageWithCircle(Context context, ImageView imageView, String url, int id)
    {
        if(context !=null){
            Glide
                    .with(context)
                    .load(url)
                    .circleCrop()
                    .placeholder(id)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail()
                    .into(imageView);
        }
    }

    public void loadImageWithCircle(Context context, ImageView imageView, String url, int id,int width,int height)
    {
        if(context !=null){
            // override sets the decoded size to width by height before the circle crop, instead of
            // using the view's measured size.
            Glide
                    .with(context)
                    .load(url)
                    .override(width, height)
                    .circleCrop()
                    .placeholder(id)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail()
                    .into(imageView);
        }
    }

    public void loadImageWithCircleBorder(Context context, ImageView imageView, String url, int id, Transformation<Bitmap> transformations)
    {
        if(context !=null){
            // The caller's transformation, for example a border, is added to the chain after
            // circleCrop.
            Glide
                    .with(context)
                    .load(url)
                    .circleCrop()
                    .placeholder(id)
                    .transform(transformations)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail()
                    .into(imageView);
        }
    }

    public void loadFixImageWithCircleNoCache(Context context, ImageView imageView,  int id)
    {
        if(context !=null){
            // Loads a drawable resource as a circle. It skips the memory cache but keeps Glide's
            // default disk strategy.
            Glide
                    .with(context)
                    .load(id)
                    .circleCrop()
                    .skipMemoryCache(true)
                    .thumbnail()
                    .into(imageView);
        }
    }

    public void loadImageWithNoCache(Context context, ImageView imageView, File file)
    {
        if(context !=null){
            // Skips both the memory and disk caches, so a file rewritten at the same path is
            // decoded again on every call.
            Glide
                    .with(context)
                    .load(file)
                    .circleCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }



    public Target<Bitmap> loadImageWithSave(Context context, String path, CustomTarget<Bitmap> target)
    {
        // Loads the path as a Bitmap into the caller's target and returns that target, or null
        // when the context or target is null. Pass the result to clearTarget to cancel the load
        // and release the bitmap.
        Target<Bitmap> sp =null;
        if(context !=null && target !=null){
            sp =Glide
                    .with(context)
                    .asBitmap()
                    .load(path)
                    .into(target);
        }

        return sp;
    }

    public  void clearTarget(Context context,Target<Bitmap> target){
        if(context !=null && target !=null) {
            Glide.with(context).clear(target);
        }
    }

    public void loadImageWithNoCache(Context context, ImageView imageView, int id)
    {
        if(context !=null){
            // Loads a resource as a circle with both caches off, so it is decoded afresh each
            // time.
            Glide
                    .with(context)
                    .load(id)
                    .circleCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    public void loadImage(Context context, ImageView imageView, String url, int id,GlideRoundTransform transform)
    {
        if(context !=null){
            if(transform !=null){
                // The resource id is loaded through the same transform as a thumbnail, so what
                // shows while the URL loads is rounded like the final image. A plain placeholder()
                // would not be transformed.
                RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(id).apply(new RequestOptions().centerCrop().transform(transform));

                Glide
                        .with(context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(transform))
                        .thumbnail(thumbnailRequest)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }else{
                // Without a transform, the URL loads with a plain placeholder and no crop.
                Glide
                        .with(context)
                        .load(url)
                        .placeholder(id)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        }
    }

    public void loadImageWithNoCache(Context context, ImageView imageView, int id,GlideRoundTransform transform)
    {
        if(context !=null){
            // Both branches keep the memory cache and cache on disk with ALL. They differ only in
            // whether the transform is applied.
            if(transform !=null){
                Glide
                        .with(context)
                        .load(id)
                        .apply(RequestOptions.bitmapTransform(transform))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }else{
                Glide
                        .with(context)
                        .load(id)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        }
    }

    public void initTransform(Context mContext){
        // Must run before the getters return anything. Builds four transforms from this context
        // with the values 10, 8, 15 and 6, for getTransform1 to getTransform4 in that order,
        // replacing any earlier set.
        mTransform1 =new GlideRoundTransform(mContext,10);
        mTransform2 =new GlideRoundTransform(mContext,8);
        mTransform3 =new GlideRoundTransform(mContext,15);
        mTransform4 =new GlideRoundTransform(mContext,6);
    }


    public GlideRoundTransform getTransform1()
    {
        return mTransform1;
    }

    public GlideRoundTransform getTransform2()
    {
        return mTransform2;
    }

    public GlideRoundTransform getTransform3()
    {
        return mTransform3;
    }

    public GlideRoundTransform getTransform4()
    {
        return mTransform4;
    }

    public void resume(Context context){
        // Restarts requests that pause stopped for this context's request manager.
        Glide.with(context).resumeRequests();
    }

    public void pause(Context context){
        Glide.with(context).pauseRequests();
    }
}
