/*
 * Shows a paged, pull-to-refresh list of topics by wiring a RecyclerView adapter and a
 * SmartRefreshLayout to a presenter that makes the network calls and answers through the IView
 * callbacks below. onCreateView inflates the layout and runs init, which must create the presenter
 * before onActivityCreated asks it for page 1. Refresh asks for page 1 and load-more asks for
 * currentPage + 1; showTopicList then replaces or appends rows and moves currentPage forward only
 * when the answer is for the next page. Taps on follow, like and delete show a loading window and
 * call the presenter; the matching success or fail callback hides it and hands the change to the
 * adapter.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.TopicListAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.contract.NewTopicListConstract;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.presenter.NewTopicListPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * @desc 最新动态页的列表
 */
public class NewTopicListFragment extends BaseFragment implements NewTopicListConstract.IView {

    // 页面根布局
    private View mRootView = null;
    /**
     * Created in onCreate and used in onCreateView instead of the inflater passed in, so onCreate
     * must run first.
     */
    private LayoutInflater mInflater = null;
    private TopicListAdapter mTopicListAdapter = null;
    private RecyclerView rv_topic = null;
    // 网络请求控制对象；类似包工头
    private NewTopicListConstract.IPresenter mPresenter = null;
    private SmartRefreshLayout xrv_refresh = null;

