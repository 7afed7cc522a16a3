/*
 * Shows the free-trial exchange page: a non-scrolling vertical list of service packages and a
 * non-scrolling two-column grid of mall products inside a pull-to-refresh layout, plus header
 * links to bean details, exchange records, addresses and a bean explanation page. On each onResume
 * and each pull-to-refresh, if a user is logged in with a non-empty id, it asks FreeTrialPresenter
 * for the saler info, the package list (0, "3") and the product list (1, ""). The presenter
 * answers through the show methods, which stop the refresh indicators and fill the adapters. The
 * saler info is kept in hzSalerInfoEntity and later read by package shares and product taps.
 * onCreateView runs initView before initData, because initData wires up the views that initView
 * finds.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.FreeTrialPackageAdapter;
import com.milato.hzsmartapp.adapter.FreeTrialProductAdapter;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.contract.FreeTrialConstract;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.MallProductEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.presenter.FreeTrialPresenter;
import com.milato.hzsmartapp.support.GridSpacingItemDecoration;
import com.milato.hzsmartapp.support.HwItemDecoration;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.MyShareProductDialog;
import com.milato.hzsmartapp.util.UnitConverter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * Serves as the view for FreeTrialPresenter; all screen data arrives through the three show
 * callbacks.
 */
public class FreeTrialFragment extends BaseFragment implements View.OnClickListener, FreeTrialConstract.IView {
    private View mView = null;
    private SmartRefreshLayout srl_freetrial = null;
    private RecyclerView rv_package_list = null;
    private RecyclerView rv_product_list = null;
    private FreeTrialConstract.IPresenter mPresneter = null;
    private boolean isFrist = false;
    private FreeTrialPackageAdapter packageAdapter = null;
    private FreeTrialProductAdapter productAdapter = null;
    private Intent mIntent = null;
    private LinearLayout ll_beans_detail = null;
    private LinearLayout ll_exchange_record = null;
    private LinearLayout ll_address_manage = null;
    private MyShareProductDialog productDialog = null;
    private TextView tv_bean_count = null;
    private TextView tv_about_bean = null;
    /**
     * Stays null until the first showSalerInfo; after that it holds either the received entity or
     * an empty placeholder.
     */
    private HZSalerInfoEntity hzSalerInfoEntity = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built before any view exists, with this fragment as its IView.
        mPresneter = new FreeTrialPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.free_trial_blank_layout, container, false);
        initView();
        initData();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so all three requests go out each time the fragment comes back to
        // the foreground; when logged out nothing is requested and the adapters keep what they
        // had.
        if (UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
            mPresneter.getSalerInfo(UserInfoHelper.getLoginUserInfo().getId());
            mPresneter.getPackageList(0, "3");
            mPresneter.getProductList(1, "");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initView() {
        srl_freetrial = (SmartRefreshLayout) mView.findViewById(R.id.srl_free_trail);
        rv_package_list = (RecyclerView) mView.findViewById(R.id.rv_exchange_package_list);
        rv_product_list = (RecyclerView) mView.findViewById(R.id.rv_exchange_product_list);
        ll_beans_detail = (LinearLayout) mView.findViewById(R.id.ll_my_hz_bean_detail);
        ll_exchange_record = (LinearLayout) mView.findViewById(R.id.ll_my_hz_exchange_record);
        ll_address_manage = (LinearLayout) mView.findViewById(R.id.ll_my_hz_address_manage);
        // One share dialog is created here and reused for every package share; onDestroy dismisses
        // it if it is showing.
        productDialog = new MyShareProductDialog(getActivity(), true, true);
        tv_bean_count = (TextView) mView.findViewById(R.id.tv_my_hz_bean_count);
        tv_about_bean = (TextView) mView.findViewById(R.id.tv_about_hz_bean);
    }

    private void initData() {
        // The adapter starts with null data and with the saler flag false, until showSalerInfo
        // sets it.
        packageAdapter = new FreeTrialPackageAdapter(getActivity(), null, false);
        packageAdapter.setCallback(new AdapterCallback<PackageEntity>() {
            @Override
            public void onViewClick(int vid, PackageEntity packageEntity) {
                super.onViewClick(vid, packageEntity);
                // The buy button opens BuyServicePackActivity and a tap on the card opens
                // ServicePackDetailActivity; both pass the package under "buyservicepack".
                if (vid == R.id.tv_exchange_package_item_buy) {
                    mIntent = new Intent(getActivity(), BuyServicePackActivity.class);
                    mIntent.putExtra("buyservicepack", packageEntity);
                    startActivity(mIntent);
                } else if (vid == R.id.cl_exchange_package_item){
                    mIntent =new Intent(getActivity(),ServicePackDetailActivity.class);
                    mIntent.putExtra("buyservicepack",packageEntity);
                    startActivity(mIntent);
                }else if (vid == R.id.tv_exchange_package_item_share) {
                    // Sharing requires saler info with a non-empty id; the empty placeholder
                    // stored when no saler info came back fails this test, so the user sees the
                    // not_hz_saler toast.
                    if (hzSalerInfoEntity != null && !TextUtils.isEmpty(hzSalerInfoEntity.getId())) {
                        String saleCode = hzSalerInfoEntity.getPromotionCode() != null && !TextUtils.isEmpty(hzSalerInfoEntity.getId()) ? hzSalerInfoEntity.getPromotionCode() : "";
                        // The share link carries productid set to the package id and shareid set
                        // to the promotion code, or to an empty string when the code is null; the
                        // goods name serves as the title.
                        productDialog.setShareUrl("http://share.example/#/?productid=" + packageEntity.getId() + "&shareid=" + saleCode, packageEntity.getGoodsName(), "");
                        if (productDialog != null && !productDialog.isShowing()) {
                            productDialog.show();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.not_hz_saler, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        productAdapter = new FreeTrialProductAdapter(getActivity(), null);
        productAdapter.setCallback(new AdapterCallback<MallProductEntity>() {
            @Override
            public void onViewClick(int vid, int position, MallProductEntity mallProductEntity) {
                super.onViewClick(vid, position, mallProductEntity);
                mIntent = new Intent(getActivity(), ExChangeProductInfoActivity.class);
                mIntent.putExtra("mallproduct", mallProductEntity);
                mIntent.putExtra("salerinfo", hzSalerInfoEntity);
                startActivity(mIntent);
            }
        });
        // Only pull-to-refresh is enabled, so the empty onLoadMore below is never reached through
        // the layout.
        srl_freetrial.setEnableLoadMore(false);
        srl_freetrial.setEnableRefresh(true);
        srl_freetrial.setRefreshHeader(new HwRefreshHeader(getActivity()));
        srl_freetrial.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Uses the same login guard and the same three requests as onResume, so a
                // logged-out refresh sends nothing and the spinner is not stopped by a show
                // callback.
                if (UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                    mPresneter.getSalerInfo(UserInfoHelper.getLoginUserInfo().getId());
                    mPresneter.getPackageList(0, "3");
                    mPresneter.getProductList(1, "");
                }
            }
        });
        // This layout manager and the grid's both refuse vertical scrolling, so neither list
        // scrolls on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Spacing of 10 dp is converted to pixels for the current screen before being passed to
        // the decoration.
        rv_package_list.addItemDecoration(new HwItemDecoration(UnitConverter.dpToPx(getContext(), 10), UnitConverter.dpToPx(getContext(), 10), 0, 0, LinearLayoutManager.VERTICAL));
        rv_package_list.setLayoutManager(linearLayoutManager);
        rv_package_list.setAdapter(packageAdapter);
        // Two products per row.
        rv_product_list.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_product_list.addItemDecoration(new GridSpacingItemDecoration(UnitConverter.dpToPx(getContext(), 10), UnitConverter.dpToPx(getContext(), 10)));
        rv_product_list.setAdapter(productAdapter);
        ll_address_manage.setOnClickListener(this);
        ll_exchange_record.setOnClickListener(this);
        ll_beans_detail.setOnClickListener(this);
        tv_about_bean.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Maps each header view id to its activity; clicks from any other id are ignored.
        if (v.getId() == R.id.ll_my_hz_bean_detail) {
            mIntent = new Intent(getActivity(), MallPointsDetailActivity.class);
            startActivity(mIntent);
        } else if (v.getId() == R.id.ll_my_hz_exchange_record) {
            this.mIntent = new Intent(this.getActivity(), ExchangeRecordActivity.class);
            this.startActivity(this.mIntent);
        } else if (v.getId() == R.id.ll_my_hz_address_manage) {
            this.mIntent = new Intent(this.getActivity(), AddressListActivity.class);
            this.startActivity(this.mIntent);
        } else if (v.getId() == R.id.tv_about_hz_bean) {
            this.mIntent = new Intent(this.getActivity(), AboutHZBeanActivity.class);
            this.startActivity(this.mIntent);
        }
    }

    @Override
    public void showSalerInfo(boolean status, HZSalerInfoEntity entity) {
        // Updates are skipped once the fragment is detached, and status is not examined.
        if (!isDetached()) {
            srl_freetrial.finishRefresh();
            // Each of the three responses stops both indicators, so the spinner ends with
            // whichever response arrives first.
            srl_freetrial.finishLoadMore();
            if (entity != null) {
                hzSalerInfoEntity = entity;
                packageAdapter.setSaler(true);
                // A negative score is shown as "0"; for example, -5 shows "0" and 120 shows "120".
                tv_bean_count.setText(entity.getUsableScore()>=0?String.valueOf(entity.getUsableScore()):"0");
            } else {
                // A null entity stores an empty placeholder and turns the saler flag off, so later
                // share taps show the not-saler toast.
                hzSalerInfoEntity=new HZSalerInfoEntity();
                packageAdapter.setSaler(false);
                tv_bean_count.setText("0");
            }
        }
    }

    @Override
    public void showPackageList(boolean status, boolean flag, ArrayList<PackageEntity> list) {
        if (!isDetached()) {
            srl_freetrial.finishRefresh();
            srl_freetrial.finishLoadMore();
            // status and flag are not used; the list goes straight to the adapter, including null.
            packageAdapter.setDataSource(list);
        }
    }

    @Override
    public void showProductList(boolean status, boolean flag, ArrayList<MallProductEntity> list) {
        if (!isDetached()) {
            srl_freetrial.finishRefresh();
            srl_freetrial.finishLoadMore();
            // status and flag are not used here either; the list is handed to the grid adapter as
            // received.
            productAdapter.setDataSource(list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the share dialog if it is still showing while the fragment is destroyed.
        if (productDialog != null && productDialog.isShowing()) {
            productDialog.dismiss();
        }
    }
}
