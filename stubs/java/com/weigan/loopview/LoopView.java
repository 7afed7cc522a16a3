// Stand-in for LoopView (com.weigan.loopview), which no registry serves: the framework's NumberPicker
// wheel showing the given strings; a wheel with no items reports nothing.
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class LoopView extends NumberPicker {

    private int mItemCount;
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a copy of the names; an empty list shows one blank row. */
    public void setItems(List<String> items) {
        mItemCount = items.size();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(mItemCount - 1, 0));
        setDisplayedValues(mItemCount == 0 ? new String[]{""} : items.toArray(new String[0]));
    }

    public void setInitPosition(int position) {
        setValue(position);
    }

    /** NumberPicker always shows three rows, the count the app asks for. */
    public void setItemsVisibleCount(int count) {
    }

    /** totalScrollY is the distance from the first row to the one shown, in rows' heights. */
    public void setOnItemScrollListener(final OnItemScrollListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mItemCount > 0) {
                    listener.onItemScrolling(LoopView.this, newVal, mScrollState, newVal * getHeight() / 3);
                }
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                int oldState = mScrollState;
                mScrollState = scrollState;
                if (mItemCount > 0) {
                    listener.onItemScrollStateChanged(LoopView.this, getValue(), oldState, scrollState,
                            getValue() * getHeight() / 3);
                }
            }
        });
    }
}
