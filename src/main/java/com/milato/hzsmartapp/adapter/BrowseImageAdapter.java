/*
 * ViewPager adapter that pages through a list of prepared ImageViews. It attaches the view for a
 * position when the pager asks for it and detaches it when the page is dropped.
 */
package com.milato.hzsmartapp.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pager of ready-made ImageViews, one page each; the views are built (and their images loaded) by
 * the screen.
 */
public class BrowseImageAdapter extends PagerAdapter {

    private ArrayList<ImageView> list = null;

    public BrowseImageAdapter(ArrayList<ImageView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key returned by instantiateItem is the view itself, so an identity check is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = list.get(position);
        // A view can have only one parent, so destroyItem must remove it before its position is
        // instantiated again.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
