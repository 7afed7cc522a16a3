/*
 * Lets a logged-in user bind a box by typing its serial number, and reports the outcome. The
 * navigation bar's right button acts as submit: it strips spaces, checks length and login, shows
 * the loading window and calls bindGaoDeBox on BindGaodeBoxPresenter. The presenter answers
 * through bindGaoDeBoxResult, which hides the loading window and closes the screen only when the
 * bind both succeeded and was applied.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.BindGaodeBoxConstract;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.presenter.BindGaodeBoxPresenter;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.util.ArrayList;

public class BindGaoDeBoxActivity extends BaseActivity implements BindGaodeBoxConstract.IView {
    private NaviView nv_top = null;
    private EditText et_sn = null;

    private BindGaodeBoxConstract.IPresenter mPresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_gaode_box_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);

        initView();
        initData();
    }

    private void initView() {
        this.nv_top = (NaviView) this.findViewById(R.id.nv_gaode_box_top);
        this.et_sn = (EditText) this.findViewById(R.id.et_gaode_box_sn);
    }

    private void initData() {
        // The presenter is created before the callbacks are set, so the right button always has
        // one to call.
        this.mPresenter = new BindGaodeBoxPresenter(this);
        
        this.nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View view) {
                BindGaoDeBoxActivity.this.finish();
            }

            @Override
            public void onMiddleClick(View view) {
                
            }

            // The right button doubles as the submit action for the serial number.
            @Override
            public void onRightClick(View view) 
            {
                // replaceAll takes a regex; a single space matches literal spaces only, so "AB12
                // CD34" becomes "AB12CD34", while tabs would remain.
                String snCode = BindGaoDeBoxActivity.this.et_sn.getText().toString().replaceAll(" ", "");
                // Only length is checked: fewer than 8 characters after removing spaces gets tip1,
                // and the characters themselves are not validated.
                if (snCode.length() < 8)
                {
                    Toast.makeText(BindGaoDeBoxActivity.this, R.string.tip_bind_gaode_box_1, Toast.LENGTH_SHORT).show();
                }
                else if (UserInfoHelper.getLoginUserInfo()==null || TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId()))
                {
                    Toast.makeText(BindGaoDeBoxActivity.this, R.string.tip_bind_gaode_box_3, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The loading window stays up until bindGaoDeBoxResult hides it.
                    BindGaoDeBoxActivity.this.show_Loading_Window();
                    BindGaoDeBoxActivity.this.mPresenter.bindGaoDeBox(UserInfoHelper.getLoginUserInfo().getId(), snCode);
                }
            }
        });
    }


    @Override
    public void bindGaoDeBoxResult(boolean isSuccess, boolean isApply)
    {
        // A result arriving while the screen is finishing is dropped without touching the window.
        if (this.isFinishing())
        {
            return;
        }

        hide_Loading_Window();
        if (isSuccess)
        {
            // Success without apply shows the same tip5 as a failure and leaves the screen open
            // for another attempt.
            if (isApply)
            {
                Toast.makeText(this, R.string.tip_bind_gaode_box_4, Toast.LENGTH_SHORT).show();
                this.finish();
            }
            else
            {
                Toast.makeText(this, R.string.tip_bind_gaode_box_5, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(this, R.string.tip_bind_gaode_box_5, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void unbindGaodeBoxResult(boolean isSuccess, boolean flag) {

    }

    @Override
    public void showUserBindDevices(boolean isSuccess, ArrayList<HzCarInfoEntity> list) {

    }
}
