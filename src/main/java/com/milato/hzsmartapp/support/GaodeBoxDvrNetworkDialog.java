/*
 * A centred dialog whose only wired control is the confirm view. The owner builds it, registers a
 * Callback with setCallback before showing it, and onClick reports the confirmation and then
 * dismisses.
 */
package com.milato.hzsmartapp.support;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.obririx.hzboxbeta.R;

/**
 * Asks whether the DVR should join the Wi-Fi network that the Gaode box reported. Confirming runs
 * the callback and closes; tapping outside or Back only closes.
 */
public class GaodeBoxDvrNetworkDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until setCallback is called; onClick then skips the report but still dismisses.
     */
    private Callback callback = null;

    public GaodeBoxDvrNetworkDialog(@NonNull Context context) {
        super(context, R.style.loadingDialogTheme);
        initView();
    }

    private void initView() {
        setContentView(R.layout.gaode_box_dvr_network_dialog_layout);
        // Sized after the content is set: the width is the dialog_w dimension in pixels, truncated
        // to int, and the height follows the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) getContext().getResources().getDimension(R.dimen.dialog_w);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_gaode_box_dvr_network_sure).setOnClickListener(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, so it is called while the dialog is still showing.
        if (v.getId() == R.id.tv_gaode_box_dvr_network_sure) {
            if (callback != null) callback.onSure();
            dismiss();
        }
    }

    /**
     * Single-method listener: onSure fires once for each click on the confirm view.
     */
    public interface Callback {
        void onSure();
    }
}
