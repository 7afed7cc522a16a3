/*
 * Shows a bottom sheet with two share targets, each passing a stored url, title and description
 * plus the app icon to WxShareUtils. Only the four-argument constructor inflates the layout and
 * wires the clicks. onCreate then sets that view as content, applies the two cancel flags and
 * docks the window full-width at the bottom. setShareUrl must be called before a tap, or the empty
 * defaults are shared.
 */
package com.milato.hzsmartapp.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.util.WxShareUtils;

public class MyShareProductDialog extends Dialog implements View.OnClickListener {

    private LayoutInflater mInflater = null;
    private View view;
    private Context context;

    /**
     * The share fields default to empty strings, and setShareUrl maps null to empty, so the share
     * calls never receive null.
     */
    private String url = "";
    private String title = "";
    private String describe = "";

    private boolean iscancelable;
    private boolean isBackCanCelable;


    private View ll_wx = null;
    private View ll_moments = null;

    public MyShareProductDialog(@NonNull Context context) {
        super(context);
    }

    public MyShareProductDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyShareProductDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Both flags are only stored here. They take effect when onCreate runs on first show.
     */
    public MyShareProductDialog(Context context, boolean isCancelable, boolean isBackCancelable) {
        super(context, R.style.DialogTheme);

        mInflater = LayoutInflater.from(context);
        this.context = context;
        view = mInflater.inflate(R.layout.share_product_layout, null, false);

        ll_wx= view.findViewById(R.id.ll_share_product_wx);
        ll_wx.setOnClickListener(this);
        ll_moments = view.findViewById(R.id.ll_share_product_friends);
        ll_moments.setOnClickListener(this);
        iscancelable = isCancelable;
        this.isBackCanCelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(view);


        // The back key follows isBackCanCelable, while outside-touch cancel follows iscancelable.
        setCanceledOnTouchOutside(iscancelable);
        setCancelable(isBackCanCelable);

        Window window = this.getWindow();
        // Bottom gravity with a match-parent width and wrap-content height makes the dialog span
        // the screen width, anchored at the bottom.
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setShareUrl(String url, String title, String describe){

        this.url = null==url?"":url ;
        this.title = null==title?"":title;
        this.describe = null==describe?"":describe;

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ll_share_product_wx) {
            // The app icon is decoded on every tap and passed along with the stored strings.
            Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.hz_app_icon);
            WxShareUtils.shareUrl(context, bitmap, url, title, describe);
            dismiss();
        } else if (v.getId() == R.id.ll_share_product_friends) {
            Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.hz_app_icon);
            // The friends item calls shareUrlForEveryOne instead of shareUrl. Both branches
            // dismiss the dialog afterwards.
            WxShareUtils.shareUrlForEveryOne(context, bitmap, url, title, describe);
            dismiss();
        }
    }
}
