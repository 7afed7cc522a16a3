/*
 * Shows a ranked list fetched by the presenter's requestAvgRankList in a RecyclerView with
 * pull-to-refresh. The presenter is created in onCreate. The list is requested on every onResume
 * and on each refresh. The presenter replies through showRankList or onError, and both stop the
 * refresh header and hide the host activity's loading window. showRankList hands the data to the
 * adapter and switches an empty-state container on or off.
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
import com.milato.hzsmartapp.adapter.AvgRankAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.contract.OilRankConstract;
import com.milato.hzsmartapp.entity.RankOBDEntity;
import com.milato.hzsmartapp.presenter.OilRankPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.util.XGlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class AvgOilRankFragment extends BaseFragment implements OilRankConstract.IView {


    private View mView = null;
    private SmartRefreshLayout srl_top = null;
    private OilRankConstract.IPresenter mPresenter = null;
    private RecyclerView rv_rank = null;
    private AvgRankAdapter mAdapter = null;
    /**
     * Empty-state container; it is hidden at start and shown only when a response has no items.
     */
    private LinearLayout ll_nodata = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists, so onResume and refresh can use it as soon as the
        // fragment is displayed.
        mPresenter = new OilRankPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.rank_list_layout, container, false);
        initView();
        initData();
        return mView;
    }

    private void initView() {
        srl_top = mView.findViewById(R.id.srl_rank_top);
        srl_top.setRefreshHeader(new HwRefreshHeader(getActivity()));
        // Only pull-to-refresh is enabled, and the listener's onLoadMore is empty.
        srl_top.setEnableLoadMore(false);
        srl_top.setEnableRefresh(true);
        rv_rank = mView.findViewById(R.id.rv_rank_obd_list);
        rv_rank.setLayoutManager(new LinearLayoutManager(getActivity()));
        ll_nodata = mView.findViewById(R.id.ll_list_no_data_container);
        ll_nodata.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView does not request data, so the first load comes from here, and each return
        // to the fragment reloads the list.
        requestList();
    }

    private void initData() {
        rv_rank.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading through XGlideUtil is paused while the list is dragged or settling
                // and resumed once it is idle; both calls use the application context.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    XGlideUtil.getInstance().resume(getActivity().getApplicationContext());
                } else {
                    XGlideUtil.getInstance().pause(getActivity().getApplicationContext());
                }
            }
        });
        srl_top.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestList();
            }
        });

        // The adapter starts without data and is filled later through setDataSource in
        // showRankList.
        mAdapter = new AvgRankAdapter(getContext());
        rv_rank.setAdapter(mAdapter);
    }

    public void requestList() {
        mPresenter.requestAvgRankList();
    }

    @Override
    public void showRankList(ArrayList<RankOBDEntity> list) {
        srl_top.finishRefresh();
        ((BaseActivity) getActivity()).hide_Loading_Window_Delay();
        // The list goes to the adapter even when it is null or empty, and the same null-or-empty
        // test then decides whether the empty-state view is shown.
        mAdapter.setDataSource(list);
        if (list != null && list.size() > 0) {
            ll_nodata.setVisibility(View.INVISIBLE);
        } else {
            ll_nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(int code) {
        // Errors only stop the indicators; the adapter keeps its previous data, the empty-state
        // view is unchanged and no message is shown.
        srl_top.finishRefresh();
        ((BaseActivity) getActivity()).hide_Loading_Window_Delay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's onDestory is called before the refresh header is stopped.
        mPresenter.onDestory();
        srl_top.finishRefresh();
    }
}
