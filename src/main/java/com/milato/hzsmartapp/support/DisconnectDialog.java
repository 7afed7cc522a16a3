/*
 * Shows a centred, fixed-width confirmation dialog about disconnecting a device, with cancel and
 * confirm buttons. The message is filled in with a device name through setContent. Only the
 * confirm button calls the optional callback, and both buttons close the dialog. Every constructor
 * builds the same window, using loadingDialogTheme.
 */
package com.milato.hzsmartapp.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

public class DisconnectDialog extends Dialog implements View.OnClickListener {

    private TextView tv_content = null;

    private DialogCallback<Void> callback = null;


    public DisconnectDialog(@NonNull Context context) {
        super(context, R.style.loadingDialogTheme);
        initView();
    }
    public DisconnectDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.loadingDialogTheme);
        initView();
    }
    protected DisconnectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.loadingDialogTheme);
        initView();
    }

    /**
     * The width comes from the dialog_w dimension and the height wraps its content. A tap outside
     * closes the dialog without calling the callback.
     */
    private void initView() {
        setContentView(R.layout.disconnect_dialog_layout);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int size = (int) getContext().getResources().getDimension(R.dimen.dialog_w);
        lp.width = size;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

        tv_content = findViewById(R.id.tv_disconnect_content);
        findViewById(R.id.tv_disconnect_cancel).setOnClickListener(this);
        findViewById(R.id.tv_disconnect_sure).setOnClickListener(this);
    }

    /**
     * Replaces each "{0}" in the disconnect_content string with the name. A null or empty name
     * removes the placeholder, leaving the rest of the text as it is.
     */
    public void setContent(String deviceName) {
        String contentStr;
        if (!TextUtils.isEmpty(deviceName)) {
            contentStr = getContext().getString(R.string.disconnect_content).replace("{0}", deviceName);
        } else {
            contentStr = getContext().getString(R.string.disconnect_content).replace("{0}", "");
        }
        tv_content.setText(contentStr);
    }

    public void setCallback(DialogCallback<Void> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_disconnect_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_disconnect_sure) {
            // The callback runs before dismiss, so it can still use the dialog while it is
            // showing.
            if (callback != null) callback.onSure();
            dismiss();
        }
    }
}
