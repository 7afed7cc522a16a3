package com.milato.hzsmartapp.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obririx.hzboxbeta.R;

/**
 * The type Regist login dialog.
 * 用户在注册时的标准版或者 vip 版的选择
 */
public class RegistLoginStyleDialog extends Dialog implements View.OnClickListener {

    /**
     * The Ll standard.
     */
    private LinearLayout ll_standard = null;
    /**
     * The Ll vip.
     */
    private LinearLayout ll_vip = null;

    /**
     * Instantiates a new Regist login style dialog.
     *
     * @param context the context
     */
    public RegistLoginStyleDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Instantiates a new Regist login style dialog.
     *
     * @param context    the context
     * @param themeResId the theme res id
     */
    public RegistLoginStyleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Instantiates a new Regist login style dialog.
     *
     * @param context          the context
     * @param cancelable       the cancelable
     * @param cancelListener   the cancel listener
     */
    protected RegistLoginStyleDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Init view.
     */
    private void initView(){
        setContentView(R.layout.regist_login_style_dialog_layout);

        ll_standard = findViewById(R.id.ll_style_standard);
        ll_vip = findViewById(R.id.ll_style_vip);
        ll_standard.setOnClickListener(this);
        ll_vip.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * The M callback.
     */
    private Callback mCallback = null;

    /**
     * The callback gets false for standard and true for vip, and it runs before dismiss. Without a
     * callback the tap still closes the dialog, and the choice is lost.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_style_standard){
            if(mCallback != null){
                mCallback.onClickStyle(false);
            }
            dismiss();
        }else if(v.getId() == R.id.ll_style_vip){
            if(mCallback != null){
                mCallback.onClickStyle(true);
            }
            dismiss();
        }
    }

    /**
     * Sets callback.
     *
     * @param callback the callback
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * The interface Callback.
     */
    public interface Callback{
        /**
         * On click style.
         *
         * @param isVip the is vip
         */
        void onClickStyle(boolean isVip);
    }
}
