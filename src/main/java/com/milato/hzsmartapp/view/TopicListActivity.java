/*
 * Shows one forum's topics: a collapsing header filled from the CommunityEntity passed under
 * "communityItem", and a paged topic list loaded through a TopicListContract presenter and drawn
 * by TopicListAdapter. onCreate builds the views, fills the header, then creates the presenter and
 * asks for page 1. Pull-to-refresh, pull-up load-more and the item buttons all call the presenter,
 * whose callbacks (showTopicList, showError and the follow, like and delete results) stop the
 * loading indicators, move currentPage and switch the empty-list view. A topic opened in detail
 * with request code 256 sends back a TopicEntity, and onActivityResult merges it into the matching
 * list rows.
 */
package com.milato.hzsmartapp.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.TopicListAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.TopicListContract;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.presenter.TopicListPresenter;
import com.milato.hzsmartapp.support.GlideCircleWithBorder;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.ToastUtil;
import com.milato.hzsmartapp.util.XGlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * Function: ${话题列表页面} <br/>
 *
 * <br/>
 **/
public class TopicListActivity extends BaseActivity implements TopicListContract.IView, View.OnClickListener {

    String Tag = getClass().getSimpleName();

    /**
     * 存放navi的对象
     */
    private NaviView nv_top = null;

    /**
     * 存放论坛item传递进来的值
     */
    private CommunityEntity mEntity = null;

    /**
     * 存放controller的对象
     */
    private TopicListContract.IPresenter mPresenter = null;

    /**
     * 存放话题列表的对象
     */
    private RecyclerView rv_topiclist = null;

    /**
     * 存放适配器的对象
     */
    private TopicListAdapter mTopicListAdapter = null;

    /**
     * 存放论坛中Logo的对象
     */
    private ImageView iv_topicicon = null;

    /**
     * 存放论坛次名字的对象
     */
    private TextView tv_community_name = null;

    /**
     * 存放论坛中话题数量的对象
     */
    private TextView tv_topicnum = null;

    /**
     * 存放论坛中关注数量的对象
     */
    private TextView tv_follownum = null;

    /**
     * 存放论坛中tag容器的对象
     */
    private LinearLayout ll_tags = null;

    /**
     * 存放参数用的对象
     */
    private LinearLayout.LayoutParams mLayoutParams = null;

    /**
     * 存放布局加载器的对象
     */
    private LayoutInflater mInflater = null;

    /**
     * 存放是否关注的对象
     */
    private CheckBox cb_follow = null;

    /**
     * 存放全局控制的对象
     */
    private CollapsingToolbarLayout ctl_scroll = null;

    /**
     * 存放navi中的对象
     */
    private AppBarLayout abl_navi = null;

    /**
     * 存放navi中toolbar的对象
     */
    private Toolbar tb_navi = null;

    /**
     * 存放刷新加载的对象
     */
    private SmartRefreshLayout xrv_load = null;

    /**
     * 存放意图的对象
     */
    private Intent mIntent = null;

    /**
     * 存放当前页的对象
     */
    private int currentPage = 1;

    /**
     * 每页多少条对象
     */
    private int pageSize = 10;

    /**
     * 存放关注Item的容器
     */
    private RelativeLayout rl_follow = null;

    /**
     * 存放空容器的对象
     */
    private RelativeLayout rl_nolist = null;

    /**
     * 存放添加话题的按钮对象
     */
    private ImageView iv_add_topic = null;

    /**
     * 存自动跳到顶部的按钮对象
     */
    private ImageView iv_goto_top = null;

