/*
 * Starts a refresh when the first list or grid child is pulled past its top or bottom edge.
 * onInterceptTouchEvent records where a touch went down and takes over once the finger moves
 * beyond the touch slop toward an edge the list already sits at. onTouchEvent then decides on
 * release whether the drag went far enough. One flag blocks further gestures from when a listener
 * fires until either complete method is called.
 */
package cn.allezo.camera.device.views.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * 包住一个列表/网格：在顶部下拉触发 OnHeaderRefreshListener，在底部上拉触发 OnFooterRefreshListener，
 * 刷新完成后调用对应的 complete 方法才会接受下一次刷新
 */
public class PullToRefreshView extends LinearLayout {

    /**
     * This is the release distance in dp: at density 2 a drag must exceed 120 px, so a 100 px pull
     * ends without a refresh.
     */
    private static final int PULL_DISTANCE_DP = 60;

    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;
    private final int mTouchSlop;
    private float mDownY;
    /**
     * Both directions share this flag, so a header refresh also blocks footer pulls until it
     * completes.
     */
    private boolean mIsRefreshing;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public void onHeaderRefreshComplete() {
        // Both complete methods clear the same flag, so either one ends whichever refresh is
        // running.
        mIsRefreshing = false;
    }

    public void onFooterRefreshComplete() {
        mIsRefreshing = false;
    }

    /**
     * Only the first AbsListView child is watched, and with none no touch is ever intercepted.
     */
    private AbsListView getListView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
        }
        return null;
    }

    private boolean isAtTop(AbsListView list) {
        // An empty list counts as both top and bottom, so it can be pulled either way.
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    private boolean isAtBottom(AbsListView list) {
        int count = list.getChildCount();
        return count == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        AbsListView list = getListView();
        if (list == null || mIsRefreshing) {
            return false;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // mDownY is recorded only here, so onTouchEvent measures the drag from this same
                // down point.
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mDownY;
                return (dy > mTouchSlop && isAtTop(list)) || (dy < -mTouchSlop && isAtBottom(list));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && !mIsRefreshing) {
            float dy = e.getY() - mDownY;
            float distance = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
            if (dy > distance && mOnHeaderRefreshListener != null) {
                mIsRefreshing = true;
                mOnHeaderRefreshListener.onHeaderRefresh(this);
            } else if (dy < -distance && mOnFooterRefreshListener != null) {
                mIsRefreshing = true;
                mOnFooterRefreshListener.onFooterRefresh(this);
            }
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here once it is
        // taken over.
        return true;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
