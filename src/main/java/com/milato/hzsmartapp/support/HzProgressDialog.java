/*
 * A Dialog that shows a centred, square loading view whose background frame animation runs only
 * while the dialog is visible. onCreate creates the inflater, then the content view, then looks up
 * the animation, in that order because each step uses the one before. show and dismiss start and
 * stop the animation around the base calls.
 */
package com.milato.hzsmartapp.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obririx.hzboxbeta.R;

public class HzProgressDialog extends Dialog{

    protected ImageView iv_loading = null;
    private AnimationDrawable aDrawable = null;
    public  View mView = null;
    public  LayoutInflater mInlfater = null;
    public  ViewGroup.LayoutParams  params = null;

    public HzProgressDialog(Context context) {
        super(context);
    }

    public HzProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HzProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInlfater = LayoutInflater.from(this.getContext());
        initView();
        initAnimation();
    }

    public void initView(){
        Window window = this.getWindow();
        // The window's attribute object is given centred gravity and a square size from a
        // dimension resource, and the same object serves as the content view's layout params.
        params =  window.getAttributes();
        ((WindowManager.LayoutParams) params).gravity = Gravity.CENTER;
        int size = (int) this.getContext().getResources().getDimension(R.dimen.loading_one_container_wh1);
        params.width = size;
        params.height = size;
        mView = mInlfater.inflate(R.layout.progress_dialog_1_layout,null);
        this.addContentView(mView,params);
    }

    public void initAnimation(){
        iv_loading = (ImageView) findViewById(R.id.iv_dialog_loading_one_anim);
        Drawable drawable = iv_loading.getBackground();
        // When the image has no background, aDrawable stays null and show and dismiss skip the
        // animation.
        if(drawable!=null) aDrawable = (AnimationDrawable) drawable;
    }

    @Override
    public void show() {
        super.show();
        // Starts only once super.show has made the dialog visible, and only when the animation is
        // not already running.
        if(this.isShowing()&&aDrawable!=null&&!aDrawable.isRunning()) aDrawable.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops only after the dialog is actually gone, so a dismiss that leaves it showing keeps
        // the animation running.
        if(!this.isShowing()&&aDrawable!=null&&aDrawable.isRunning()) aDrawable.stop();
    }
}