    /**
     * 生命周期方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_list_layout);//设置view
        // Precondition: the intent must carry a CommunityEntity here, because every later step
        // dereferences mEntity without a null check.
        mEntity = (CommunityEntity) getIntent().getSerializableExtra("communityItem");//初始化论坛数据
        // Must run before iniData, which writes into the views that initView looks up.
        initView();//初始化view
        iniData();//初始化数据
        // The listeners set up in initView read mPresenter from this field when they fire, so
        // creating the presenter after they are registered works as long as no refresh or click
        // fires before this line.
        mPresenter = new TopicListPresenter(this);//初始化controller
        // First request uses currentPage 1 and pageSize 10; the answer comes back through
        // showTopicList or showError.
        mPresenter.getTopicListFromService(mEntity.getId(), currentPage, pageSize, UserInfoHelper.getLoginUserInfo().getId());//加载第一页数据
    }

    /**
     * 初始化数据
     */
    private void iniData() {
        // Loads the forum logo as a circle with a white border of width 1, showing img_default_4
        // until the image arrives.
        XGlideUtil.getInstance().loadImageWithCircleBorder(getApplicationContext(),
                iv_topicicon,
                mEntity.getUploadFile().getFileUrl(),
                R.drawable.img_default_4,
                new GlideCircleWithBorder(this, 1, Color.WHITE));//设置图标

        tv_community_name.setText(mEntity.getSubject());//设置论坛名
        mInflater = LayoutInflater.from(this);//初始化加载器
        // One LayoutParams instance is shared by every tag view added below, so all tags get the
        // same right margin.
        mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//初始化布局参数
        // getDimension returns pixels as a float, and the cast drops the fraction.
        int margin_right = (int) getResources().getDimension(R.dimen.topic_list_navi_tags_margin_lr);//没多少dp的右边的margin
        mLayoutParams.setMargins(0, 0, margin_right, 0);//确定布局参数
        // Splits the label string on commas; for example "a,b" gives two tag views, "a" and "b".
        String[] tags = mEntity.getLabels().split(",");//获取论坛标签数据
        /*添加到容器内**/
        for (String tag : tags) {//for循环读取tag
            // Inflated with no parent, so the tag's size and margin come from mLayoutParams when
            // it is added.
            TextView tv_tag = (TextView) mInflater.inflate(R.layout.community_tag_view, null, false);//加载出布局
            tv_tag.setText(tag);//显示tag
            ll_tags.addView(tv_tag, mLayoutParams);//添加到容器内
        }
        tv_topicnum.setText(mEntity.getPublishCount() + "");//设置话题数
        tv_follownum.setText(mEntity.getSubscribeCount() + "");//设置关注数
        // Only a status of 1 counts as followed; any other value shows the unfollowed state.
        if (mEntity.getSubscribeStatus() == 1) {//判断是否关注
            cb_follow.setChecked(true);//选中
            cb_follow.setText(R.string.followed);//文字变成已关注
        } else {
            cb_follow.setChecked(false);//不选中
            cb_follow.setText(R.string.follow);//文字变成关注
        }
    }


