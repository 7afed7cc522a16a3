/*
 * Shows a ranked list of vehicle mileage, loaded through a presenter created in onCreate. The view
 * is built in onCreateView, which issues the first request at the end of initData; pull-to-refresh
 * repeats that request, and load-more is disabled. The presenter answers with showRankList or
 * onError, and both end the refresh and the loading window. While the list scrolls, image loading
 * through XGlideUtil is paused, and it resumes when scrolling stops. A null or empty result shows
 * the no-data container in place of rows.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.adapter.MileageRankAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.contract.MileageRankConstract;
import com.milato.hzsmartapp.entity.RankOBDEntity;
import com.milato.hzsmartapp.presenter.MileageRankPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.util.XGlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MileageRankFragment extends BaseFragment implements MileageRankConstract.IView {

    //代表当前界面布局文件
    private View mView = null;
    //界面控件刷新
    private SmartRefreshLayout srl_top = null;
    //界面内容业务逻辑
    private MileageRankConstract.IPresenter mPresenter = null;
    //recyclerview列表适配器
    private MileageRankAdapter mAdapter = null;
    //recyclerview控件
    private RecyclerView rv_rank = null;
    //无数据显示
    private LinearLayout ll_nodata = null;

    //生命周期函数
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //parent
        super.onCreate(savedInstanceState);
        //创建里程排行界面的presenter
        mPresenter = new MileageRankPresenter(this);
    }

    //生命周期函数
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //让布局文件生效
        mView = inflater.inflate(R.layout.rank_list_layout, container, false);
        //初始化布局组件
        initView();
        //初始化数据和业务
        initData();
        // By this point the adapter is attached and the first request has already been sent.
        return mView;
    }

    //初始化布局组件
    private void initView() {
        //下拉刷新组件控件
        srl_top = mView.findViewById(R.id.srl_rank_top);
        //添加华为风格的下拉刷新
        srl_top.setRefreshHeader(new HwRefreshHeader(getActivity()));
        //关闭加载更多
        srl_top.setEnableLoadMore(false);
        //打开下拉刷新
        srl_top.setEnableRefresh(true);
        //列表控件
        rv_rank = mView.findViewById(R.id.rv_rank_obd_list);
        //设置rv的显示模式
        rv_rank.setLayoutManager(new LinearLayoutManager(getActivity()));
        //无数据显示View
        ll_nodata = mView.findViewById(R.id.ll_list_no_data_container);
        //暂未无数据展示
        ll_nodata.setVisibility(View.INVISIBLE);
    }

    //初始化数据和业务
    private void initData() {
        //列表应用滚动监听器
        rv_rank.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than idle, whether dragging or settling, pauses image loading;
                // it resumes once scrolling stops. The application context is passed in both
                // cases.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动停止，恢复图片加载
                    XGlideUtil.getInstance().resume(getActivity().getApplicationContext());
                }else {
                    //滚动中，暂停图片加载
                    XGlideUtil.getInstance().pause(getActivity().getApplicationContext());
                }
            }
        });
        //刷新容器注册行为监听器
        srl_top.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {}

            // Refresh sends the same request as the first load, and the new result replaces the
            // list.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                requestList();
            }
        });
        //创建适配器
        mAdapter = new MileageRankAdapter(getContext());
        //给rv应用适配器
        rv_rank.setAdapter(mAdapter);

        //列表初步更新
        requestList();
    }

    //向Presenter请求数据，触发mIView回调
    public void requestList() {
        //请求列表内容
        mPresenter.requestMileageRankList();
    }

    //展示列表数据
    @Override
    public void showRankList(ArrayList<RankOBDEntity> list) {
        //结束刷新
        srl_top.finishRefresh();
        //结束整体进度环指示
        ((BaseActivity)getActivity()).hide_Loading_Window_Delay();
        //填充列表
        mAdapter.setDataSource(list);
        //判断是否有数据显示
        if(list == null || list.size() <= 0) {
            // The adapter still receives the null or empty list, so earlier rows are replaced
            // before the no-data container is shown.
            ll_nodata.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE hides the container but keeps its layout space, unlike GONE. A failed
            // request goes to onError instead, which leaves both the rows and this container as
            // they were.
            ll_nodata.setVisibility(View.INVISIBLE);
        }
    }

    //显示请求错误
    @Override
    public void onError(int code) {
        //结束刷新
        srl_top.finishRefresh();
        //结束整体进度环指示
        ((BaseActivity)getActivity()).hide_Loading_Window_Delay();
    }

    //生命周期函数
    @Override
    public void onDestroy() {
        //parent
        super.onDestroy();
        //停止presenter
        mPresenter.onDestory();
        //停止刷新
        srl_top.finishRefresh();
    }
}
