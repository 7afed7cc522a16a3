/*
 * Builds a styled Android dialog from chained setters that store a title, a message, button
 * labels, click listeners, window size and cancel flags. build() uses a supplied content view, or
 * inflates one from contentViewId. It then looks up the optional title, message, button and close
 * views by fixed ids, fills in whichever exist, creates the dialog on the first call and applies
 * the size and flags to its window. dismiss() posts to the main looper, so it can be called from
 * any thread. Subclasses reuse contentView and contentTv after build().
 */
package com.obririx.page.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

public class BaseDialogBuilder {

    /**
     * Filled by build() from fixed ids; each can be null when the layout lacks that id, and
     * build() checks each before use.
     */
    private TextView titleTv;
    protected TextView contentTv;
    private TextView positiveTv;
    private TextView negativeTv;
    private View closeView;

    protected Context context;
    /**
     * Created on the first build() and reused afterwards, so a second build() applies the current
     * settings to the same dialog.
     */
    private BaseDialog dialog;
    protected View contentView;
    private int contentViewId;
    /**
     * Read only when BaseDialog is constructed, so changing it after the first build() does not
     * restyle the existing dialog.
     */
    private int styleResId = R.style.BaseDialog;
    private String title;
    private String content;
    private String positiveStr;
    private String negativeStr;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    /**
     * Zero keeps the window's own size; any non-zero value, including negative constants such as
     * MATCH_PARENT (-1), is written to the layout params.
     */
    private int width = 0;
    private int height = 0;
    private boolean isCancelable = true;
    private boolean isCanceledOnTouchOutside = true;
    private boolean isCloseShow = true;


    public BaseDialogBuilder(Context context){
        this.context = context;
    }

    public BaseDialog build(){
        // A view given through setContentView wins, and contentViewId is used only when none was
        // given; the inflated view is then kept for later build() calls.
        if (contentView == null){
            contentView = LayoutInflater.from(context).inflate(contentViewId,null);
        }

        titleTv = (TextView) contentView.findViewById(R.id.tv_title);
        contentTv = (TextView) contentView.findViewById(R.id.tv_msg);
        positiveTv = (TextView) contentView.findViewById(R.id.tv_positive);
        negativeTv = (TextView) contentView.findViewById(R.id.tv_negative);
        closeView = contentView.findViewById(R.id.iv_close);

        // A null string leaves the text already in the layout, so only the fields that were set
        // change.
        setText(titleTv, title);
        setText(contentTv, content);
        setText(positiveTv, positiveStr);
        setText(negativeTv, negativeStr);

        // Without a custom listener the button only dismisses; a custom listener replaces that
        // default, so it must call dismiss() itself if the dialog should close.
        if (positiveTv != null){
            if (positiveListener != null){
                positiveTv.setOnClickListener(positiveListener);
            }else {
                positiveTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }

        if (negativeTv != null){
            if (negativeListener != null){
                negativeTv.setOnClickListener(negativeListener);
            }else {
                negativeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }

        // Only visibility is set here; no click handler is attached to the close view.
        if (closeView != null ){
            if (isCloseShow){
                closeView.setVisibility(View.VISIBLE);
            }else {
                closeView.setVisibility(View.GONE);
            }
        }

        if (dialog == null){
            dialog = new BaseDialog(context);
        }

        dialog.setContentView(contentView);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);

        // The params are edited and then written back with setAttributes so the new size takes
        // effect.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        if (width != 0){
            lp.width = width;
        }
        if (height != 0){
            lp.height = height;
        }
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    private void setText(TextView tv, String text){
        if (tv != null && text != null){
            tv.setText(text);
        }
    }

    /**
     * Posting means the dialog closes later on the main thread, not before this method returns;
     * before the first build() it does nothing.
     */
    public void dismiss(){
        if (dialog != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Returns false before the first build(), when no dialog exists yet.
     */
    public boolean isShowing(){
        if (dialog != null){
            return dialog.isShowing();
        }
        return false;
    }

    public BaseDialogBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public BaseDialogBuilder setContentViewId(int contentViewId) {
        this.contentViewId = contentViewId;
        return this;
    }

    public BaseDialogBuilder setStyleResId(int styleResId){
        this.styleResId = styleResId;
        return this;
    }

    public BaseDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public BaseDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public BaseDialogBuilder setPositiveStr(String positiveStr) {
        this.positiveStr = positiveStr;
        return this;
    }

    public BaseDialogBuilder setNegativeStr(String negativeStr) {
        this.negativeStr = negativeStr;
        return this;
    }

    public BaseDialogBuilder setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public BaseDialogBuilder setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public BaseDialogBuilder setCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        return this;
    }

    public BaseDialogBuilder setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
        return this;
    }

    public BaseDialogBuilder setCloseShow(boolean closeShow) {
        isCloseShow = closeShow;
        return this;
    }

    public BaseDialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseDialogBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Non-static inner class, so its constructor can pass the builder's styleResId to Dialog at
     * creation time.
     */
    public class BaseDialog extends Dialog {
        public BaseDialog(@NonNull Context context) {
            super(context,styleResId);
        }
    }
}
