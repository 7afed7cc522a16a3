/*
 * Displays the promotion code of the saler passed in by the launching Intent, and copies that code
 * to the clipboard when the user taps it. onCreate loads the layout and sets up the status bar.
 * initView then binds the three views, and initData fills them from the Intent extras "isQuery"
 * and "hzsalerinfo". initData also hides the completion button unless isQuery is true and
 * registers the click handlers. onClick either closes the screen (back arrow or completion button)
 * or copies the code.
 */
package com.milato.hzsmartapp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.io.Serializable;

public class ShowSalerCodeActivity extends BaseActivity implements View.OnClickListener {
    private NaviView nv_top                 =   null;
    private TextView tv_sharecode           =   null;
    private TextView tv_complate            =   null;
    private Intent mIntent                  =   null;
    private HZSalerInfoEntity entity        =   null;
    /**
     * Stays false unless the caller passes "isQuery" as true, so by default the completion button
     * is hidden.
     */
    private boolean isQuery                 =   false;
    private ClipboardManager manager        =   null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_saler_code_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        // initView must run before initData, because initData writes text, visibility and
        // listeners into the views that initView looks up.
        initView();
        initData();
    }

    private void initView(){
        nv_top  =   (NaviView) findViewById(R.id.nv_hzsalers_info_top);
        tv_sharecode    =   (TextView) findViewById(R.id.tv_show_saler_code);
        tv_complate     =   (TextView) findViewById(R.id.tv_become_hzsalers_submit);
    }

    private void initData(){
        manager =   (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        mIntent =   getIntent();
        isQuery =   mIntent.getBooleanExtra("isQuery",false);
        Serializable serializable   =   mIntent.getSerializableExtra("hzsalerinfo");
        // The extra is used only when it is an HZSalerInfoEntity. Otherwise entity stays null, the
        // code view keeps its layout text, and tapping it copies nothing.
        if(serializable !=  null && serializable instanceof HZSalerInfoEntity){
            entity  =   (HZSalerInfoEntity) serializable;
            if(!TextUtils.isEmpty(entity.getPromotionCode()))
                tv_sharecode.setText(entity.getPromotionCode());
        }

        if(!isQuery)
            tv_complate.setVisibility(View.GONE);
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        tv_sharecode.setOnClickListener(this);
        tv_complate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() ==  R.id.tv_become_hzsalers_submit)
            finish();
        else if(v.getId()   ==  R.id.tv_show_saler_code){
            // Copying needs both a non-null entity and a non-empty code. The plain-text clip has a
            // null label and replaces whatever the clipboard held, and the toast confirms the
            // copy.
            if(entity !=  null) {
                if (!TextUtils.isEmpty(entity.getPromotionCode())) {
                    ClipData clipData   =   ClipData.newPlainText(null, entity.getPromotionCode());
                    manager.setPrimaryClip(clipData);
                    Toast.makeText(this, R.string.hzsaler_info_sharecode_copy,Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
