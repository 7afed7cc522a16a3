/*
 * Shows the camera's firmware version and offers a factory reset behind a confirm dialog. The
 * version text arrives as a DVConfig posted on EventBus under TAG_DVR_A50_ALL_SET_PARAMS. Tapping
 * the reset row opens a full-screen dialog built once in initView, and confirming posts true under
 * TAG_DVR_A50_RESET_FACTORY for subscribers of that tag. The dialog is dismissed when the view is
 * destroyed.
 */
package com.obririx.page.fragment.device.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.allezo.camera.device.tool.DVConfig;

import com.obririx.entity.DvrDeviceEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.dialog.BaseDialogBuilder;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * A50 版本信息
 */

public class A50VersionInfoFragment extends BaseFragment{

    private TextView versionTv;

    public String Tag = getClass().getSimpleName();
    private String version = "";
    private File uploadFile;
    private String fileName;
    private String fileUrl;
    private BaseDialogBuilder.BaseDialog checkToUpdateDialog;
    // 当前连接的相机

    private DvrDeviceEntity selectedDvr;
    /**
     * Built once in initView and reused; showing and dismissing only change its visibility.
     */
    private Dialog mReductionDialog = null;
    private Handler mainHandler = null;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_a50_version_info_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        versionTv = (TextView) view.findViewById(R.id.tv_version);
    }
    private LinearLayout ll_reduction_device_software = null;
    private TextView tv_reduction_sure = null;
    private TextView tv_reduction_cancel = null;


    @Override
    protected void initView(View view) {
        super.initView(view);
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // 重置对话框
        mReductionDialog = new Dialog(getContext(), R.style.DialogTheme);
        View mReductionView = mInflater.inflate(R.layout.dvr_reduction_software_layout, null);
        // Outside taps do not close it, so the user must pick confirm or cancel.
        mReductionDialog.setCanceledOnTouchOutside(false);
        mReductionDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mReductionDialog.setContentView(mReductionView);
        tv_reduction_sure = (TextView) mReductionView.findViewById(R.id.tv_reduction_sure);
        tv_reduction_cancel = (TextView) mReductionView.findViewById(R.id.tv_reduction_cancel);
        OnReductionClickListener reductionClickListener = new OnReductionClickListener();
        tv_reduction_sure.setOnClickListener(reductionClickListener);
        tv_reduction_cancel.setOnClickListener(reductionClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Only the reset row has a branch here, and showing is skipped while the dialog is already
     * open.
     */
    @OnClick({R.id.btn_check_update_on_dialog, R.id.ll_reduction_device_software})
    protected void onClick(View view){
        switch (view.getId()) {
            case R.id.ll_reduction_device_software:
                if (mReductionDialog != null && !mReductionDialog.isShowing())
                    mReductionDialog.show();

                break;
        }
    }

    private void changeNet() {
        Intent mIntent = new Intent();
        mIntent.setAction("android.settings.WIFI_SETTINGS");
        startActivity(mIntent);
    }

    /**
     * A null config or empty version is ignored, so the text already shown is not cleared.
     */
    @Subscriber(tag = "TAG_DVR_A50_ALL_SET_PARAMS")
    private void getA50AllParams(DVConfig mConfig) {
        if (mConfig != null && !TextUtils.isEmpty(mConfig.getVersion())) {
            String version = mConfig.getVersion();
            versionTv.setText(version);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the fragment's view.
        if (mReductionDialog != null) {
            mReductionDialog.dismiss();
        }
    }

    private class OnReductionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_reduction_cancel) {
                if (mReductionDialog != null && mReductionDialog.isShowing()) {
                    mReductionDialog.dismiss();
                }
            } else if (v.getId() == R.id.tv_reduction_sure) {
                // Confirm does not dismiss the dialog; it only posts the reset request.
                EventBus.getDefault().post(true, "TAG_DVR_A50_RESET_FACTORY");
            }
        }
    }

}