    /**
     * Highest page already shown; it starts at 1, is set back to 1 by any page-1 answer, and
     * load-more asks for the page after it.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    // 页面跳转意图对象
    private Intent mIntent = null;
    private LinearLayout ll_nolist = null;
    private TextView tv_nolist_title = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        mRootView = mInflater.inflate(R.layout.new_topic_list_layout, container, false);
        // init looks up every view from mRootView, so mRootView must be assigned before this call.
        init();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both branches make the same call with the logged-in user's id and the current page,
        // which is 1 at this point.
        if (UserInfoHelper.isLogin()) {
            mPresenter.getTopicListFromService(UserInfoHelper.getLoginUserInfo().getId(), currentPage, pageSize);
        } else {
            mPresenter.getTopicListFromService(UserInfoHelper.getLoginUserInfo().getId(), currentPage, pageSize);
        }
    }

    private void init(){
        rv_topic = mRootView.findViewById(R.id.rv_new_topic_list);
        rv_topic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // pauseRequests at every non-idle state holds back Glide image loads while the
                // list moves; resumeRequests lets the queued loads run once scrolling stops.
                super.onScrollStateChanged(recyclerView, newState);
                // 可以通过
                // SCROLL_STATE_IDLE 空闲
                // SCROLL_STATE_DRAGGING 拖拽中
                // SCROLL_STATE_SETTLING 惯性滑动中
                // 判断当前是否静止
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 静止状态
                    Glide.with(NewTopicListFragment.this.getActivity()).resumeRequests();
                } else {
                    // 滚动中或者拖拽中
                    Glide.with(NewTopicListFragment.this.getActivity()).pauseRequests();
                }
            }
        });
        // LinearLayoutManager 列表
        rv_topic.setLayoutManager(new LinearLayoutManager(getContext()));
        // When the adapter needs a profile for uid it calls this override, which sends the request
        // through the presenter; the answer comes back in showTopicUserInfo. mPresenter is only
        // assigned further down in init, but this body reads the field only when it is called, not
        // when the adapter is built.
        mTopicListAdapter = new TopicListAdapter(getContext()) {
            @Override
            public void requestUserInfo(String uid) {
                super.requestUserInfo(uid);
                mPresenter.requestXLUserInfo(
                        "http://iov.example/anon/businessuser/select_detail_include_photo.hz",
                        uid
                );
            }
        };
        // 设置recycleView的点击事件实现
        mTopicListAdapter.setOnAdapterItemClick(new AdapterCallback<TopicEntity>() {
            @Override
            public void onViewClick(int vid, int position) {
                super.onViewClick(vid, position);
                // vid is the id of the tapped child view and position indexes the adapter's list.
                if (vid == R.id.cl_topic_item_container) {
                    // 点击容器区域，跳转到话题内容页
                    mIntent = new Intent(getActivity(), DiscussTopicActivity.class);
                    mIntent.putExtra("topic", mTopicListAdapter.getItemByIndex(position));
                    startActivity(mIntent);

                } else if (vid == R.id.rl_topic_item_follow_container) {
                    // 点击关注按钮
                    // 请求后台关注的接口
                    ((BaseActivity)getActivity()).show_Loading_Window();
                    // Follow toggles on the current state: a subscribe status of 1 sends false
                    // (unfollow), and any other value, for example 0, sends true (follow).
                    TopicEntity tEntity = mTopicListAdapter.getItemByIndex(position);
                    mPresenter.postFollow(mTopicListAdapter.getItemByIndex(position)
                            .getId(),tEntity.getSubscribeStatus() != 1, UserInfoHelper.getLoginUserInfo().getId());

                } else if (vid == R.id.ll_topic_item_like_container) {
                    // 点击点赞区域
                    ((BaseActivity)getActivity()).show_Loading_Window();
                    // Always sends true; this handler has no unlike path.
                    mPresenter.postLike(mTopicListAdapter.getItemByIndex(position)
                            .getId(), true, UserInfoHelper.getLoginUserInfo().getId());

                } else if (vid == R.id.tv_topic_item_delete) {
                    // 点击删除、后台删除、界面中删除
                    ((BaseActivity)getActivity()).show_Loading_Window();
                    TopicEntity tEntity = mTopicListAdapter.getItemByIndex(position);
                    // The row stays in the list until deleteTopicSuccess; a failed delete only
                    // shows a message.
                    mPresenter.deleteSelfTopic(tEntity.getId(), tEntity.getSubjectId());

                }
            }
        });
        rv_topic.setAdapter(mTopicListAdapter);

        // 业务逻辑层拿过来之后实例化对象呈现到view层
        mPresenter = new NewTopicListPresenter(this);

        // 刷新控件相关初始化
        xrv_refresh = mRootView.findViewById(R.id.xrv_new_topic_list_refresh);
        //是否开启下拉刷新
        xrv_refresh.setEnableRefresh(true);
        xrv_refresh.setEnableLoadMore(true);
        xrv_refresh.setRefreshHeader(new HwRefreshHeader(getActivity()));
        xrv_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pending requests are cancelled before page 1 is requested again. currentPage is
                // not reset here; showTopicList resets it when the page-1 answer arrives.
                mPresenter.cancelHttp();
                mPresenter.getTopicListFromService(UserInfoHelper.getLoginUserInfo().getId(), 1, pageSize);
            }
        });
        xrv_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage is not advanced here, only in showTopicList on a usable answer, so a
                // failed load-more asks for the same page next time.
                mPresenter.getTopicListFromService(UserInfoHelper.getLoginUserInfo().getId(), currentPage + 1, pageSize);
            }
        });
        // 空列表展示的控件
        ll_nolist = mRootView.findViewById(R.id.rl_new_topic_nolist);
        ll_nolist.setVisibility(View.INVISIBLE);
        tv_nolist_title = mRootView.findViewById(R.id.tv_attention_nolist_title);
        tv_nolist_title.setText(R.string.topic_nolist_new);
    }

    /**
     * 展示话题列表数据
     */
    @Override
    public void showTopicList(ArrayList<TopicEntity> list, int pageIndex) {
        // Both spinners are stopped whatever kind of request this answer belongs to.
        xrv_refresh.finishRefresh();
        xrv_refresh.finishLoadMore();
        if (list != null) {
            if (pageIndex == 1) {
                currentPage = 1;
                mTopicListAdapter.setDataSource(list);
                // 是否做无列表处理
                if (list.size() == 0) {
                    ll_nolist.setVisibility(View.VISIBLE);
                } else {
                    ll_nolist.setVisibility(View.INVISIBLE);
                }
            } else {
                // Appends only an answer that is exactly the next page and not empty. With
                // currentPage 2, a 10-item answer for page 3 is appended and sets currentPage to
                // 3; a repeated page-2 answer or an empty page 3 is dropped, and the page number
                // stays the same.
                if (pageIndex - currentPage == 1 && list.size() > 0) {
                    currentPage = pageIndex;
                    mTopicListAdapter.addDataSource(list);
                }
            }
        } else {
            // 没有请求到数据
            if (pageIndex == 1 && mTopicListAdapter.getItemCount() == 0) {
                ll_nolist.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 统一请求异常的处理
     * @param string_code
     */
    @Override
    public void showError(int string_code) {
        xrv_refresh.finishRefresh();
        xrv_refresh.finishLoadMore();
        // 网络异常，没有列表、显示无列表
        if (currentPage == 1 && mTopicListAdapter.getItemCount() == 0) {
            ll_nolist.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关注成功
     */
    @Override
    public void followSuccess() {
        ((BaseActivity)getActivity()).hide_Loading_Window_Delay();
        // The status is read before updateItemFollow runs, so it is the status the request started
        // from. A value of 1 means the request was an unfollow, so the cancel message is chosen;
        // -1 (no selected item) falls to the follow message.
        int status = -1;
        if (mTopicListAdapter.getSelectItem() != null) {
            status = mTopicListAdapter.getSelectItem().getSubscribeStatus();
        }
        mTopicListAdapter.updateItemFollow(rv_topic);
        if (status == 1) {
            ToastUtil.getInstance().show(getActivity(), R.string.cancel_follow_success);
        } else {
            ToastUtil.getInstance().show(getActivity(), R.string.follow_success);

        }

    }

    @Override
    public void followFail() {
        ((BaseActivity)getActivity()).hide_Loading_Window_Delay();
        // Same selection as in followSuccess: 1 means an unfollow failed, and any other value,
        // including -1 when nothing is selected, means a follow failed.
        int status = -1;
        if (mTopicListAdapter.getSelectItem() != null) {
            status = mTopicListAdapter.getSelectItem().getSubscribeStatus();
        }
        // 1-取消关注失败
        if (status == 1) {
            ToastUtil.getInstance().show(getActivity(), R.string.cancel_follow_fail);
        } else {
            ToastUtil.getInstance().show(getActivity(), R.string.follow_fail);
        }
    }

    @Override
    public void likeSuccess() {
        ((BaseActivity)getActivity()).hide_Loading_Window_Delay();
        // The like container id tells the adapter which part of the row to redraw.
        mTopicListAdapter.updateItemByIndex(rv_topic, R.id.ll_topic_item_like_container);
        Toast.makeText(getActivity(), R.string.like_success, Toast.LENGTH_SHORT).show();

    }

    /**
     * 点赞请求失败
     */
    @Override
    public void likeFail() {
        ((BaseActivity)getActivity()).hide_Loading_Window_Delay();
        Toast.makeText(getActivity(), R.string.like_failed, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void deleteTopicSuccess() {
        ((BaseActivity)getActivity()).hide_Loading_Window_Delay();
        // No index is passed; the adapter decides which row to remove.
        mTopicListAdapter.deleteItemByIndex();
        ToastUtil.getInstance().show(getActivity(), R.string.delete_topic_success);
    }

    @Override
    public void deleteTopicFail() {
        ((BaseActivity)getActivity()).hide_Loading_Window_Delay();
        ToastUtil.getInstance().show(getActivity(), R.string.delete_topic_failed);
    }

    /**
     * 第三方用户信息接口回调
     * @param entity
     */
    @Override
    public void showTopicUserInfo(XLUserInfoEntity entity) {
        // A null profile is ignored; each non-null one is merged into the rows shown through
        // rv_topic.
        if (entity != null) {
            mTopicListAdapter.addUserInfo(entity, rv_topic);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled and any running refresh or load-more animation is stopped
        // as the fragment goes away.
        mPresenter.cancelHttp();
        xrv_refresh.finishRefresh();
        xrv_refresh.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
