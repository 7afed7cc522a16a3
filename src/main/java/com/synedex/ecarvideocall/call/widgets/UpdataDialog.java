package com.synedex.ecarvideocall.call.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.synedex.ecarvideocall.call.R;

/**
 * One shared instance for the whole process. It holds at most one dialog, bound to the context it
 * was created with.
 */
public class UpdataDialog {
    private Dialog dialog;
    private static UpdataDialog updataDialog;

    private UpdataDialog() {
    }

    /**
     * Lazy creation is not synchronized.
     */
    public static UpdataDialog newInstance() {
        if (null == updataDialog) {
            updataDialog = new UpdataDialog();
        }
        return updataDialog;
    }

    /**
     * Reuses an existing dialog while its window is up, so the context and style from its first
     * creation stay until dismiss() clears it.
     */
    public void show(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.updata_dialog, null);
        TextView tvMessage = view.findViewById(R.id.updata_dialog_loading_message);
        tvMessage.setText(message);
        // A dialog whose window is gone (taken down with its destroyed screen, or dismissed) is
        // let go, not reused.
        if (dialog != null && dialog.getWindow().getDecorView().getParent() == null) {
            dialog = null;
        }
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The content view is set after show(), and it replaces the window content of the dialog.
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Back still dismisses the dialog even though it is not cancelable. Returning true
        // consumes the key.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    flag = true;
                }
                return flag;
            }
        });
    }

    public void show(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.updata_dialog, null);
        TextView tvMessage = view.findViewById(R.id.updata_dialog_loading_message);
        // This always builds a new dialog and replaces the reference. Any dialog still showing is
        // closed first.
        dismiss();
        dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        if (!dialog.isShowing() && dialog != null) {
            dialog.show();
        }
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show(Context context, boolean isCancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.updata_dialog, null);
        TextView tvMessage = view.findViewById(R.id.updata_dialog_loading_message);
        dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        if (!dialog.isShowing() && dialog != null) {
            dialog.show();
        }
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        if (!isCancelable) {
            dialog.setCancelable(false);
        }
    }

    public void dismiss() {
        // A dialog whose window went with its destroyed screen is not dismissed, only let go.
        if (dialog != null && dialog.isShowing() && dialog.getWindow().getDecorView().getParent() != null) {
            dialog.dismiss();
        }
        // Cleared so the next show(Context, String) builds a fresh dialog with the new
        // context.
        dialog = null;
    }
}
