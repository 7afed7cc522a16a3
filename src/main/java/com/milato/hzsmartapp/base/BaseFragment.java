package com.milato.hzsmartapp.base;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Common base of the app's fragments. Besides the support Fragment it only lets a page push its
 * root view below the status bar, as BaseActivity does for whole screens.
 */
public class BaseFragment extends Fragment {

    String Tag = this.getClass().getSimpleName();

    /**
     * Adds the status bar height to the root view's top padding when flag is true. Below API 21
     * the layout does not draw behind the bar, so nothing changes.
     */
    protected void setRootLayoutPadding(View rootView, boolean flag) {
        if (Build.VERSION.SDK_INT >= 21) {
            int statusBarHeight = 0;
            // Looks up the system dimen by name and adds 0 when it is not found.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (flag && resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop() + statusBarHeight
                    , rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
    }
}
