/*
 * Lists the logged-in user's saved addresses and returns the one picked in the adapter to the
 * calling activity. The presenter loads the list by user id, and its showAddressList callback
 * fills the adapter and ends both the pull-to-refresh and the loading window. The first load
 * starts when the window first gains focus. isFrist then lets each later onResume reload, so
 * addresses added in AddressListActivity appear on return. The navigation bar's right button
 * returns the selection as a result, and the left button cancels.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.SelectAddressAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.AddressListContract;
import com.milato.hzsmartapp.entity.UserAddressBean;
import com.milato.hzsmartapp.presenter.AddressListPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 功能描述:选择地址列表
 */

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener, AddressListContract.IView {

    private NaviView nv_top = null;
    private TextView tv_add_address = null;
    private SmartRefreshLayout srl_list = null;
    private RecyclerView rv_list = null;

    private AddressListContract.IPresenter mPresenter = null;
    private SelectAddressAdapter selectAddressAdapter = null;
    private Intent    mIntent               = null;
    /**
     * False until the first load from onWindowFocusChanged; onResume reloads only once this is
     * true, so the initial resume does not start a request of its own.
     */
    private boolean isFrist = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_address_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initView();
        initData();
    }

    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_select_address_top);
        tv_add_address = (TextView) findViewById(R.id.rv_select_address_edit);
        srl_list = (SmartRefreshLayout) findViewById(R.id.srl_select_address_list);
        rv_list = (RecyclerView) findViewById(R.id.rv_select_address_list);
        mPresenter = new AddressListPresenter(this);

        // The adapter starts with no data; setDataSource in showAddressList supplies rows after
        // the presenter answers.
        selectAddressAdapter = new SelectAddressAdapter(this, null);
    }

    private void initData() {
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View view) {
                // RESULT_CANCELED with no data tells the caller nothing was chosen.
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onMiddleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // A null from the adapter keeps the screen open with a hint; otherwise the bean
                // goes back under the "selectaddress" extra with RESULT_OK.
                UserAddressBean bean = selectAddressAdapter.selectAddress();
                if (bean != null) {
                    Intent mintent = new Intent();
                    mintent.putExtra("selectaddress", bean);
                    setResult(RESULT_OK, mintent);
                    finish();
                } else {
                    Toast.makeText(SelectAddressActivity.this, R.string.select_address_tip1, Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_add_address.setOnClickListener(this);
        // Only pull-to-refresh is used; getAddressList takes just the user id and returns the
        // whole list, so load-more stays off.
        srl_list.setEnableLoadMore(false);
        srl_list.setEnableRefresh(true);
        srl_list.setRefreshHeader(new HwRefreshHeader(this));
        srl_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A request needs a logged-in user with a non-empty id; otherwise the refresh is
                // ended at once and a hint is shown, so the header does not stay in its refreshing
                // state.
                if (mPresenter != null && UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId()))
                    mPresenter.getAddressList(UserInfoHelper.getLoginUserInfo().getId());
                else {
                    srl_list.finishRefresh();
                    Toast.makeText(SelectAddressActivity.this, R.string.address_tip_1, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(selectAddressAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes only after the first focus-triggered load has set isFrist, e.g. when coming back
        // from AddressListActivity, and shows the loading window for the reload.
        if (isFrist && mPresenter != null && UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
            show_Loading_Window();
            isFrist = true;
            mPresenter.getAddressList(UserInfoHelper.getLoginUserInfo().getId());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hasFocus together with !isFrist makes this fire once, the first time the window is
        // focused with a valid login; later focus changes do not reload.
        if(hasFocus&&!isFrist&&mPresenter != null && UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
            show_Loading_Window();
            isFrist = true;
            mPresenter.getAddressList(UserInfoHelper.getLoginUserInfo().getId());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rv_select_address_edit) {
            // Opens the address management screen; changes made there are picked up by the
            // onResume reload on return.
            mIntent = new Intent(this, AddressListActivity.class);
            startActivity(mIntent);
        }
    }

    @Override
    public void showAddressList(boolean flag, ArrayList<UserAddressBean> entities) {
        // The presenter may answer after the activity has started finishing; this check skips
        // touching views in that case.
        if (!isFinishing()) {
            hide_Loading_Window();
            srl_list.finishRefresh();
            // On failure the old rows stay in the adapter and only a toast is shown.
            if (flag) {
                selectAddressAdapter.setDataSource(entities);
            } else {
                Toast.makeText(this, R.string.address_tip_9, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showDeleteAddress(boolean flag) {

    }


}
