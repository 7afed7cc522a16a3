/*
 * Dialog whose content is a caller-supplied view and whose window size is fixed once, at
 * construction.
 */
package cn.allezo.camera.device.support;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 以给定视图为内容、给定样式的对话框；宽高为 0 时包裹内容
 */
public class DialogStyle extends Dialog {

    public DialogStyle(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Any size of 0 or below becomes WRAP_CONTENT, so MATCH_PARENT (-1) also ends up as
        // wrapped content.
        params.width = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
