/*
 * Lists the logged-in user's exchange records in a paged RecyclerView with pull-to-refresh and
 * load-more. The first page is requested once, the first time the window gains focus with a
 * logged-in user; refresh resets to page one and load-more asks for the next page, all through the
 * presenter. Results return through showOrderList, which replaces or appends adapter data and
 * advances crtpage only when a page is non-empty. The adapter asks, through its callback, for
 * addresses and product details by id; the presenter replies via showAddressByID and
 * showProductInfoByID, which feed those back into the adapter.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.ExchangeRecordAdapter;
import com.milato.hzsmartapp.adapter.ExchangeRecordAdapterCallback;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.ExchangeRecordContract;
import com.milato.hzsmartapp.entity.ExchangeRecordEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.UserAddressBean;
import com.milato.hzsmartapp.presenter.ExchangeRecordPresenter;
import com.milato.hzsmartapp.support.HwItemDecoration;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class ExchangeRecordActivity extends BaseActivity implements ExchangeRecordContract.IView
{
    /**
     * 顶部导航栏
     */
    private NaviView nv_top = null;
    /**
     * 列表刷新组件
     */
    private SmartRefreshLayout srl_list = null;
    /**
     * 列表
     */
    private RecyclerView rv_list = null;

    /**
     * 是否已发起首次加载
     */
    private boolean isFirst = false;
    /**
     * 当前页码
     */
    private int crtpage = 0;
    /**
     * 页面大小
     */
    private final int pagesize = 10;

    /**
     * 列表适配器
     */
    private ExchangeRecordAdapter adapter = null;

    /**
     * P
     */
    private ExchangeRecordContract.IPresenter mPresenter = null;

    /**
     * 盒子ICCID
     */
    private String iccidStr = "";

    /**
     * 适配回调
     */
    private ExchangeRecordAdapterCallback adapterCallback = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_record_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView()
    {
        nv_top = findViewById(R.id.nv_exchange_record_top);
        srl_list = findViewById(R.id.srl_exchange_record_list);
        rv_list = findViewById(R.id.rv_exchange_record_list);
    }

    /**
     * 初始化数据以及操作事件
     */
    private void initData()
    {
        mPresenter = new ExchangeRecordPresenter(this);

        nv_top.setCallback(new NaviViewCallback()
        {
            @Override
            public void onLeftClick(View v)
            {
                finish();
            }

            @Override
            public void onMiddleClick(View v)
            {

            }

            @Override
            public void onRightClick(View v)
            {

            }
        });

        //启用刷新和加载
        srl_list.setEnableLoadMore(true);
        srl_list.setEnableRefresh(true);
        srl_list.setRefreshHeader(new HwRefreshHeader(this));
        // Both handlers end the refresh and load-more animations themselves when no user is logged
        // in, because no response will arrive to end them.
        srl_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                //开启加载更多，下一页
                if (UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null &&
                        !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId()))
                {
                    // crtpage is not advanced here; showOrderList advances it only when the page
                    // comes back non-empty, so an empty or failed page is requested again on the
                    // next load-more.
                    mPresenter.getOrderList(UserInfoHelper.getLoginUserInfo().getId(),
                            crtpage + 1, pagesize, iccidStr, 1);
                }
                else
                {
                    srl_list.finishLoadMore();
                    srl_list.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                //刷新，重新第一页
                if (UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null &&
                        !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId()))
                {
                    // Resetting to 0 makes showOrderList replace the list instead of appending,
                    // and makes this call request page 1.
                    crtpage = 0;
                    mPresenter.getOrderList(UserInfoHelper.getLoginUserInfo().getId(),
                            crtpage + 1, pagesize, iccidStr, 1);
                }
                else
                {
                    srl_list.finishLoadMore();
                    srl_list.finishRefresh();
                }
            }
        });

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.addItemDecoration(new HwItemDecoration(20, 20, 0, 0, LinearLayoutManager.VERTICAL));

        // Lets the adapter ask for data by id; the address lookup is skipped silently when no user
        // is logged in.
        adapterCallback = new ExchangeRecordAdapterCallback()
        {
            /**
             * 加载用户地址
             * @param addressID     地址ID
             */
            @Override
            public void loadUserAddress(String addressID)
            {
                if (UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null &&
                        !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId()))
                    mPresenter.getUserAddressByID(UserInfoHelper.getLoginUserInfo().getId(), addressID);

            }

            /**
             * 加载商品信息
             * @param productID     商品ID
             */
            @Override
            public void loadProductInfo(String productID)
            {
                mPresenter.getProductInfoByID(productID);
            }
        };

        // The adapter starts with no data and is filled by showOrderList.
        adapter = new ExchangeRecordAdapter(this, null);
        adapter.setAdapterCallback(adapterCallback);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Focus is used for the first load, and isFirst makes sure it happens only once per
        // instance.
        if (hasFocus && !isFirst)
        {
            if (UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null &&
                    !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId()))
            {
                isFirst = true;

                crtpage = 0;
                mPresenter.getOrderList(UserInfoHelper.getLoginUserInfo().getId(),
                        crtpage + 1, pagesize, iccidStr, 1);
            }
        }
    }

    @Override
    public void showOrderList(boolean flag, ArrayList<ExchangeRecordEntity> list)
    {
        if (!isFinishing())
        {
            // Both indicators are stopped on every response, success or failure, since either
            // gesture may have started the request.
            srl_list.finishLoadMore();
            srl_list.finishRefresh();

            if (flag)
            {
                // When crtpage is 0 the page replaces the data source. For example, a first page
                // of 10 records sets crtpage to 1, load-more then asks for page 2, and an empty
                // page 2 leaves crtpage at 1.
                if (crtpage == 0)
                {
                    //首页
                    adapter.setDataSource(list);
                    if (list != null && list.size() > 0)
                        crtpage++;
                }
                else
                {
                    //下一页
                    if (list != null && list.size() > 0)
                        crtpage++;

                    adapter.addDataSource(list);
                }
            }
        }
    }

    @Override
    public void showAddressByID(boolean flag, ArrayList<UserAddressBean> list)
    {
        // Lookups answered after the screen begins finishing, failed, or empty are dropped.
        if (!isFinishing() && flag && list != null && adapter != null)
        {
            adapter.addAddress(list);
        }
    }

    @Override
    public void showProductInfoByID(boolean flag, PackageEntity entity)
    {
        if (!isFinishing() && flag && entity != null && adapter != null)
        {
            adapter.addProduct(entity);
        }
    }
}
