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
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

/**
 * The type Review insurance dialog.
 */
public class ReviewInsuranceDialog extends Dialog implements View.OnClickListener {
    /**
     * 对话框布局
     */
    private View mView = null;
    /**
     * The Inlfater.
     */
    private LayoutInflater mInlfater = null;
    /**
     * The Params.
     */
    private ViewGroup.LayoutParams params = null;
    /**
     * The Tv ikonw.
     */
    private TextView tv_ikonw = null;

    /**
     * Instantiates a new Review insurance dialog.
     *
     * @param context the context
     */
    public ReviewInsuranceDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Instantiates a new Review insurance dialog.
     *
     * @param context    the context
     * @param themeResId the theme res id
     */
    public ReviewInsuranceDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Instantiates a new Review insurance dialog.
     *
     * @param context        the context
     * @param cancelable     the cancelable
     * @param cancelListener the cancel listener
     */
    protected ReviewInsuranceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Inflated without a parent and then added with match-parent params. addContentView appends
     * the view instead of replacing the content.
     */
    private void initView() {
        mInlfater = LayoutInflater.from(getContext());
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mView = mInlfater.inflate(R.layout.review_insurance_dialog_layout, null);
        tv_ikonw = mView.findViewById(R.id.tv_review_insurance_ikonw);
        tv_ikonw.setOnClickListener(this);
        addContentView(mView, params);
        Window window = getWindow();
        if (window != null) {
            // The attributes object is changed in place to size the window to its content and
            // centre it.
            WindowManager.LayoutParams attr = window.getAttributes();
            if (attr != null) {
                attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attr.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attr.gravity = Gravity.CENTER;
            }
        }
    }

    /**
     * Guarded so that showing an already visible dialog is a no-op.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    /**
     * Guarded so that dismissing a dialog that is not showing is a no-op.
     */
    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the acknowledge text closes the dialog from a click.
        if(view.getId() == R.id.tv_review_insurance_ikonw){
            dismiss();
        }
    }
}
