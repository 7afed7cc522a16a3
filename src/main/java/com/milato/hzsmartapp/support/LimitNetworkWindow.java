/*
 * Shows a dialog with a link to the system Wi-Fi settings and a button to close it. init inflates
 * the layout, underlines the link text, routes both clicks to onClick and sets the content at
 * wrap-content size. Tapping the link opens the settings screen and then dismisses the dialog.
 */
package com.milato.hzsmartapp.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obririx.hzboxbeta.R;

public class LimitNetworkWindow extends Dialog implements View.OnClickListener {

    private View mView = null;
    private LayoutInflater mInflater = null;
    private ViewGroup.LayoutParams params = null;
    private Intent mIntent = null;

    private TextView tv_change_network = null;

    public LimitNetworkWindow(@NonNull Context context) {
        super(context, R.style.BaseDialog);

        init();
    }

    public LimitNetworkWindow(@NonNull Context context, int themeResId) {
        super(context, R.style.BaseDialog);

        init();
    }

    protected LimitNetworkWindow(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.hz_dialog);

        init();
    }

    private void init(){
        mInflater = LayoutInflater.from(getContext());
        mView = mInflater.inflate(R.layout.limit_network_window_layout, null, false);

        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_change_network = (TextView) mView.findViewById(R.id.tv_change_network);
        // setFlags replaces the paint's whole flag set, leaving only the underline flag on this
        // text.
        tv_change_network.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv_change_network.setOnClickListener(this);
        mView.findViewById(R.id.tv_dimiss_dialog).setOnClickListener(this);

        setContentView(mView, params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_change_network){
            // The settings screen is started from the dialog's context, and the dialog is then
            // dismissed so it does not remain behind that screen.
            getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

            dismiss();
        }else if (v.getId() == R.id.tv_dimiss_dialog){
            dismiss();
        }
    }
}
