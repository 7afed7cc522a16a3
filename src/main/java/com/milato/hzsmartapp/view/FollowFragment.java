/*
 * Shows the follow page: a top ad banner with its own row of checkbox page markers, a vertical
 * list of the user's followed communities with an empty-state panel, and a horizontal list of
 * featured topics, all inside a pull-to-refresh layout with load-more turned off. onCreateView
 * builds the views. onActivityCreated then asks the FollowPresenter for the banner, the featured
 * list and, when logged in, the first page of 15 followed communities; pull-to-refresh cancels
 * pending requests and asks again. Results come back through the show methods of
 * FollowContract.IView, which fill the adapters and switch visibility. Taps on rows, banner slides
 * and the browse link open other activities, passing the tapped entity as an extra.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.CommunityBoutiqueAdapter;
import com.milato.hzsmartapp.adapter.MyFollowAdapter;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.FollowContract;
import com.milato.hzsmartapp.entity.ADEntity;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.entity.SimpleTopicEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.presenter.FollowPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.util.DefaultImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

/**
 * Serves as the view for FollowPresenter and as the refresh listener of srl_load; data reaches the
 * screen only through the IView callbacks below.
 */
public class FollowFragment extends BaseFragment implements View.OnClickListener ,FollowContract.IView,OnRefreshLoadMoreListener {
    //app根视图
    private View mRootView=null;
    //浏览更多按钮
    private TextView tv_browse=null;
    //页面跳转Intent
    private Intent mIntent=null;
    //banner控件
    private Banner banner_home=null;
    //图片url数组
    private ArrayList<String> images=null;
    //轮播图下标
    private ArrayList<CheckBox>mIndicator=null;
    //布局参数
    private LinearLayout.LayoutParams mParams=null;
    //轮播图下标
    private LinearLayout ll_indicator=null;
    //我的关注列表
    private RecyclerView rv_myFollow=null;
    //空数据
    private LinearLayout ll_noList=null;
    //关注适配器
    private MyFollowAdapter mFollowAdapter=null;
    //逻辑处理接口
    private FollowPresenter mFollowPresenter=null;
    //社区精华
    private RecyclerView rv_boutique=null;
    //社区精华适配器
    private CommunityBoutiqueAdapter mBoutiqueAdapter=null;
    //刷新控件
    private SmartRefreshLayout srl_load=null;
    /**
     * Holds the shown ads of the last non-empty list passed to showBanner. Banner click
     * positions are looked up here by index.
     */
    private ArrayList<ADEntity>mUrlList=null;
    /**
     * Creates the collections and the presenter before any view exists, so that initView and
     * addIndicator in onCreateView can use images, mIndicator and mParams; images is still empty
     * at this point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIndicator=new ArrayList<>();
        // This single params object is shared by every marker that addIndicator adds, and its
        // margins are set again on each pass.
        mParams=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        images=new ArrayList<>();
        mFollowPresenter=new FollowPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView= inflater.inflate(R.layout.follow_layout,container,false);
        // initView must run before addIndicator, because addIndicator writes into ll_indicator,
        // which initView looks up.
        initView();
        addIndicator();
        return mRootView;
    }

    /**
     * 1、初始化Banner
     * 2、初始化refreshlayout
     */
    private void initView(){
        rv_myFollow=(RecyclerView)mRootView.findViewById(R.id.rv_myfollow_list);
        rv_myFollow.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_myFollow.setNestedScrollingEnabled(true);
        mFollowAdapter=new MyFollowAdapter(getContext());
        // A row tap opens TopicListActivity with the community; a tap on the view
        // rl_add_community_item instead opens ChooseCommunityActivity carrying a SimpleTopicEntity
        // of type Img.
        mFollowAdapter.setOnViewClickListener(new AdapterCallback<CommunityEntity>(){
            @Override
            public void onItemClick(int postion, CommunityEntity communityEntity) {
                super.onItemClick(postion, communityEntity);
                mIntent=new Intent(getActivity(), TopicListActivity.class);
                mIntent.putExtra("communityItem",communityEntity);
                startActivity(mIntent);
            }

            @Override
            public void onViewClick(int vid, CommunityEntity communityEntity) {
                super.onViewClick(vid, communityEntity);
                if (vid==R.id.rl_add_community_item){
                    mIntent=new Intent(getActivity(), ChooseCommunityActivity.class);
                    SimpleTopicEntity stEntity=new SimpleTopicEntity();
                    stEntity.setType(Type.FileType.Img);
                    mIntent.putExtra("simpleTopic",stEntity);
                    startActivity(mIntent);
                }
            }
        });
        rv_myFollow.setAdapter(mFollowAdapter);
        rv_myFollow.setVisibility(View.VISIBLE);
        rv_myFollow.setHasFixedSize(true);
        // The list ends up GONE and the empty panel INVISIBLE, so neither shows until showMyFollow
        // picks one of them.
        rv_myFollow.setVisibility(View.GONE);
        ll_noList=(LinearLayout)mRootView.findViewById(R.id.ll_community_nolist);
        ll_noList.setVisibility(View.INVISIBLE);
        tv_browse=(TextView)mRootView.findViewById(R.id.tv_attention_browse);
        tv_browse.setOnClickListener(this);
        rv_boutique=(RecyclerView)mRootView.findViewById(R.id.rv_community_boutique_list);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getContext());
        mLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_boutique.setLayoutManager(mLayoutManager1);
        mBoutiqueAdapter=new CommunityBoutiqueAdapter(getContext());
        rv_boutique.setAdapter(mBoutiqueAdapter);
        // Only the two-argument onItemClick opens DiscussTopicActivity; the position-only overload
        // just defers to the base callback.
        mBoutiqueAdapter.setOnAdapterItemListener(new AdapterCallback<TopicEntity>(){
            @Override
            public void onItemClick(int postion,TopicEntity entity) {
                super.onItemClick(postion,entity);
                mIntent=new Intent(getActivity(), DiscussTopicActivity.class);
                mIntent.putExtra("topic",entity);
                startActivity(mIntent);
            }

            @Override
            public void onItemClick(int postion) {
                super.onItemClick(postion);
            }
        });
        ll_indicator=(LinearLayout)mRootView.findViewById(R.id.ll_follow_indicator);
        banner_home=(Banner)mRootView.findViewById(R.id.banner_follow_top);
        //设置Banner的监听事件
        banner_home.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // The index is checked against mUrlList, which holds only the ads whose images
                // went to the banner, so slide i matches entry i; taps before the first non-empty
                // showBanner do nothing.
                if (mUrlList!=null&&i>=0&&i<mUrlList.size()){
                    ADEntity aDentity=mUrlList.get(i);
                    if (!TextUtils.isEmpty(aDentity.getLinkUrl())&&aDentity.getLinkUrl().toLowerCase().indexOf("http")>-1){
                        mIntent=new Intent(getActivity(), BrowseWebActivity.class);
                        mIntent.putExtra("weburl",aDentity.getLinkUrl());
                        startActivity(mIntent);
                    }
                }
            }
        });
        // The banner's built-in indicator is off; the checkbox row in ll_indicator serves as the
        // page marker instead.
        banner_home.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        banner_home.setImageLoader(new DefaultImageLoader());
        //设置banner动画效果
        banner_home.setBannerAnimation(Transformer.DepthPage);
        //设置图片url集合
        banner_home.setImages(images);
        //设置自动轮播
        banner_home.isAutoPlay(true);
        //设置轮播时间
        banner_home.setDelayTime(5000);
        // The banner starts on the images list, which is empty at this point;
        // changeIndicatorCheck(0) changes nothing while mIndicator is empty.
        banner_home.start();
        changeIndicatorCheck(0);
        //刷新控件的事件回调函数
        srl_load=(SmartRefreshLayout)mRootView.findViewById(R.id.srl_follow_load);
        // Only pull-to-refresh is enabled, so the empty onLoadMore below is never reached through
        // the layout.
        srl_load.setEnableLoadMore(false);
        srl_load.setEnableRefresh(true);
        srl_load.setRefreshHeader(new HwRefreshHeader(getActivity()));
        srl_load.setOnRefreshLoadMoreListener(this);
    }

    //添加轮播图切页索引的下标
    private void addIndicator(){
        // Clears the old views and entries first, so repeated calls don't stack markers; the row
        // ends with exactly one checkbox per entry in images.
        ll_indicator.removeAllViews();
        mIndicator.clear();
        for (int i=0;i<images.size();i++)
        {
            CheckBox mCheckBox=new CheckBox(getContext());
            mCheckBox.setBackgroundResource(R.drawable.home_indicator_selector);
            // Sizes are 10 dp wide and 8 dp high, converted with the system display density; for
            // example, density 2.0 gives 20 by 16 px. The 5 px side margins are raw pixels.
            mCheckBox.setWidth((int) (10*Resources.getSystem().getDisplayMetrics().density));
            mCheckBox.setHeight((int) (8*Resources.getSystem().getDisplayMetrics().density));
            mCheckBox.setButtonDrawable(R.color.transparent);
            mParams.setMargins(5,0,5,0);
            ll_indicator.addView(mCheckBox,mParams);
            mIndicator.add(mCheckBox);
        }
    }
    /**
     * 轮播图索引切换
     * @param position 位置
     */
    private void changeIndicatorCheck(int position){
        if (mIndicator!=null){
            for (int i=0;i<mIndicator.size();i++)
            {
                if (position == i)
                { mIndicator.get(i).setChecked(true); }
                else
                {mIndicator.get(i).setChecked(false); }
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Only the browse link is registered with this listener, and it opens
        // CommunityListActivity.
        if (v.getId() == R.id.tv_attention_browse) {
            mIntent=new Intent(getActivity(), CommunityListActivity.class);
            startActivity(mIntent);
        }
    }

    @Override
    public void showBanner(ArrayList<ADEntity> mUrlList) {
        // A null or empty list leaves the current slides and mUrlList untouched.
        if (mUrlList!=null&&mUrlList.size()>0){
            this.mUrlList=new ArrayList<>();
            ArrayList<String>list=new ArrayList<>();
            for (int i=0;i<mUrlList.size();i++) {
                // Null ads and ads without an upload file are skipped.
                if (mUrlList.get(i)!=null&&mUrlList.get(i).getUploadFile()!=null) {
                    this.mUrlList.add(mUrlList.get(i));
                    list.add(mUrlList.get(i).getUploadFile().getFileUrl());
                }
            }
            banner_home.update(list);
            // Rebuilds the marker row from images and marks the first box checked.
            addIndicator();
            changeIndicatorCheck(0);
        }
    }

    @Override
    public void showBoutique(ArrayList<TopicEntity> list) {
        // The refresh spinner stops here or in onError; the banner and follow-list results do not
        // stop it.
        srl_load.finishRefresh();
        mBoutiqueAdapter.setDataSource(list);
    }

    @Override
    public void showMyFollow(ArrayList<CommunityEntity> list) {
        // Null and empty results both hide the list and show the empty panel; in that case the
        // adapter keeps whatever data it held before.
        if (list!=null){
            if (list.size()>0){
                rv_myFollow.setVisibility(View.VISIBLE);
                ll_noList.setVisibility(View.INVISIBLE);
                mFollowAdapter.setDataSource(list);
            }
            else
            {
                rv_myFollow.setVisibility(View.GONE);
                ll_noList.setVisibility(View.VISIBLE);
            }

        }
        else
        {
            rv_myFollow.setVisibility(View.GONE);
            ll_noList.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(int code) {
        // The error code is not examined; the only effect is to end a running refresh.
        srl_load.finishRefresh();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // First load: the banner, then the featured list for the login user's id, then page 1 of
        // 15 followed communities, but only when logged in.
        super.onActivityCreated(savedInstanceState);
        //请求加载关注页广告位
        mFollowPresenter.requestFollowBanner();
        //请求社区精华
        mFollowPresenter.requestBoutiqueList(UserInfoHelper.getLoginUserInfo().getId());
        if (UserInfoHelper.isLogin()) {
            mFollowPresenter.requestMyFollow(UserInfoHelper.getLoginUserInfo().getId(), 1, 15);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the banner does not cycle while the
        // fragment is stopped.
        banner_home.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner_home.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any refresh still showing and asks the presenter to cancel its outstanding
        // requests.
        srl_load.finishRefresh();
        mFollowPresenter.cancelHttp();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pending requests are cancelled before the same three requests are sent again; the
        // spinner ends when showBoutique or onError arrives.
        mFollowPresenter.cancelHttp();
        //请求加载关注页广告位
        mFollowPresenter.requestFollowBanner();
        if (UserInfoHelper.isLogin()) {
            //请求我的社区
            mFollowPresenter.requestMyFollow(UserInfoHelper.getLoginUserInfo().getId(), 1, 15);
        }
        //请求社区精华
        mFollowPresenter.requestBoutiqueList(UserInfoHelper.getLoginUserInfo().getId());
    }
}
