/*
 * A firmware update prompt dialog that inflates its own layout. The back key and a touch outside
 * do not dismiss it, so within this class the close icon is the only way to dismiss it. The update
 * button has no action of its own here; callers reach it through getVersionTV to set its text or
 * attach their own handling.
 */
package com.milato.hzsmartapp.support;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

public class BoxFWUpdateDialog extends Dialog implements View.OnClickListener {


    private LayoutInflater mInflater = null;
    private View mView = null;
    private TextView tv_update_box_version = null;
    private ImageView iv_update_box_close = null;


    private Callback mCallback = null;


    /**
     * Each constructor applies R.style.DialogTheme and then builds the content in initView.
     */
    public BoxFWUpdateDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        initView(context);
    }

    public BoxFWUpdateDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        initView(context);
    }

    protected BoxFWUpdateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.DialogTheme);
        initView(context);
    }


    private void initView(Context mContext) {


        mInflater = LayoutInflater.from(mContext);
        mView =  mInflater.inflate(R.layout.update_box_version_layout,null,false);
        tv_update_box_version = mView.findViewById(R.id.tv_update_box_version_btn);
        iv_update_box_close = mView.findViewById(R.id.update_box_version_close);
        setContentView(mView);

        // With both flags off, a touch outside the dialog and the back key are ignored.
        setCanceledOnTouchOutside(false);
        setCancelable(false);


        tv_update_box_version.setOnClickListener(this);
        iv_update_box_close.setOnClickListener(this);

    }


    /**
     * Setting a new click listener on the returned view replaces this dialog's listener, so
     * onClick would no longer see the button.
     */
    public TextView getVersionTV(){

      return tv_update_box_version ;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tv_update_box_version_btn) {

            // 升级按钮在此不做处理

        }else if (view.getId() == R.id.update_box_version_close) {

            this.dismiss();

        }
    }


    public  interface  Callback{

        public  void  onUpdate();

    }

    public void  setCallback(Callback callback){

        this.mCallback = callback;
    }

}
