/*
 * Shows a modal prompt with a confirm text and a close icon. A confirm tap is forwarded to a
 * caller-supplied Callback, and the close icon dismisses the dialog. Every constructor ends in
 * initView, which inflates the layout, sets it as content, wires both clicks to onClick and makes
 * the dialog non-cancelable.
 */
package com.milato.hzsmartapp.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

/**
 * 京东授权 Dialog
 */

public class JDAuthBoxDialog extends Dialog implements View.OnClickListener {

    private LayoutInflater mInflater = null;
    private View mView = null;
    private TextView tv_jd_auth = null;
    private ImageView iv_jd_close = null;
    private Callback mCallback = null;

    public JDAuthBoxDialog(@NonNull Context context){
        super(context, R.style.DialogTheme);
        initView(context);
    }

    public JDAuthBoxDialog(@NonNull Context context, int themeResId){
        super(context, R.style.DialogTheme);
        initView(context);
    }

    protected JDAuthBoxDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener){
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context){
        mInflater = LayoutInflater.from(context);
        mView = mInflater.inflate(R.layout.jd_auth_box_dialog_layout, null, false);

        tv_jd_auth = (TextView) mView.findViewById(R.id.tv_jd_auth_sure);
        iv_jd_close = (ImageView) mView.findViewById(R.id.iv_jd_auth_close);

        setContentView(mView);

        // With both outside-touch and back cancel turned off, only the close icon or the caller
        // can dismiss the dialog. This also overrides the cancelable argument of the protected
        // constructor.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tv_jd_auth.setOnClickListener(this);
        iv_jd_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_jd_auth_sure){
            // The confirm tap does nothing when no callback was set, and it never dismisses the
            // dialog; that is left to the callback.
            if (mCallback != null){
                mCallback.onSure();
            }
        }else if (view.getId() == R.id.iv_jd_auth_close){
            dismiss();
        }
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public interface Callback{
        void onSure();
    }

}
