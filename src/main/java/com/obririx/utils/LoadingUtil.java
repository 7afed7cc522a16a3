/*
 * Shows and hides one app-wide loading dialog tied to the Activity that AppManager reports as
 * current. Both public calls post their work to the main looper, so they may be called from any
 * thread and run in the order posted. Showing first rebuilds the dialog when it belongs to another
 * Activity. Hiding discards the dialog, so the next show builds a new one.
 */
package com.obririx.utils;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.dialog.BaseDialogBuilder;

/**
 * 加载提示框工具类
 *
 */
public class LoadingUtil {

    //加载等待框
    private static BaseDialogBuilder.BaseDialog loadingDialog = null;

    public static void showLoadingDialog() {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(new Runnable() {
            public void run() {
                initLoadingDialog();
                // A repeated show while the dialog is already visible does nothing.
                if (loadingDialog.isShowing()) {
                    return;
                }
                try {
                    // Shows only when the dialog's base context is an Activity that is not
                    // finishing. Any other context, or an exception from show, is ignored
                    // silently.
                    if(loadingDialog.getContext() instanceof ContextWrapper){
                        ContextWrapper contextWrapper = (ContextWrapper) loadingDialog.getContext();
                        if (contextWrapper.getBaseContext() instanceof Activity) {
                            Activity activity = (Activity) contextWrapper.getBaseContext();
                            if (!activity.isFinishing()) {
                                loadingDialog.show();
                            }
                        }
                    }

                } catch (Exception ignored) {
                }
            }
        });
    }

    public static void hideLoadingDialog() {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(new Runnable() {
            public void run() {

                if(loadingDialog!=null){
                    // If the dialog is already hidden, for example cancelled by touch outside or
                    // back, the reference is simply dropped.
                    if (!loadingDialog.isShowing()) {
                        loadingDialog = null;
                        return;
                    }

                    try {
                        loadingDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    loadingDialog = null;
                }

            }
        });
    }

    private static void initLoadingDialog() {
        // Rebuilds when there is no dialog or when its base context differs from the current
        // Activity, so a dialog left over from a previous screen is not shown on the new one.
        if (loadingDialog == null ||
                (loadingDialog.getContext() instanceof ContextWrapper &&
                        ((ContextWrapper) loadingDialog.getContext()).getBaseContext() != AppManager.getAppManager()
                                .currentActivity())) {

            // The stale dialog is closed before it is replaced; otherwise it would stay on its old
            // Activity with no reference left to dismiss it.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
            }

            BaseDialogBuilder builder = new BaseDialogBuilder(AppManager.getAppManager().currentActivity());
            builder.setContentViewId(R.layout.hz_base_loading_dialog)
                    .setStyleResId(R.style.LoadingDialog)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true);
            loadingDialog = builder.build();
        }
    }
}
