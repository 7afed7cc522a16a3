/*
 * Supplies a ViewPager with one full-width ImageView page per DvrTabInfo, showing the linked or
 * unlinked image according to that tab's link state.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obririx.entity.DvrTabInfo;

import java.util.List;

public class DvrTabAdapter extends PagerAdapter {

    private Context context;
    private List<DvrTabInfo> dvrTabInfoList;

    public DvrTabAdapter(Context context, List<DvrTabInfo> dvrTabInfoList) {
        this.context = context;
        this.dvrTabInfoList = dvrTabInfoList;
    }

    @Override
    public int getCount() {
        return dvrTabInfoList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so comparing identity is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        DvrTabInfo dvrTabInfo = dvrTabInfoList.get(position);
        // The image is chosen only when the page is created, so a change in link state shows once
        // the page is rebuilt.
        if (dvrTabInfo.isLink()) {
            imageView.setImageResource(dvrTabInfo.getLinkedResId());
        } else {
            imageView.setImageResource(dvrTabInfo.getUnLinkResId());
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // With FIT_XY and adjusted bounds, the image fills the page's full width and its height
        // follows the image.
        imageView.setAdjustViewBounds(true);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(lp);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages,
        // which refreshes their link images.
        return POSITION_NONE;
    }
}
