/*
 * A singleton holding one PopupWindow at a time, plus the activity it was created for, whose
 * window it dims while the popup shows. createWindow must run before show, showLocation or hide,
 * because those use the popup without a null check.
 */
package com.milato.hzsmartapp.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class XPopwindowUtil
{
    private static XPopwindowUtil instance =null;
    private PopupWindow ppw_window =null;
    private View view =null;
    private Activity activity = null;


    public static XPopwindowUtil getInstance(){
        if(instance == null){
            instance =new XPopwindowUtil();
        }
        return instance;
    }

    public View createWindow(Activity act, int layoutID, int width, int height){
        if(ppw_window !=null){
            // Hides any earlier popup first, which restores its activity's brightness before the
            // stored activity is replaced.
            hide();
        }
        activity =act;
        view = LayoutInflater.from(act).inflate(layoutID,null,false);

        ppw_window =new PopupWindow(view,width,height);
        ppw_window.setOutsideTouchable(false);
        // The new popup is neither focusable nor closed by outside touches until setOutsideTouch
        // changes that.
        ppw_window.setFocusable(false);
        return view;
    }

    public void setOutsideTouch(boolean val){
        if(ppw_window !=null){
            ppw_window.setOutsideTouchable(val);
        }
    }

    public void setBackgroundAlpha(float bgAlpha)
    {
        // Sets both alpha and dimAmount on the activity window. A value of exactly 1 clears
        // FLAG_DIM_BEHIND, and any other value sets it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        lp.dimAmount = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public void showLocation(View parent, float alpha)
    {
        // Only an alpha from 0 up to but not including 1 dims the window. Passing 1 or a negative
        // value leaves it as it is.
        if (alpha >= 0 && alpha < 1)
        {
            setBackgroundAlpha(alpha); //画面阴影
        }
        if (!ppw_window.isShowing())
        {
            ppw_window.showAtLocation(parent, Gravity.CENTER,0,0);
        }
    }

    public void show(View parent, float alpha){
        if (alpha >= 0 && alpha < 1)
        {
            setBackgroundAlpha(alpha); //画面阴影
        }
        if (!ppw_window.isShowing())
        {
            // Opens anchored below parent, whereas showLocation centres the popup in parent's
            // window.
            ppw_window.showAsDropDown(parent);
        }
    }

    public void hide(){
        // Acts only while the popup is showing, and restores full brightness before dismissing it.
        if(ppw_window.isShowing()){
            setBackgroundAlpha(1.0f);
            ppw_window.dismiss();
        }
    }

}
