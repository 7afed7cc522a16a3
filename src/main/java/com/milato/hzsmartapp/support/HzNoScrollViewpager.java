/*
 * A ViewPager whose touch handling is gated by noScroll, which starts true and is not changed
 * here, so swipes neither scroll nor get intercepted and pages move only when set from code.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HzNoScrollViewpager extends ViewPager {

    private boolean noScroll = true;

    public HzNoScrollViewpager(Context context) {
        super(context);
    }

    public HzNoScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!noScroll){
            return super.onTouchEvent(ev);
        }
        // Returning false leaves the touch unconsumed for other views.
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!noScroll){
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }
}
