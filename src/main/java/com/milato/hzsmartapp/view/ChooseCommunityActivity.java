/*
 * Lets the user pick a community from a pull-to-refresh list. When the window first gains focus
 * and the user is logged in, it asks AllCommunityPresenter for page 1. Each page-1 result is
 * cached in the database, and that cache is shown when a request fails. The right navigation
 * button confirms the choice. When the screen was opened with a SimpleTopicEntity extra, it
 * attaches the community and forwards to an image or video editor. Otherwise it returns a new
 * entity as the Activity result. The left button cancels.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.ChooseCommunityAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.AllCommunityContract;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.entity.SimpleTopicEntity;
import com.milato.hzsmartapp.presenter.AllCommunityPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选择小区主题列表 界面逻辑
 */
public class ChooseCommunityActivity extends BaseActivity implements View.OnClickListener, AllCommunityContract.IView {

    private RecyclerView rv_topic = null;//list
    private ChooseCommunityAdapter mAdapter = null;
    private Intent mIntent = null;
    private AllCommunityContract.IPresenter mPresenter = null;
    private NaviView nv_top = null;
    /**
     * Makes the first focus gain the only one that starts the initial load.
     */
    private boolean isOnce = false;//是否只有一次触发
    private SmartRefreshLayout srl_list = null;
    /**
     * Only ever set to 1 here, because load-more is disabled; it decides whether results are
     * cached and whether the no-data view is shown.
     */
    private int currentPage = 1;//当前页数
    private int pageCount = 10;//每页显示的条数
    private LinearLayout ll_nodata = null;
    private SimpleTopicEntity stEntity = null;//发布作品界面传过来的数据
    /**
     * The same extra name is used both for the incoming entity and for the entity passed on or
     * returned.
     */
    private String key = "simpleTopic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_community_layout);
        DeviceTools.setFullScreen(this);//透视状态的设置
        DeviceTools.setLightStatusBar(this, true);//设置了透视，状态栏的字体就看不清了

        /**
         * 在透视状态下设置背景颜色不行，背景还是默认的颜色
         */
        this.setRootLayoutPadding();

        /**
         * 接收视频/图片的参数
         */
        // An extra is present only when a publish screen passes a SimpleTopicEntity. Its presence
        // decides what confirming does: forward to an editor, or return a result.
        Serializable extra = this.getIntent().getSerializableExtra(key);
        if (extra != null) {
            stEntity = (SimpleTopicEntity) extra;
        }

