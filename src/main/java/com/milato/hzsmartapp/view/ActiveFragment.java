/*
 * Lists topics in a paged RecyclerView inside a pull-to-refresh layout, and lets the user open,
 * follow or like a topic. The fragment is the view side of TrendPresenter: it asks for pages
 * through requestTrendList, and the presenter answers through showTrendList, the follow and like
 * result methods, showTopicUserInfo or onError. currentPage holds the last page merged into the
 * adapter, and load-more asks for currentPage + 1. init runs in onCreateView, before
 * onActivityCreated, because it creates the presenter that the first request uses.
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
import com.milato.hzsmartapp.contract.TrendConstract;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.presenter.TrendPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 功能描述：活动主页Fragment
 */
public class ActiveFragment extends BaseFragment implements TrendConstract.IView{
    private View mRootView = null;
    private LayoutInflater mInflater = null;
    private TopicListAdapter mTopicListAdapter = null;
    private RecyclerView rv_topic = null;
    private TrendConstract.IPresenter mPresenter = null;
    private SmartRefreshLayout xrv_refresh = null;
    /**
     * Last page index held by the adapter; it starts at 1 and advances only when showTrendList
     * receives the page directly after it.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private LinearLayout ll_nolist = null;
    private TextView tv_nolist_title = null;
    private Intent mIntent = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = mInflater.inflate(R.layout.new_topic_list_layout, container, false);
        init();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first request is for page currentPage; an empty id is sent when no user is logged
        // in.
        if (UserInfoHelper.isLogin()) {
            mPresenter.requestTrendList(UserInfoHelper.getLoginUserInfo().getId(), 1, currentPage, pageSize);
        } else {
            mPresenter.requestTrendList("", 1, currentPage, pageSize);
        }
    }

    private void init() {
        rv_topic = mRootView.findViewById(R.id.rv_new_topic_list);
        rv_topic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause while the list scrolls or flings and resume once it
                // settles, so images are not fetched for rows that only pass by.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });
        rv_topic.setLayoutManager(new LinearLayoutManager(getContext()));
        // The subclass forwards each row's user-info request to the presenter; the answer comes
        // back through showTopicUserInfo.
        mTopicListAdapter = new TopicListAdapter(getContext()) {
            @Override
            public void requestUserInfo(String id) {
                super.requestUserInfo(id);
                mPresenter.requestXLUserInfo("http://iov.vendor.example/anon/businessuser/select_detail_include_photo.hz", id);
            }
        };
        mTopicListAdapter.setOnAdapterItemClick(new AdapterCallback<TopicEntity>() {
            @Override
            public void onViewClick(int viewID, int position) {
                super.onViewClick(viewID, position);
                if (viewID == R.id.cl_topic_item_container) {
                    mIntent = new Intent(getActivity(), DiscussTopicActivity.class);
                    mIntent.putExtra("topic", mTopicListAdapter.getItemByIndex(position));
                    startActivity(mIntent);
                } else if (viewID == R.id.rl_topic_item_follow_container) {
                    ((BaseActivity) getActivity()).show_Loading_Window();
                    TopicEntity topicEntity = mTopicListAdapter.getItemByIndex(position);
                    // The flag is true unless the topic's subscribe status is 1, so a status of 1
                    // sends an unfollow and any other value sends a follow.
                    mPresenter.postFollow(mTopicListAdapter.getItemByIndex(position).getId(), topicEntity.getSubscribeStatus() != 1, UserInfoHelper.getLoginUserInfo().getId());
                } else if (viewID == R.id.ll_topic_item_like_container) {
                    ((BaseActivity) getActivity()).show_Loading_Window();
                    // Likes are sent with true in every case; this handler has no unlike path.
                    mPresenter.postLike(mTopicListAdapter.getItemByIndex(position).getId(), true, UserInfoHelper.getLoginUserInfo().getId());
                }
            }
        });
        rv_topic.setAdapter(mTopicListAdapter);
        // The adapter closures above read mPresenter only when they are invoked, so it is enough
        // to assign it here, before any request is made.
        mPresenter = new TrendPresenter(this);
        xrv_refresh = (SmartRefreshLayout) mRootView.findViewById(R.id.xrv_new_topic_list_refresh);
        xrv_refresh.setEnableRefresh(true);
        xrv_refresh.setEnableLoadMore(true);
        xrv_refresh.setRefreshHeader(new HwRefreshHeader(getActivity()));
        xrv_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pending HTTP work is cancelled before page 1 is requested again; the new request
                // is made only for a logged-in user.
                mPresenter.cancelHttp();
                if (UserInfoHelper.isLogin()) {
                    mPresenter.requestTrendList(
                            UserInfoHelper.getLoginUserInfo().getId(), 1,1, pageSize);
                }
            }
        });
        xrv_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (UserInfoHelper.isLogin()) {
                    // Example: with currentPage 2 this asks for page 3, which showTrendList
                    // accepts because 3 - 2 == 1.
                    mPresenter.requestTrendList(
                            UserInfoHelper.getLoginUserInfo().getId(), 1, currentPage + 1, pageSize);
                }
            }
        });
        ll_nolist = mRootView.findViewById(R.id.rl_new_topic_nolist);
        ll_nolist.setVisibility(View.INVISIBLE);
        tv_nolist_title = mRootView.findViewById(R.id.tv_attention_nolist_title);
        tv_nolist_title.setText(R.string.topic_nolist_active);
    }

    @Override
    public void showTrendList(int pageIndex, ArrayList<TopicEntity> arrayList) {
        ((BaseActivity) getActivity()).hide_Loading_Window_Delay();
        xrv_refresh.finishRefresh();
        xrv_refresh.finishLoadMore();
        if (arrayList != null) {
            // Page 1 replaces the adapter's data and resets currentPage; an empty page 1 shows the
            // no-list panel.
            if (pageIndex == 1) {
                currentPage = 1;
                mTopicListAdapter.setDataSource(arrayList);
                if (arrayList.size() == 0) {
                    ll_nolist.setVisibility(View.VISIBLE);
                } else {
                    ll_nolist.setVisibility(View.INVISIBLE);
                }
            } else {
                // Other pages are appended only when they follow currentPage directly and hold
                // items; a repeated page, for example page 3 arriving while currentPage is already
                // 3, is dropped.
                if (pageIndex - currentPage == 1) {
                    if (arrayList.size() > 0) {
                        ll_nolist.setVisibility(View.INVISIBLE);
                        currentPage = pageIndex;
                        mTopicListAdapter.addDataSource(arrayList);
                    }
                }
            }
        } else {
            //判断显示空白布局，是否已经存在数据
            if (pageIndex == 1 && mTopicListAdapter.getItemCount() == 0) {
                ll_nolist.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void followSuccess() {
        // -1 means no item is selected, which leads to the follow-success toast.
        int followType = -1;
        // The status is read before page 1 is reloaded; a value of 1 picks the cancel-follow
        // toast, and any other value picks the follow toast.
        if (mTopicListAdapter.getSelectItem() != null) {
            followType = mTopicListAdapter.getSelectItem().getSubscribeStatus();
        }
        //刷新topic列表
        if (UserInfoHelper.isLogin()) {
            // The loading window stays open here; showTrendList or onError hide it when the reload
            // answers.
            mPresenter.requestTrendList(
                    UserInfoHelper.getLoginUserInfo().getId(), 1, 1, pageSize);
        } else {
            mPresenter.requestTrendList("", 1, 1, pageSize);
        }
        Toast.makeText(getActivity(), followType == 1 ? R.string.cancel_follow_success : R.string.follow_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void followFail() {
        ((BaseActivity) getActivity()).hide_Loading_Window_Delay();
        Toast.makeText(getActivity(), R.string.follow_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void likeSuccess() {
        ((BaseActivity) getActivity()).hide_Loading_Window_Delay();
        // Updates the like area of the affected row in place instead of reloading the list.
        mTopicListAdapter.updateItemByIndex(rv_topic, R.id.ll_topic_item_like_container);
        Toast.makeText(getActivity(), R.string.like_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void likeFail() {
        ((BaseActivity) getActivity()).hide_Loading_Window_Delay();
        Toast.makeText(getActivity(), R.string.like_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTopicUserInfo(XLUserInfoEntity userInfoEntity) {
        // Null user info is ignored; otherwise it is handed to the adapter together with the list
        // view.
        if (userInfoEntity != null) {
            mTopicListAdapter.addUserInfo(userInfoEntity, rv_topic);
        }
    }

    @Override
    public void onError(int errCode) {
        ((BaseActivity) getActivity()).hide_Loading_Window_Delay();
        xrv_refresh.finishRefresh();
        xrv_refresh.finishLoadMore();
        // Errors keep any rows already shown; the empty panel appears only while currentPage is 1
        // and nothing has been loaded.
        if (currentPage == 1 && mTopicListAdapter.getItemCount() == 0) {
            ll_nolist.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and stops any refresh or load-more animation that is still
        // running as the fragment is destroyed.
        mPresenter.onDestory();
        xrv_refresh.finishRefresh();
        xrv_refresh.finishLoadMore();
    }
}
