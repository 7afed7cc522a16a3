/*
 * Shows the logged-in user's points balance and a paged list of point records. The presenter does
 * the fetching and answers through showSalerInfo and showDetailsList. The first load waits for the
 * window's first focus gain, guarded by isFirst. After that, pull-to-refresh resets the page
 * counter and fetches both the balance and page 1, while load-more fetches only the next page.
 * Every request asks for page crtpage + 1, and crtpage only advances when a non-empty page
 * arrives. When no user is logged in, the refresh and load-more handlers just stop their
 * animations.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.MallPointsDetailAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.MallPointsDetailContract;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.PointsOrderEntity;
import com.milato.hzsmartapp.presenter.MallPointsDetailPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * Shared paging state: crtpage counts pages already received with items (0 means none), pagesize
 * fixes each request at 10 rows, and isFirst turns true once any request has been issued.
 */
public class MallPointsDetailActivity extends BaseActivity implements MallPointsDetailContract.IView {

    //领豆明细上下文
    //头部导航组件
    private NaviView nv_top = null;
    //我的领豆余额
    private TextView tv_mybeans = null;
    //领豆历史记录显示容器组件
    private SmartRefreshLayout srl_list = null;
    //领豆明细列表组件
    private RecyclerView rv_list = null;
    //领豆明细列表适配器
    private MallPointsDetailAdapter adapter = null;
    //领豆明细表现层对象
    private MallPointsDetailContract.IPresenter mPresenter = null;
    //无领豆记录
    private ConstraintLayout cl_nolist = null;
    //数据是否已经初始化过
    private boolean isFirst = false;
    //数据当前页索引
    private int crtpage = 0;
    //数据每页长度
    private final int pagesize = 10;

