/*
 * Shows the logged-in user's saved addresses and lets the user refresh, delete, edit or add one.
 * The list loads on the first window focus, on pull-to-refresh and after the address editor
 * returns RESULT_OK. Each load ends in showAddressList, which records in flag whether it
 * succeeded. Adding, from the top bar or the empty-state button, needs a successful load and fewer
 * than 3 items. A delete keeps the tapped position in selectIndex until showDeleteAddress removes
 * that row.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.AddressListAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.AddressListContract;
import com.milato.hzsmartapp.entity.UserAddressBean;
import com.milato.hzsmartapp.presenter.AddressListPresenter;
import com.milato.hzsmartapp.support.HwItemDecoration;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 地址管理
 */

public class AddressListActivity extends BaseActivity implements View.OnClickListener, AddressListContract.IView{

    private NaviView nv_top = null;
    private LinearLayout ll_list_nodata = null;
    private TextView tv_add_address = null;
    private SmartRefreshLayout srl_list = null;
    private RecyclerView rv_list = null;
    private Intent mIntent = null;
    /**
     * Guards the one-time automatic load in onWindowFocusChanged.
     */
    private boolean isFrist = false;
    private AddressListContract.IPresenter mPresenter = null;
    private AddressListAdapter addressListAdapter = null;
    /**
     * Whether the last list load succeeded; adding is refused until one has.
     */
    private boolean flag = false;
    /**
     * Row waiting for the delete result; -1 when none.
     */
    private int selectIndex = -1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_list_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        initView();
        initData();
    }

    private void initView(){
        nv_top = findViewById(R.id.ll_address_list_top);
        ll_list_nodata = findViewById(R.id.ll_no_address_list);
        tv_add_address = findViewById(R.id.tv_add_address_btn);
        srl_list = findViewById(R.id.srl_address_list);
        rv_list = findViewById(R.id.rv_address_list);
    }

    private void initData(){
        mPresenter = new AddressListPresenter(this);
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
                if(flag){
                    // A cap of 3: with 2 rows the editor opens, and with 3 the limit tip shows.
                    // Request code 259 is shared with editing, so onActivityResult reloads after
                    // either.
                    if(addressListAdapter.getItemCount() < 3){
                        mIntent = new Intent(AddressListActivity.this,EditAddressActivity.class);
                        startActivityForResult(mIntent, 259);
                    }else{
                        Toast.makeText(AddressListActivity.this,R.string.address_tip_8,Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(AddressListActivity.this,R.string.address_tip_7,Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_add_address.setOnClickListener(this);
        // Pull-to-refresh only; the list is not paged.
        srl_list.setEnableRefresh(true);
        srl_list.setEnableLoadMore(false);
        HwRefreshHeader refreshHeader = new HwRefreshHeader(this);
        srl_list.setRefreshHeader(refreshHeader);
        srl_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A reload needs a presenter and a logged-in user with a non-empty id; otherwise
                // the spinner is stopped here, because no load starts that could end it.
                if(mPresenter != null && UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                    mPresenter.getAddressList(UserInfoHelper.getLoginUserInfo().getId());
                }else{
                    srl_list.finishRefresh();
                    Toast.makeText(AddressListActivity.this,R.string.address_tip_1,Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Starts without data; showAddressList fills it.
        addressListAdapter = new AddressListAdapter(this,null);
        addressListAdapter.setCallback(new AdapterCallback<UserAddressBean>() {
            @Override
            public void onViewClick(int vid, int position, UserAddressBean cls) {
                super.onViewClick(vid, position, cls);
                if(vid == R.id.ll_address_item_default){//设置默认地址
                }else if(vid == R.id.ll_address_item_delete){//删除
                    show_Loading_Window();
                    // The position is kept because the delete result only reports success or
                    // failure, not which row.
                    selectIndex = position;
                    mPresenter.deleteAddress(cls.getId());
                }else if(vid == R.id.ll_address_item_edit){//修改地址
                    mIntent = new Intent(AddressListActivity.this,EditAddressActivity.class);
                    // The address to change travels as the "updateaddress" extra; a new address
                    // opens the editor with no extra.
                    mIntent.putExtra("updateaddress",cls);
                    startActivityForResult(mIntent, 259);
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.addItemDecoration(new HwItemDecoration(20,0,0,0,LinearLayoutManager.VERTICAL));
        rv_list.setAdapter(addressListAdapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Loads on the first focus gain; isFrist is set only when a load actually starts, so a
        // user not yet logged in gets another try on later focus changes.
        if(hasFocus && !isFrist){
            if(mPresenter != null && UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                isFrist = true;
                mPresenter.getAddressList(UserInfoHelper.getLoginUserInfo().getId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_add_address_btn){
            // Same rules as the top bar's right button: a successful load first, then fewer than 3
            // rows.
            if(flag){
                if(addressListAdapter.getItemCount() < 3){
                    mIntent = new Intent(this,EditAddressActivity.class);
                    startActivityForResult(mIntent, 259);
                }else{
                    Toast.makeText(AddressListActivity.this,R.string.address_tip_8,Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(AddressListActivity.this,R.string.address_tip_7,Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showAddressList(boolean flag,ArrayList<UserAddressBean> alist) {
        // Results can arrive after the activity starts finishing; touching its views is skipped
        // then.
        if(isFinishing()){
            return;
        }
        hide_Loading_Window();
        // Ends a pull-to-refresh spinner if one is running.
        srl_list.finishRefresh();
        this.flag = flag;
        if(flag){
            // On success the empty view shows for a null or empty list, and the adapter takes the
            // new list either way.
            if(alist == null || alist.size() == 0){
                ll_list_nodata.setVisibility(View.VISIBLE);
            }else{
                ll_list_nodata.setVisibility(View.GONE);
            }
            addressListAdapter.setDataSource(alist);
        }else{
            // On failure the old rows stay in the adapter and the empty view is hidden.
            ll_list_nodata.setVisibility(View.GONE);
            Toast.makeText(AddressListActivity.this,R.string.address_tip_9,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 删除地址
     * @param flag true-成功 false-失败
     */
    @Override
    public void showDeleteAddress(boolean flag) {
        if(isFinishing()){
            return;
        }
        hide_Loading_Window();
        if(flag){
            // Removes only the remembered row locally, with no full reload.
            addressListAdapter.rmItem(selectIndex);
            selectIndex = -1;
            Toast.makeText(AddressListActivity.this,R.string.address_tip_11,Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(AddressListActivity.this,R.string.address_tip_10,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the editor triggers a reload, with the same login check as
        // pull-to-refresh.
        if(requestCode == 259){
            if(resultCode == RESULT_OK){
                if(mPresenter != null && UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                    hide_Loading_Window();
                    mPresenter.getAddressList(UserInfoHelper.getLoginUserInfo().getId());
                }
            }
        }
    }
}
