/*
 * Shows a centred confirmation dialog with a message and cancel and confirm buttons. Every
 * constructor applies loadingDialogTheme and then calls initView, which inflates the layout, sizes
 * the window and routes both buttons to onClick. setContent fills the message's {0} placeholder,
 * and confirming calls the callback's onSure before dismissing.
 */
package com.milato.hzsmartapp.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

public class UninvitedDialog extends Dialog implements View.OnClickListener {

    private TextView tv_content;
    private DialogCallback<Void> callback;

    public UninvitedDialog(@NonNull Context context) {
        super(context, R.style.loadingDialogTheme);
        tv_content = null;
        callback = null;
        initView();
    }

    public UninvitedDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.loadingDialogTheme);
        tv_content = null;
        callback = null;
        initView();
    }

    protected UninvitedDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.loadingDialogTheme);
        tv_content = null;
        callback = null;
        initView();
    }

    /**
     * The width comes from the dialog_w dimension and the height wraps the content. Touching
     * outside the dialog cancels it.
     */
    private void initView() {
        this.setContentView(R.layout.uninvited_dialog_layout);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        int wid = (int) getContext().getResources().getDimension(R.dimen.dialog_w);
        lp.width = wid;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(lp);

        this.setCanceledOnTouchOutside(true);

        tv_content = (TextView) this.findViewById(R.id.tv_uninvited_content);
        this.findViewById(R.id.tv_uninvited_cancel).setOnClickListener(this);
        this.findViewById(R.id.tv_uninvited_sure).setOnClickListener(this);

    }

    /**
     * String.replace substitutes every {0}. A null or empty name puts an empty string in its
     * place, so the placeholder never shows; for example, "Invite {0}?" with "Ann" becomes "Invite
     * Ann?".
     */
    public void setContent(String targetName) {
        String content = null;
        if (!TextUtils.isEmpty(targetName)) {
            content = getContext().getString(R.string.uninvited_content);
            content = content.replace("{0}", targetName);
        } else {
            content = getContext().getString(R.string.uninvited_content);
            content = content.replace("{0}", "");
        }
        tv_content.setText(content);
    }

    public void setCallback(DialogCallback<Void> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses. Confirm calls onSure first, so the callback runs while the dialog
        // is still showing.
        if (v.getId() == R.id.tv_uninvited_cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.tv_uninvited_sure) {
            if (callback != null) {
                callback.onSure();
            }
            this.dismiss();
        }
    }
}
