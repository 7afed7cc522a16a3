/*
 * Shows a modal dialog holding a code image, a save label and a close icon. Every constructor
 * applies R.style.DialogTheme and runs initView, which inflates the layout, sizes the window and
 * wires both clicks to onClick. The save tap is handed to the Callback set by setCallback, while
 * the close tap dismisses the dialog directly. The host fills the image through showCodeImage or
 * getWxCodeView.
 */
package com.milato.hzsmartapp.support;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

public class WxPublicDialog extends Dialog
        implements View.OnClickListener {
    private TextView tv_save_code = null;
    private ImageView iv_wx_public_close = null;
    private ImageView iv_wx_code = null;
    private View mView = null;
    private LayoutInflater mInflater = null;
    private Callback mCallback = null;

    public WxPublicDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        initView(context);
    }

    public WxPublicDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        initView(context);
    }

    protected WxPublicDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, R.style.DialogTheme);
        initView(context);
    }

    private void initView(Context context) {
        mInflater = LayoutInflater.from(context);
        // Inflated with no parent because the dialog window becomes its container through
        // setContentView.
        mView = mInflater.inflate(R.layout.wx_public_dialog_layout,null,false);
        setContentView(mView);
        Window window = getWindow();
        // Width comes from the dimension resource in pixels and height wraps the content; the
        // changed attributes are written back to apply them.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) context.getResources().getDimension(R.dimen.wx_public_w);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        iv_wx_code = mView.findViewById(R.id.iv_wx_public_code);
        tv_save_code = mView.findViewById(R.id.tv_wx_public_save_photo);
        tv_save_code.setOnClickListener(this);
        iv_wx_public_close = mView.findViewById(R.id.iv_wx_public_close);
        iv_wx_public_close.setOnClickListener(this);
    }

    public ImageView getWxCodeView() {
        return iv_wx_code;
    }

    public void showCodeImage(Bitmap bitmap) {
        // Sets the bitmap as given; iv_wx_code is always set by initView, which each constructor
        // runs first.
        iv_wx_code.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_wx_public_save_photo){
            // With no callback set, tapping save does nothing and the dialog stays open.
            if (mCallback != null){
                mCallback.save();
            }
        }else if (view.getId() == R.id.iv_wx_public_close){
            dismiss();
        }
    }

    public interface Callback{
        void save();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
