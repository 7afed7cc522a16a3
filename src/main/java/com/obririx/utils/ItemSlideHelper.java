/*
 * Lets a RecyclerView item be dragged left to reveal a strip whose width the callback gives, and
 * collapses the previously opened item when another one is touched or opened by click. On
 * ACTION_DOWN the interceptor asks the callback which item is under the finger. Once a horizontal
 * move passes the touch slop, it claims the gesture. onTouchEvent then scrolls that item's content
 * by the finger's movement, clamped to 0..range. On release the item snaps open or shut around the
 * halfway point and mOpenedView records the result; smoothHorizontalByClick updates the same state
 * from a click.
 */
package com.obririx.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 列表条目左滑露出右侧按钮；同一时间只有一条处于打开状态
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    /**
     * Supplies the item under a touch point, its ViewHolder and the width that can be revealed.
     */
    private final Callback mCallback;
    /**
     * Horizontal distance from the down point that a move must exceed before it counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * Item under the current gesture; null when the down landed on no item, and then onTouchEvent
     * ignores the whole gesture.
     */
    private View mTargetView;
    /**
     * Item left open by the last release or click; it is collapsed when a different item is
     * touched or click-opened.
     */
    private View mOpenedView;
    /**
     * Fixed at the down point and used only for the slop test.
     */
    private float mDownX;
    /**
     * Updated on every move, so each move scrolls by the delta since the previous event rather
     * than since the down.
     */
    private float mLastX;
    /**
     * Returned from the interceptor; once true, RecyclerView sends the rest of the gesture to
     * onTouchEvent.
     */
    private boolean mIsDragging;

    public ItemSlideHelper(Context context, Callback callback) {
        mCallback = callback;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTargetView = mCallback.findTargetView(e.getX(), e.getY());
                mDownX = mLastX = e.getX();
                mIsDragging = false;
                // 点到其他条目时先收起已打开的那条
                if (mOpenedView != null && mOpenedView != mTargetView) {
                    smoothScrollTo(mOpenedView, 0);
                    mOpenedView = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested, so a mainly vertical move leaves the
                // interceptor returning false and RecyclerView keeps handling it.
                if (mTargetView != null && Math.abs(e.getX() - mDownX) > mTouchSlop) {
                    mIsDragging = true;
                }
                break;
        }
        return mIsDragging;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mTargetView == null) {
            return;
        }
        // Recomputed on every event; it is 0 when the item has no ViewHolder, which pins the
        // scroll at 0.
        int range = getRange(mTargetView);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left lowers X and raises scrollX. For example, scrollX 40,
                // last X 300 and new X 280 give 60, which the next line clamps into 0..range.
                int scrollX = (int) (mTargetView.getScrollX() + mLastX - e.getX());
                mTargetView.scrollTo(Math.max(0, Math.min(range, scrollX)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Integer halfway test. With range 200, a release at scrollX 101 opens the item to
                // 200, while a release at 100 closes it to 0.
                boolean open = mTargetView.getScrollX() > range / 2;
                smoothScrollTo(mTargetView, open ? range : 0);
                mOpenedView = open ? mTargetView : null;
                mIsDragging = false;
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * 点击展开或收起该条目
     */
    public void smoothHorizontalByClick(View itemView) {
        // Any nonzero offset, including one left by a partial drag, counts as open, so a click
        // closes it.
        if (itemView.getScrollX() > 0) {
            smoothScrollTo(itemView, 0);
            mOpenedView = null;
        } else {
            if (mOpenedView != null && mOpenedView != itemView) {
                smoothScrollTo(mOpenedView, 0);
            }
            smoothScrollTo(itemView, getRange(itemView));
            mOpenedView = itemView;
        }
    }

    /**
     * Returns 0 when the callback finds no holder, so such an item animates to 0 instead of
     * opening.
     */
    private int getRange(View itemView) {
        RecyclerView.ViewHolder holder = mCallback.getChildViewHolder(itemView);
        return holder == null ? 0 : mCallback.getHorizontalRange(holder);
    }

    private void smoothScrollTo(View view, int x) {
        // Animates the view's scrollX property from its current offset to x over 200 ms.
        ObjectAnimator.ofInt(view, "scrollX", view.getScrollX(), x).setDuration(200).start();
    }

    /**
     * findTargetView maps touch coordinates to an item view or null; getHorizontalRange gives that
     * item's reveal width in pixels.
     */
    public interface Callback {
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }
}
