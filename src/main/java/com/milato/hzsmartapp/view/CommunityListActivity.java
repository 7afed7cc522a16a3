/*
 * Shows the logged-in user's community list in a pull-to-refresh RecyclerView and lets them open a
 * community or follow it. Loading goes through AllCommunityPresenter, which calls back into
 * showCommunityList, showFollowStatus or onError. The first fetch waits for the first window focus
 * and later fetches come from pull-to-refresh, both only when a user is logged in. A first-page
 * result is saved to the database through the presenter, and on a general error the activity falls
 * back to that saved list. The presenter is released in onDestroy.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.CommunityTopicAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.AllCommunityContract;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.presenter.AllCommunityPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class CommunityListActivity extends BaseActivity implements View.OnClickListener, AllCommunityContract.IView {


    private RecyclerView rv_topic=null;
    private CommunityTopicAdapter mAdapter=null;
    private Intent mIntent=null;
    private AllCommunityContract.IPresenter mPresenter=null;
    private NaviView nv_top=null;

    /**
     * Guards onWindowFocusChanged so the initial load fires only the first time focus is gained,
     * not on every return from another activity.
     */
    private boolean isOnce=false;
    private SmartRefreshLayout srl_list=null;
    /**
     * Only ever set to 1 here, so every response is treated as the first page by the checks in
     * showCommunityList and onError.
     */
    private int currentPage=1;
    private int pageCount=10;
    private LinearLayout ll_nodata=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.community_list_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        setRootLayoutPadding();

        initView();
        initData();
    }


    private void initData() {
        mPresenter=new AllCommunityPresenter(this);
    }

    private void initView() {
        nv_top=findViewById(R.id.nv_community_list_top);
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
                mIntent = new Intent(CommunityListActivity.this, AddCommunityActivity.class);
                startActivity(mIntent);
            }
        });

        rv_topic=findViewById(R.id.rv_community_list);

        rv_topic.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommunityTopicAdapter(this);

        mAdapter.setAdapterCallback(new AdapterCallback<Object>() {
            @Override
            public void onItemClick(int postion) {
                super.onItemClick(postion);
            }

            @Override
            public void onViewClick(int vid, int position) {
                super.onViewClick(vid, position);

                // Either root layout of an item opens TopicListActivity with that item's entity as
                // the "communityItem" extra; a null entity is ignored.
                if (vid==R.id.ll_community_item_follow_root||vid==R.id.ll_community_item_normal_root){
                        CommunityEntity mEntity= mAdapter.getEntityByIndex(position);
                        if (mEntity!=null){
                            mIntent = new Intent(CommunityListActivity.this,TopicListActivity.class);
                            mIntent.putExtra("communityItem",mEntity);
                            startActivity(mIntent);
                        }

                }else if (vid==R.id.tv_community_item_normal_follow){
                    if (UserInfoHelper.isLogin()){
                        CommunityEntity mEntity= mAdapter.getEntityByIndex(position);
                        show_Loading_Window();
                        mPresenter.addMyFollow(UserInfoHelper.getLoginUserInfo().getId(),mEntity.getId(),true);
                    }
                }
            }
        });

        rv_topic.setAdapter(mAdapter);

        srl_list=findViewById(R.id.srl_community_list);
        srl_list.setEnableRefresh(true);
        // Load-more stays off, so after the first load only this refresh listener triggers list
        // fetches.
        srl_list.setEnableLoadMore(false);
        srl_list.setRefreshHeader(new HwRefreshHeader(this));
        srl_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (UserInfoHelper.isLogin()){
                    mPresenter.cancelHttp();
                    // Resetting to page 1 makes the response count as a first page, so
                    // showCommunityList caches it to the database.
                    currentPage=1;
                    mPresenter.communityList(UserInfoHelper.getLoginUserInfo().getId(),currentPage,pageCount);
                }else {
                    // Logged out, the header must still be stopped, otherwise it would stay in its
                    // refreshing state.
                    srl_list.finishRefresh();
                }
            }
        });

        ll_nodata=findViewById(R.id.ll_community_list_nodata);
        ll_nodata.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fetching here rather than in onCreate starts the request once the window is shown;
        // isOnce keeps it to a single time.
        if (!isOnce&&hasFocus){
            isOnce=true;
            if (UserInfoHelper.isLogin()){
                    show_Loading_Window();
                    mPresenter.communityList(UserInfoHelper.getLoginUserInfo().getId(),currentPage,pageCount);
            }
        }
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void showCommunityList(ArrayList<CommunityEntity> list) {
        // Both finish calls run whatever the outcome, so neither the refresh header nor the footer
        // stays spinning.
        srl_list.finishLoadMore();
        srl_list.finishRefresh();
        hide_Loading_Window_Delay();
        // A non-empty list replaces the adapter data and, on page 1, is persisted as the offline
        // copy; an empty list shows the no-data view; a null list shows it only on page 1.
        if (list!=null){
            if (list.size()>0){
                mAdapter.setDataSource(list);
                ll_nodata.setVisibility(View.GONE);
                if (currentPage==1){
                    mPresenter.saveAllCommunityInDB(list);
                }
            }else {
                if (list.size()>0&&currentPage==1){
                    ll_nodata.setVisibility(View.GONE);
                    mAdapter.setDataSource(list);
                }else {
                    ll_nodata.setVisibility(View.VISIBLE);
                }
            }
        }else {
            if (currentPage==1){
                ll_nodata.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showFollowStatus(boolean flag) {
        hide_Loading_Window_Delay();
        if (flag){
            Toast.makeText(this,R.string.attention_success,Toast.LENGTH_SHORT).show();
            if (mAdapter!=null){
                mAdapter.changeFollowStatus();
            }
        }else {
            Toast.makeText(this,R.string.attention_failed,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(int code) {
        hide_Loading_Window_Delay();
        srl_list.finishLoadMore();
        srl_list.finishRefresh();

        // Two specific codes only show the follow success or failure toast and touch neither the
        // list nor the no-data view; every other code is handled as a load failure.
        if (code==1008){
            Toast.makeText(this,R.string.attention_success,Toast.LENGTH_SHORT).show();
        }else if(code==1007){
            Toast.makeText(this,R.string.attention_failed,Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(this,R.string.error_data_loading,Toast.LENGTH_SHORT).show();
            // Falls back to the list last saved by showCommunityList; if that copy is empty, e.g.
            // on a first run without network, the no-data view appears.
            ArrayList<CommunityEntity> communityList=mPresenter.getAllCommunityFromDB();
            if (communityList.size()>0&&currentPage==1){
                ll_nodata.setVisibility(View.GONE);
                mAdapter.setDataSource(communityList);
            }else{
                if (currentPage==1){
                    ll_nodata.setVisibility(View.VISIBLE);
                }
            }

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Hides any loading window still showing when the activity leaves the screen, such as
        // after opening an item mid-request.
        hide_Loading_Window();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initData.
        mPresenter.onDestory();
    }
}
