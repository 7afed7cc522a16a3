/*
 * Builds the common screen for a paged list. It inflates a layout with a count label and a
 * RecyclerView inside a refresh layout that has both pull-to-refresh and load-more enabled, and it
 * registers itself as the listener for both gestures. It also creates a MyInfoListPresenter bound
 * to itself and reads the logged-in user once. initData, both gesture handlers and every presenter
 * callback are empty in this class, so loading, paging and showing results happen only through
 * overrides.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obririx.entity.UserEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.contract.MyInfoListContract;
import com.milato.hzsmartapp.entity.RelationEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.presenter.MyInfoListPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class BaseInfoListFragment extends BaseFragment implements OnRefreshLoadMoreListener, MyInfoListContract.IView {

    protected int selectIndex = -1;

    public View mView = null;
    public SmartRefreshLayout srl_list_container = null;
    public TextView tv_data_count = null;
    public RecyclerView rv_list = null;
    public LinearLayoutManager manager = null;
    public MyInfoListContract.IPresenter mPresenter = null;
    /**
     * Page counter starting at 1; the paged callbacks also receive a page value from the
     * presenter.
     */
    public int page = 1;
    /**
     * Read once in onCreate, so it holds whichever user was logged in when the fragment was
     * created.
     */
    public UserEntity userEntity = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and replaced with a fresh one each time the view is created, since a
        // layout manager can be attached to only one RecyclerView.
        manager = new LinearLayoutManager(getActivity());
        mPresenter = new MyInfoListPresenter(this);
        userEntity = UserInfoHelper.getLoginUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the root view's layout_ attributes are not resolved
        // against container; the fragment framework attaches the returned view itself.
        mView = inflater.inflate(R.layout.my_info_list_layout, null, false);
        srl_list_container = (SmartRefreshLayout) mView.findViewById(R.id.srl_list_container);
        // Both gestures are enabled, but onRefresh and onLoadMore are empty here, so nothing in
        // this class finishes the header or footer after a gesture.
        srl_list_container.setEnableLoadMore(true);
        srl_list_container.setEnableRefresh(true);
        srl_list_container.setRefreshHeader(new HwRefreshHeader(getActivity()));
        srl_list_container.setOnRefreshLoadMoreListener(this);
        tv_data_count = (TextView) mView.findViewById(R.id.tv_num_count);
        rv_list = (RecyclerView) mView.findViewById(R.id.rv_myinfo_list);
        manager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(manager);

        // Called after every view and the layout manager are set, so an override of initData can
        // use rv_list, srl_list_container and tv_data_count.
        initData();

        return mView;
    }

    public void initData() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void showMyPost(ArrayList<TopicEntity> list, int page, int count) {

    }

    @Override
    public void showMyFans(ArrayList<RelationEntity> list, int page, int count) {

    }

    @Override
    public void showMyAttention(ArrayList<RelationEntity> list, int page, int count) {

    }

    @Override
    public void attentionResult(boolean flag) {

    }

    @Override
    public void onError(int err) {

    }
}