    /**
     * 初始化view
     */
    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_topic_list_top);
        nv_top.setCallback(new NVCallback());//设置navi的callback
        rv_topiclist = (RecyclerView) findViewById(R.id.rv_topic_list);
        rv_topiclist.setLayoutManager(new LinearLayoutManager(this));//设置布局
        rv_topiclist.addOnScrollListener(new RecyclerView.OnScrollListener() {//添加滚动事件
            /**
             * 添加监听方法
             * @param recyclerView
             * @param newState
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image requests are paused while the list is dragged or flinging and
                // resumed once it settles, so images load only on a still list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//闲置状态下
                    Glide.with(TopicListActivity.this.getApplicationContext()).resumeRequests();//恢复加载
                } else {
                    Glide.with(TopicListActivity.this.getApplicationContext()).pauseRequests();//暂停加载
                }
            }
        });
        iv_topicicon = (ImageView) findViewById(R.id.iv_topic_list_navi_icon);
        tv_topicnum = (TextView) findViewById(R.id.tv_community_topicnum);
        tv_follownum = (TextView) findViewById(R.id.tv_community_follownum);
        cb_follow = (CheckBox) findViewById(R.id.cb_community_follow);
        rl_follow = (RelativeLayout) findViewById(R.id.rl_community_follow_container);
        rl_follow.setOnClickListener(this);
        ctl_scroll = (CollapsingToolbarLayout) findViewById(R.id.ctl_scroll_head);
        ctl_scroll.setTitleEnabled(false);
        tb_navi = (Toolbar) findViewById(R.id.tb_topiclist_top);
        xrv_load = (SmartRefreshLayout) findViewById(R.id.xrv_topic_list_scroll);
        // Load-more happens only when the user pulls up, not automatically on reaching the bottom.
        xrv_load.setEnableAutoLoadMore(false);//关闭自动加载
        xrv_load.setEnableLoadMore(true);//允许加载更多
        xrv_load.setEnableRefresh(true);//允许刷新
        xrv_load.setRefreshHeader(new HwRefreshHeader(this));//设置header
        xrv_load.setOnRefreshListener(new OnRefreshListener() {
            /**
             * 当刷新时
             * @param refreshLayout
             */
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always asks for page 1; showTopicList then replaces the data and resets
                // currentPage.
                mPresenter.getTopicListFromService(mEntity.getId(),1, pageSize, UserInfoHelper.getLoginUserInfo().getId());//加载第一页数据
            }
        });
        xrv_load.setOnLoadMoreListener(new OnLoadMoreListener() {
            /**
             * 当加载更多时触发
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for currentPage+1 but leaves currentPage unchanged; showTopicList advances
                // it only when that page comes back non-empty, so an empty or failed load asks for
                // the same page next time.
                mPresenter.getTopicListFromService(mEntity.getId(), currentPage+1, pageSize, UserInfoHelper.getLoginUserInfo().getId());//加载更多数据
            }
        });
        abl_navi = (AppBarLayout) findViewById(R.id.abl_topiclist_navi);
        abl_navi.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Turns the collapse distance into an alpha from 0 to 255. For example, with a
                // scroll range of 400 and an offset of 100, alpha_percent is 0.25 and alpha is 63,
                // so the title text and black toolbar fade in as the header collapses.
                int offset = Math.abs(verticalOffset);
                int scrollrange = abl_navi.getTotalScrollRange();
                float alpha_percent = (float) offset / (float) scrollrange;
                int alpha = (int) (alpha_percent * 255.0f);
                nv_top.setLeftText(mEntity.getSubject(), Color.argb(alpha, 255, 255, 255));
                tb_navi.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            }
        });
        ll_tags = (LinearLayout) findViewById(R.id.ll_community_tags);
        tv_community_name = (TextView) findViewById(R.id.tv_community_name);
        // Adapter subclass that passes each poster lookup on to the presenter; the answer comes
        // back through showTopicUserInfo.
        mTopicListAdapter = new TopicListAdapter(this) {
            @Override //加载话题数据中的车友信息
            public void requestUserInfo(String userId) {
                super.requestUserInfo(userId);
                // Asks the presenter for the poster's name and avatar.
                mPresenter.requestXLUserInfo("http://api.example/anon/businessuser/select_detail_include_photo.hz", userId);//获取用户名称和头像信息
            }


        };
        mTopicListAdapter.setOnAdapterItemClick(new AdapterCallback<TopicEntity>() {
            @Override
            public void onViewClick(int viewid, int position) {
                super.onViewClick(viewid, position);
                if (viewid == R.id.cl_topic_item_container) {//整个item被点击
                    /*跳转到话题的详情页**/
                    mIntent = new Intent(TopicListActivity.this, DiscussTopicActivity.class);
                    mIntent.putExtra("topic", mTopicListAdapter.getItemByIndex(position));
                    // Request code 256 is what onActivityResult matches to merge the edited topic
                    // back into the list.
                    startActivityForResult(mIntent,256);
                } else if (viewid == R.id.rl_topic_item_follow_container) {//关注按钮被点击
                    show_Loading_Window();//显示loading
                    TopicEntity tEntity = mTopicListAdapter.getItemByIndex(position);
                    // Asks for the opposite of the item's current state: status 1 sends false
                    // (unfollow), any other value sends true. followSuccess or followFail closes
                    // the loading window.
                    mPresenter.postFollow(mTopicListAdapter.getItemByIndex(position).getId(), tEntity.getSubscribeStatus()==1?false:true,UserInfoHelper.getLoginUserInfo().getId());//提交关注话题
                } else if (viewid == R.id.ll_topic_item_like_container) {//喜欢按钮被点击
                    show_Loading_Window();//显示loading
                    // The like request always sends true; likeSuccess or likeFail closes the
                    // loading window.
                    mPresenter.postLike(mTopicListAdapter.getItemByIndex(position).getId(),true,UserInfoHelper.getLoginUserInfo().getId());//提交点赞
                }else if(viewid == R.id.tv_topic_item_delete){
                    show_Loading_Window();
                    TopicEntity entity = mTopicListAdapter.getItemByIndex(position);
                    // Deletes by topic id and forum subject id; deleteTopicSuccess or
                    // deleteTopicFail closes the loading window.
                    mPresenter.deleteSelfTopic(entity.getId(),entity.getSubjectId());
                }
            }
        });
        rv_topiclist.setAdapter(mTopicListAdapter);//设置适配器
        rl_nolist = (RelativeLayout) findViewById(R.id.rl_topic_list_nolist);
        // Hidden until the first load result decides whether the list is empty.
        rl_nolist.setVisibility(View.GONE);//先隐藏
        iv_add_topic = (ImageView) findViewById(R.id.iv_topic_add_button);
        iv_add_topic.setOnClickListener(this);
        iv_goto_top = (ImageView) findViewById(R.id.iv_topic_goto_top);
        iv_goto_top.setOnClickListener(this);

    }

    /**
     * 展示话题列表
     *
     * @param topicList
     */
    @Override
    public void showTopicList(ArrayList<TopicEntity> topicList,int pageIndex) {
        /*关闭刷新和加载更多*/
        xrv_load.finishLoadMore();
        // Both indicators are finished because the callback does not say whether a refresh or a
        // load-more started the request.
        xrv_load.finishRefresh();
        if(topicList!=null){
            // Page 1 replaces the whole list and resets paging, whether it came from the first
            // load or from pull-to-refresh.
            if(pageIndex==1){
                currentPage = 1;
                mTopicListAdapter.setDataSource(topicList);
                // Shows the empty view when the new first page has no items.
                if(mTopicListAdapter.getItemCount()>0&&pageIndex==1){
                    rl_nolist.setVisibility(View.GONE);
                }else{
                    rl_nolist.setVisibility(View.VISIBLE);
                }
            }else{
                // Appends only when this is exactly the next page and it has items. For example,
                // with currentPage 2, a pageIndex of 3 with 10 items is appended and currentPage
                // becomes 3, while a repeated pageIndex of 3 is ignored.
                if(pageIndex - currentPage ==1&&topicList.size()>0){
                    /*显示列表并追加到列表中**/
                    rl_nolist.setVisibility(View.GONE);
                    currentPage = pageIndex;
                    mTopicListAdapter.addDataSource(topicList);//追加到里面
                }
            }
        }else{
            // A null result on page 1 keeps any rows already shown and shows the empty view only
            // when the adapter holds nothing.
            if(pageIndex==1){
                if(mTopicListAdapter.getItemCount()==0){
                    rl_nolist.setVisibility(View.VISIBLE);
                }else{
                    rl_nolist.setVisibility(View.GONE);
                }
            }else{
                rl_nolist.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示错误显示
     *
     * @param tips
     */
    @Override
    public void showError(int tips) {
        /*关闭刷新和加载更多*/
        xrv_load.finishLoadMore();
        xrv_load.finishRefresh();
        //如果是第一页则显示nolist的提示
        if(currentPage==1){
            if(mTopicListAdapter.getItemCount()==0){
                rl_nolist.setVisibility(View.VISIBLE);
            }else{
                rl_nolist.setVisibility(View.GONE);
            }
        }else{
            rl_nolist.setVisibility(View.GONE);
        }
    }

    /**
     * 展示改话题用户信息
     *
     * @param entity
     */
    @Override
    public void showTopicUserInfo(XLUserInfoEntity entity) {
        // A null user lookup is ignored, so the row keeps what it had.
        if (entity != null) {//如果不为空
            mTopicListAdapter.addUserInfo(entity, rv_topiclist);//提交数据并刷新
        }
    }


    /**
     * 关注成功
     */
    @Override
    public void followSuccess() {
        hide_Loading_Window_Delay();//隐藏loading
        int status = -1;
        // The status is read before updateItemFollow changes it, so 1 means the action just done
        // was an unfollow. With no selected item, status stays -1 and the follow toast is shown.
        if (mTopicListAdapter.getSelectItem() != null) {
            status = mTopicListAdapter.getSelectItem().getSubscribeStatus();
        }
        mTopicListAdapter.updateItemFollow(rv_topiclist);//更新状态
        if (status == 1) {//已关注
            ToastUtil.getInstance().show(this, R.string.cancel_follow_success);
        } else {
            ToastUtil.getInstance().show(this, R.string.follow_success);
        }
    }

    /**
     * 关注失败
     */
    @Override
    public void followFail() {
        hide_Loading_Window_Delay();//隐藏loading
        Toast.makeText(this, R.string.follow_fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * 喜欢成功
     */
    @Override
    public void likeSuccess() {
        hide_Loading_Window_Delay();//隐藏loading
        // Lets the adapter refresh the like view on the list.
        mTopicListAdapter.updateItemByIndex(rv_topiclist,R.id.ll_topic_item_like_container);//更新
        Toast.makeText(this, R.string.like_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * 喜欢失败
     */
    @Override
    public void likeFail() {
        hide_Loading_Window_Delay();//隐藏loading
        Toast.makeText(this, R.string.like_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * 关注成功
     */
    @Override
    public void followTopicSuccess() {
        hide_Loading_Window_Delay();//隐藏loading
        // This answers the community's follow button, which asks for the opposite of the current
        // state.
        boolean followed = mEntity.getSubscribeStatus() != 1;
        // Stores the new state in mEntity so the next header follow click in onClick asks for the
        // opposite of it.
        mEntity.setSubscribeStatus(followed ? 1 : 0);
        cb_follow.setChecked(followed);
        cb_follow.setText(followed ? R.string.followed : R.string.follow);
        ToastUtil.getInstance().show(this, followed ? R.string.follow_success : R.string.cancel_follow_success);
    }

    /**
     * 关注失败
     */
    @Override
    public void followTopicFail() {
        hide_Loading_Window_Delay();//隐藏loading
        Toast.makeText(this, R.string.follow_fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * 删除成功
     */
    @Override
    public void deleteTopicSuccess() {
        hide_Loading_Window_Delay();//隐藏loading
        mTopicListAdapter.deleteItemByIndex();//更新
        ToastUtil.getInstance().show(this,R.string.delete_topic_success);
    }

    /**
     * 删除失败
     */
    @Override
    public void deleteTopicFail() {
        hide_Loading_Window_Delay();//隐藏loading
        ToastUtil.getInstance().show(this, R.string.delete_topic_failed);
    }

    /**
     * 顶部navi点击的回调
     */
    class NVCallback implements NaviViewCallback {

        @Override
        public void onLeftClick(View view) {
            // Closes the page.
            finish();//结束
        }

        @Override
        public void onMiddleClick(View view) {

        }

        /**
         * 发帖按钮点击
         * @param view
         */
        @Override
        public void onRightClick(View view) {
            //跳转到发帖页面
            mIntent = new Intent(TopicListActivity.this,PublishTopicActivity.class);
            // Opens the publish page for this forum, the same as the add-topic button in onClick.
            mIntent.putExtra("communityItem",mEntity);
            startActivity(mIntent);
        }
    }

    /*普通页面事件在这下面处理**/
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_community_follow_container) {
            show_Loading_Window();
            // Asks for the opposite of the forum's current follow state; followTopicSuccess or
            // followTopicFail closes the loading window.
            mPresenter.followForum(mEntity.getId(), mEntity.getSubscribeStatus() != 1, UserInfoHelper.getLoginUserInfo().getId());//调用关注论坛方法
        }else if(view.getId() == R.id.iv_topic_goto_top){//跳转到顶部
            // Scrolls only when there are rows to scroll to.
            if(mTopicListAdapter.getItemCount()>0){
                rv_topiclist.scrollToPosition(0);
            }
        }else if(view.getId() == R.id.iv_topic_add_button){//发起话题按钮点击
            mIntent = new Intent(this,PublishTopicActivity.class);
            mIntent.putExtra("communityItem",mEntity);
            startActivity(mIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the activity is destroyed.
        mPresenter.onDestory();//结束controller
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the detail page opened with code 256 that returned RESULT_OK;
        // data is then read without a null check.
        if(requestCode == 256&&resultCode == Activity.RESULT_OK){
            Serializable serializable = data.getSerializableExtra("topic");
            ArrayList<TopicEntity> topicEntities = mTopicListAdapter.getDataSource();
            if(serializable!=null&&topicEntities!=null){
                TopicEntity topicinfo = (TopicEntity) serializable;
                for(TopicEntity item:topicEntities){
                    // The row with the same topic id takes the returned supply and comment counts.
                    if(item.getId().equals(topicinfo.getId())){
                        item.setSupplyCount(topicinfo.getSupplyCount());
                        item.setCommentCount(topicinfo.getCommentCount());
                    }

                    // Follow status is copied to every row by the same creator, so several rows
                    // can change at once.
                    if(item.getCreateUserId().equals(topicinfo.getCreateUserId())){
                        item.setSubscribeStatus(topicinfo.getSubscribeStatus());
                    }
                }
                // Rebinds the whole list because any number of rows may have changed above.
                mTopicListAdapter.notifyDataSetChanged();
            }
        }
    }
}