    /**
     * setContentView must run before initView, because the finds need the inflated layout, and
     * initView must run before initData, which configures those views; no data is requested here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //生命周期函数
        super.onCreate(savedInstanceState);
        //让页面布局文件生效
        setContentView(R.layout.mall_points_detail_layout);
        //项目透明状态栏美化
        DeviceTools.setFullScreen(this);
        //白色状态栏
        DeviceTools.setLightStatusBar(this, true);
        //初始化布局组件对象
        initView();
        //初始化数据和业务
        initData();
    }

    //初始化布局组件对象
    private void initView() {
        //头部导航组件
        nv_top = findViewById(R.id.nv_mall_points_detail_top);
        //我的领豆余额
        tv_mybeans = findViewById(R.id.tv_mall_points_mybeans);
        //领豆历史记录显示容器组件
        srl_list = findViewById(R.id.srl_mall_points);
        //领豆明细列表组件
        rv_list = findViewById(R.id.rv_my_points_list);
        //无领豆记录
        cl_nolist = findViewById(R.id.cl_mall_points_nodata);
    }

    //初始化数据和业务
    private void initData() {
        //初始化领豆明细表现层对象
        mPresenter = new MallPointsDetailPresenter(this);
        //顶部导航栏自定义回调处理实例
        nv_top.setCallback(new NaviViewCallback() {
            // Only the left button acts; it closes the page.
            @Override
            public void onLeftClick(View leftbtn) {
                //结束当前页面，释放资源
                finish();
            }

            @Override
            public void onMiddleClick(View middlebtn) {
                //中间标题无行为
            }

            @Override
            public void onRightClick(View rightbtn) {
                //右边无按钮显示
            }
        });
        //打开加载更多
        srl_list.setEnableLoadMore(true);
        //打开刷新功能
        srl_list.setEnableRefresh(true);
        //设置华为风格的刷新头
        srl_list.setRefreshHeader(new HwRefreshHeader(this));
        //设置SmartRefreshLayout与具体业务逻辑互动的实例
        srl_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Asks for the page after the last one received: with crtpage at 2 this requests page
            // 3 of 10 rows. crtpage is not advanced here but in showDetailsList, so an empty or
            // failed page leaves it unchanged and the next pull asks for the same page again.
            // Setting isFirst stops the focus handler from issuing a duplicate first load.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //先判断一下用户是否登陆
                if(UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null &&
                        !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                    //已登陆
                    //本页面已初始化过
                    isFirst = true;
                    //获取MyPoints界面的领豆明细列表
                    //MallPoints(我的领豆数量)和我的领豆明细都必须用户登陆才能使用
                    mPresenter.getDetailsList( UserInfoHelper.getLoginUserInfo().getId(), crtpage + 1, pagesize);
                }else {
                    //未登陆，本布局下所有数据都不显示
                    //结束刷新
                    srl_list.finishRefresh();
                    //结束上拉加载更多
                    srl_list.finishLoadMore();
                }
            }

            // Resetting crtpage before the request makes it ask for page 1, and makes
            // showDetailsList replace the adapter data instead of appending. Balance and list are
            // requested together, and each of their callbacks calls finishRefresh.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //当前刷新，清空crtpage
                crtpage = 0;
                //先判断一下用户是否登陆
                if(UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null &&
                        !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                    //已登陆
                    //本页面已初始化过
                    isFirst = true;
                    //获取个人的领豆数量
                    mPresenter.getSalerInfo(UserInfoHelper.getLoginUserInfo().getId());

                    //获取MyPoints界面的领豆明细列表
                    //MallPoints(我的领豆数量)和我的领豆明细都必须用户登陆才能使用
                    mPresenter.getDetailsList( UserInfoHelper.getLoginUserInfo().getId(), crtpage + 1, pagesize);
                }else {
                    //未登陆，本布局下所有数据都不显示
                    //结束刷新
                    srl_list.finishRefresh();
                    //结束上拉加载更多
                    srl_list.finishLoadMore();
                }
            }
        });

        //初始化列表布局
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        //创建领豆明细列表适配器
        adapter = new MallPointsDetailAdapter(this, null);
        //设置适配器
        rv_list.setAdapter(adapter);
    }

    //窗口焦点改变事件响应
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        //基类函数
        super.onWindowFocusChanged(hasFocus);
        //检测窗口是否获得焦点，如果获得了焦点
        if(hasFocus && !isFirst) {
            //先判断一下用户是否登陆
            if(UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null &&
                    !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                //已登陆
                //本页面已初始化过
                isFirst = true;
                //获取个人的领豆数量
                mPresenter.getSalerInfo(UserInfoHelper.getLoginUserInfo().getId());

                //获取MyPoints界面的领豆明细列表
                //MallPoints(我的领豆数量)和我的领豆明细都必须用户登陆才能使用
                mPresenter.getDetailsList(UserInfoHelper.getLoginUserInfo().getId(), crtpage + 1, pagesize);
            }
        }
    }

    //展示商城界面的领豆明细
    @Override
    public void showDetailsList(boolean status, ArrayList<PointsOrderEntity> datalist) {
        //判断当前上下文生命周期处于活跃状态
        if(!this.isFinishing()) {
            //隐藏进度环动画
            hide_Loading_Window();
            //结束刷新
            srl_list.finishRefresh();
            //结束上拉加载更多
            srl_list.finishLoadMore();

            //判断查询结果状态
            if(status) {
                //表明此次的查询是成功的，判断有没有返回最新数据
                if(crtpage == 0) {
                    //更新数据集
                    adapter.setDataSource(datalist);
                }else {
                    //加载更多
                    adapter.addDataSource(datalist);
                }
                //判断有没有下一页/当前页
                if(crtpage == 0 && (datalist == null || datalist.size() == 0)) {
                    //没有数据存在
                    //设置列表隐藏，代表没有领豆明细
                    rv_list.setVisibility(View.GONE);
                    //无数据显示
                    cl_nolist.setVisibility(View.VISIBLE);
                }else if(datalist != null && datalist.size() > 0) {
                    //有领豆记录
                    rv_list.setVisibility(View.VISIBLE);
                    // Only a non-empty page reaches this branch and advances crtpage: after the
                    // first 10 rows crtpage becomes 1, so load-more next asks for page 2. An empty
                    // later page leaves the list visible and crtpage unchanged. A failed query
                    // (status false) changes no data at all, only ends the animations.
                    cl_nolist.setVisibility(View.GONE);
                    //页索引增加
                    crtpage++;
                }
            }
        }
    }

    //展示当前领豆数量
    @Override
    public void showSalerInfo(boolean status, HZSalerInfoEntity info) {
        //判断当前上下文生命周期处于活跃状态
        if(!this.isFinishing()) {
            //隐藏进度环动画
            hide_Loading_Window();
            //结束刷新
            srl_list.finishRefresh();
            //结束上拉加载更多
            srl_list.finishLoadMore();

            //判断查询结果状态
            if(status) {
                //表明此次的查询是成功的
                if(info != null) {
                    //有数据
                    tv_mybeans.setText(String.valueOf(info.getUsableScore()));
                }else {
                    // A successful query with no info shows a dash; a failed query leaves the
                    // previous balance text as it was.
                    tv_mybeans.setText("-");
                }
            }
        }
    }
}
