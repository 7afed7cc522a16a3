package com.milato.hzsmartapp.support;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.obririx.hzboxbeta.R;

/**
 * Shown once the DVR log has been downloaded: the log is uploaded when the phone is back on a
 * network with internet, so the user may switch networks at once (opens the Wi-Fi settings) or
 * just close the dialog.
 */
public class GetDvrLogDialog extends Dialog implements View.OnClickListener {

    public GetDvrLogDialog(@NonNull Context context) {
        super(context, R.style.loadingDialogTheme);
        initView();
    }

    private void initView() {
        setContentView(R.layout.get_dvr_log_dialog_layout);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) getContext().getResources().getDimension(R.dimen.dialog_w);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        findViewById(R.id.tv_dvr_log_change_net).setOnClickListener(this);
        findViewById(R.id.tv_dvr_log_i_know).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dvr_log_change_net) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
        dismiss();
    }
}
