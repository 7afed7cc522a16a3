/*
 * Dialog wrapper that inflates a layout chosen by the caller as its content, sizes the window to
 * wrap that content and centres it. show and dismiss do nothing when the dialog is already in the
 * requested state. initView runs in every constructor, so the inflater and the match-parent params
 * exist before setDialogView needs them.
 */
package com.milato.hzsmartapp.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class HZDefaultDialog extends Dialog {
    private View mView = null;
    private LayoutInflater mInlfater = null;
    private ViewGroup.LayoutParams params = null;

    public HZDefaultDialog(Context context) {
        super(context);
        initView();
    }

    public HZDefaultDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected HZDefaultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        mInlfater = LayoutInflater.from(getContext());
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public View setDialogView(int layout) {
        // Inflating with a null parent drops the layout root's own params, so the match-parent
        // params from initView apply instead. Each call adds another content view rather than
        // replacing the previous one.
        mView = mInlfater.inflate(layout, null);
        addContentView(mView, params);
        Window window = getWindow();
        if(window != null) {
            // The attributes object is edited in place to wrap-and-centre. The inflated root is
            // returned so the caller can look up its child views.
            WindowManager.LayoutParams attr = window.getAttributes();
            if(attr != null) {
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                attr.gravity = Gravity.CENTER;
            }
        }
        return mView;
    }

    @Override
    public void show() {
        // The isShowing guards make repeated show or dismiss calls harmless.
        if(!isShowing()){
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if(isShowing()){
            super.dismiss();
        }
    }
}