        initView();
        initData();
    }

    private void initData() {
        mPresenter = new AllCommunityPresenter(this);
    }

    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_community_list_top);
        /**
         * 添加导航栏的监听器
         */
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                ChooseCommunityActivity.this.setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                //右键-确定
                /**
                 * 返回图片/视频的参数
                 */
                if (stEntity != null) {
                    //表示是发布作品界面选择小区主题界面
                    if (ChooseCommunityActivity.this.mAdapter.getChooseEntity() != null) {
                        //返回视频/图片的数据
                        ChooseCommunityActivity.this.stEntity.setCommunityEntity(ChooseCommunityActivity.this.mAdapter.getChooseEntity());//选择的小区的数据
                        // The chosen community is carried inside the same entity. An image entity
                        // goes to PublishTopicActivity and a video entity goes to
                        // EditorVideoActivity.
                        if (ChooseCommunityActivity.this.stEntity.getType().getVal() == Type.FileType.Img.getVal()) {
                            mIntent = new Intent(ChooseCommunityActivity.this, PublishTopicActivity.class);
                        } else if (ChooseCommunityActivity.this.stEntity.getType().getVal() == Type.FileType.Video.getVal()) {
                            mIntent = new Intent(ChooseCommunityActivity.this, EditorVideoActivity.class);
                        }
                        mIntent.putExtra(key, stEntity);
                        startActivity(mIntent);
                        // Finishing after forwarding means Back from the editor does not return to
                        // this list.
                        finish();
                    } else {
                        Toast.makeText(ChooseCommunityActivity.this, R.string.tip_choose_community, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (ChooseCommunityActivity.this.mAdapter.getChooseEntity() != null) {
                        // With no incoming entity, a fresh one marked not external carries only
                        // the chosen community back to the caller with RESULT_OK.
                        stEntity = new SimpleTopicEntity();
                        stEntity.setExternal(false);
                        stEntity.setCommunityEntity(ChooseCommunityActivity.this.mAdapter.getChooseEntity());
                        mIntent = new Intent();//不需要启动其它的界面了而是返回界面
                        mIntent.putExtra(key, stEntity);
                        setResult(RESULT_OK, mIntent);
                        finish();
                    } else {
                        Toast.makeText(ChooseCommunityActivity.this, R.string.tip_choose_community, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        rv_topic = (RecyclerView) findViewById(R.id.rv_community_list);
        rv_topic.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChooseCommunityAdapter(this,rv_topic);
        rv_topic.setAdapter(mAdapter);

        /**
         * 添加刷新
         */
        srl_list = (SmartRefreshLayout) findViewById(R.id.srl_community_list);
        srl_list.setEnableRefresh(true);
        // Pagination is not used, so only pull-to-refresh can reload the list.
        srl_list.setEnableLoadMore(false);
        srl_list.setRefreshHeader(new HwRefreshHeader(this));
        srl_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                /**
                 * 不考虑小区分页
                 */
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (UserInfoHelper.isLogin()) {
                    // Any request still pending is cancelled before page 1 is requested again, so
                    // an older response does not arrive after the refresh.
                    ChooseCommunityActivity.this.mPresenter.cancelHttp();
                    ChooseCommunityActivity.this.currentPage = 1;
                    ChooseCommunityActivity.this.mPresenter.communityList(UserInfoHelper.getLoginUserInfo().getId(), currentPage, pageCount);
                } else {
                    // Without a login there is nothing to load, so the refresh animation is
                    // stopped at once.
                    ChooseCommunityActivity.this.srl_list.finishRefresh();
                }
            }
        });
        ll_nodata = (LinearLayout) findViewById(R.id.ll_community_list_nodata);
        ll_nodata.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When the user is not logged in, the flag is still set, so only a pull-to-refresh can try
        // loading later.
        if (!isOnce && hasFocus) {
            isOnce = true;
            if (UserInfoHelper.isLogin()) {
                show_Loading_Window();
                mPresenter.communityList(UserInfoHelper.getLoginUserInfo().getId(),currentPage, pageCount);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showCommunityList(ArrayList<CommunityEntity> list) {
        // Both indicators are stopped because this callback answers both the initial load and a
        // refresh.
        srl_list.finishLoadMore();
        srl_list.finishRefresh();
        hide_Loading_Window_Delay();
        if (list != null) {
            if (list.size() > 0){
                mAdapter.setDataSource(list);
                ll_nodata.setVisibility(View.GONE);
                // Only page 1 is written to the database; onError reads this cache back.
                if (currentPage==1){
                    /**
                     * 缓存数据
                     */
                    mPresenter.saveAllCommunityInDB(list);
                }
            }else if (list.size()>0&&currentPage==1){
                ll_nodata.setVisibility(View.GONE);
                mAdapter.setDataSource(list);
            } else {
                //无数据
                ll_nodata.setVisibility(View.VISIBLE);
            }
        }else {
            //无数据
            if (currentPage==1){
                ll_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showFollowStatus(boolean flag) {
        hide_Loading_Window_Delay();
        if (flag) {
            Toast.makeText(this, R.string.attention_success, Toast.LENGTH_SHORT).show();
            //改变状态
            if (mAdapter != null) {
                mAdapter.changeFollowStatus();
            }
        } else {
            Toast.makeText(this, R.string.attention_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(int type) {
        hide_Loading_Window_Delay();
        srl_list.finishLoadMore();
        srl_list.finishRefresh();
        // Type 1008 shows the follow-success toast and 1007 the follow-failed toast. Any other
        // type is treated as a loading error.
        if (type == 1008) {
            Toast.makeText(this, R.string.attention_success, Toast.LENGTH_SHORT).show();
        } else if (type == 1007) {
            Toast.makeText(this, R.string.attention_failed, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.error_data_loading, Toast.LENGTH_SHORT).show();
            //显示缓存数据
            ArrayList<CommunityEntity> slist = mPresenter.getAllCommunityFromDB();
            if (slist.size() > 0 && currentPage == 1) {
                ll_nodata.setVisibility(View.GONE);
                mAdapter.setDataSource(slist);
            } else {
                //无数据
                if (currentPage == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading window even if its request has not finished.
        hide_Loading_Window();//请求还没有结果，就退出界面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter gets its teardown call after the Activity itself is destroyed.
        mPresenter.onDestory();
    }
}
