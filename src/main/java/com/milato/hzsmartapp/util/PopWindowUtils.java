/*
 * Shows an inflated layout in a centered, focusable, fixed-size popup and dims the host activity
 * while it is visible. showWindow lowers the window alpha to 0.5 and sets FLAG_DIM_BEHIND before
 * showing. The dismiss listener set in the constructor restores alpha 1, so any dismissal, through
 * hideWindow or otherwise, undims the activity.
 */
package com.milato.hzsmartapp.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obririx.hzboxbeta.R;

public class PopWindowUtils {

    private PopupWindow window = null;

    private Activity activity = null;
    private View mContentView = null;
    private int layoutID = 0;

    public PopWindowUtils(Activity activity, int layoutId) {
        this.activity = activity;
        this.layoutID = layoutId;

        if (window == null) {
            // The popup's size comes from these two dimension resources, not from the layout,
            // because the layout is inflated with no parent.
            int wid = (int) activity.getResources().getDimension(R.dimen.loading_one_container_wid);
            int hei = (int) activity.getResources().getDimension(R.dimen.loading_one_container_hei);
            window = new PopupWindow(wid, hei);
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setOutsideTouchable(false);
            // Focusable, so the popup takes key input, including the back key, while it is shown.
            window.setFocusable(true);
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        mContentView = inflater.inflate(layoutId, null);
        window.setContentView(mContentView);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(PopWindowUtils.this.activity, 1f);

            }
        });
    }

    public int getLayoutID() {
        return layoutID;
    }

    public View getContentView() {
        return mContentView;
    }

    public void setOutsideTouchable(boolean boo) {
        window.setOutsideTouchable(boo);
    }

    public void showWindow() {
        // The isShowing check keeps a second call from dimming again or showing twice.
        if (window != null && !window.isShowing()) {
            setBackgroundAlpha(activity, 0.5f);
            window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void hideWindow() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    public void setBackgroundAlpha(Activity mContext, float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 clears the dim flag; any other alpha, such as 0.5, sets it.
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }


}
