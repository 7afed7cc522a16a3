/*
 * Shows one discussion topic passed in the launch intent under "topic", with its text, tags,
 * place, up to nine images or a video, and a paged comment list below it. It lets the user like,
 * follow, comment, reply, report or delete the topic. User actions go to a CommentTopicContract
 * presenter, whose results come back through the IView callbacks; these update the views, the
 * shared topic entity and the operation record. onCreate builds the views and the adapter. onStart
 * binds the player surface and reloads the details, author info and comment page 1, while onPause,
 * onStop and onDestroy stop and release the player. A full-screen toggle from the video view
 * rotates the screen and hides everything but the video, and on back or after a delete the topic
 * and operation record go back to the caller as the result.
 */
package com.milato.hzsmartapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.DisplayPictureActivity;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.DiscussTopicAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.CommentTopicContract;
import com.milato.hzsmartapp.entity.ADImageEntity;
import com.milato.hzsmartapp.entity.BrowseImageEntity;
import com.milato.hzsmartapp.entity.CommentEntity;
import com.milato.hzsmartapp.entity.CommentListEntity;
import com.milato.hzsmartapp.entity.OperateTopicEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.presenter.CommentTopicPresenter;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.HwVlcMediaPlayer;
import com.milato.hzsmartapp.support.HzProgressDialog;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.support.VideoView;
import com.milato.hzsmartapp.support.WrapLinearLayout;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.NumUtil;
import com.milato.hzsmartapp.util.TimeUtil;
import com.milato.hzsmartapp.util.ToastUtil;
import com.milato.hzsmartapp.util.XGlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;

import org.videolan.libvlc.MediaPlayer;

/**
 * Serves both as the presenter's view, receiving its results through the IView callbacks, and as
 * the one click listener for the bars, buttons, image slots and play icon; onClick branches on the
 * view id.
 */
public class DiscussTopicActivity extends BaseActivity implements CommentTopicContract.IView,View.OnClickListener{
    String Tag = getClass().getSimpleName();
    /**
     * Topic read from the launch intent; its comment count, like count and subscribe status are
     * changed in place, and it is sent back in the result.
     */
    private TopicEntity entity = null;
    private RecyclerView rv_discuss = null;
    private NaviView nv_top = null;
    private SmartRefreshLayout xrv_list = null;
    private DiscussTopicAdapter mAdapter = null;
    private Intent mIntent = null;
    private CommentTopicContract.IPresenter mPresenter = null;
    /**
     * Number of full comment pages counted so far; load-more asks for currentPage+1. It starts at
     * 0 and is reset by any page-1 reply.
     */
    private int currentPage = 0;
    /**
     * Page size for every comment request, and also the threshold that decides whether a reply
     * counts as a full page.
     */
    private int pageSize = 10;

    private CheckBox cb_like = null;
    private CheckBox cb_comment = null;
    private TextView tv_likenum = null;
    private TextView tv_commentnum = null;

    private LinearLayout ll_like = null;
    private LinearLayout ll_comment = null;

    private LinearLayout ll_input_container = null;
    private LinearLayout ll_pop_container = null;

    private TextView tv_pop = null;

    /**
     * True while the input bar is shown in place of the pop bar; the list's touch listener reads
     * it to close the bar on the first touch.
     */
    private boolean isShowInput = false;

    /**
     * Comment being replied to. It is set from a tapped comment icon and cleared by
     * hideCommentInput, so a submit without it posts a top-level comment.
     */
    private CommentEntity selectComment = null;
    private EditText et_input_comment = null;
    private TextView tv_submit = null;
    private TextView tv_submit_cancel = null;

    private InputMethodManager imm = null;


    //-------------------- video ----------------------
    private String viewPath = "";

    TextView tv_topic_title = null;//标题
    ImageView iv_topic_icon = null;//头像
    TextView tv_topic_name = null;//用户名称
    /**
     * The nine image slots in display order; slot i shows the topic's i-th uploaded file, and i
     * also serves as its tag for the picture viewer.
     */
    ArrayList<ImageView> imgList = null;
    ImageView iv_img1 = null;
    ImageView iv_img2 = null;
    ImageView iv_img3 = null;
    ImageView iv_img4 = null;
    ImageView iv_img5 = null;
    ImageView iv_img6 = null;
    ImageView iv_img7 = null;
    ImageView iv_img8 = null;
    ImageView iv_img9 = null;
    WrapLinearLayout wll_tags = null;//标签容器
    TextView tv_content = null;//描述内容

    TextView tv_time = null;//发表时间
    TextView tv_location = null;//定位
    TextView cb_follow = null;//关注
    TextView tv_delete = null;//删除
    LinearLayout ll_complaint = null;//举报

    ConstraintLayout cl_video = null;//视频容器
    ConstraintLayout cl_imgs = null;//图片容器
    ImageView iv_vicon = null;//视频播放按钮
    ImageView iv_videoframe;//视频预览封面

    private VideoView vv_player = null;
    private HwVlcMediaPlayer hvmp_video = null;

    //dialog
    private HzProgressDialog dialog = null;

    //图片预览
    private BrowseImageEntity browseImageEntity = null;

    //用户对话题的操作结果
    private OperateTopicEntity otEntity = null;
    LinearLayout ll_location_container = null;

    /**
     * Local copy of the comment being submitted, built before the request so that commentSuccess
     * can append it to the list without fetching the list again.
     */
    private CommentEntity cacheEntity = null;

    private RelativeLayout rl_input = null;
    private ConstraintLayout cl_discuss_top = null;
    private View v_line_gap = null;
    private TextView tv_discuss_title = null;
    private ConstraintLayout cl_top_container = null;
    /**
     * Original layout params of the top container and the video container. screenDirection swaps
     * in new params objects for full screen, and these put the originals back on leaving it.
     */
    private LinearLayout.LayoutParams params1 = null;
    private ConstraintLayout.LayoutParams params2 = null;
    private LinearLayout ll_discuss_root = null;

    /**
     * Video container size measured when the play icon is tapped, and restored to the player on
     * leaving full screen; both stay 0 until then.
     */
    private int originalWid = 0;
    private int originalHei = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the screen follow the user's rotation setting; the full-screen toggle later forces
        // landscape or portrait explicitly.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        setContentView(R.layout.discuss_topic_layout);

        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);

        // Must run before the presenter and the views are built, since initView and initData both
        // read the topic.
        entity =(TopicEntity) getIntent().getSerializableExtra("topic");
        mPresenter = new CommentTopicPresenter(this);
        // Starts as UNKNONW. followSuccess changes it to UPDATE and deleteTopicSuccess to DELETE,
        // and the caller receives it in the result.
        otEntity = new OperateTopicEntity();
        otEntity.setStatus(Type.OperateStatus.UNKNONW);
        otEntity.setEntity(this.entity);

        // initView must run first: initData attaches the adapter to the RecyclerView found there,
        // and the input container's layout listener needs the mAdapter that initData creates.
        initView();
        initData();
        // The read count is reported only for a logged-in user.
        if(UserInfoHelper.isLogin()){
            mPresenter.addReadNum(UserInfoHelper.getLoginUserInfo().getId(),entity.getId());
        }
    }

    private void initView() {
        ll_discuss_root = findViewById(R.id.ll_discuss_topic_root);
        rl_input = findViewById(R.id.rl_discuss_topic_input);
        cl_discuss_top = findViewById(R.id.cl_discuss_topic_top);
        v_line_gap = findViewById(R.id.v_discuss_topic_report_gap);
        tv_discuss_title = findViewById(R.id.tv_discuss_topic_list_title);
        cl_top_container = findViewById(R.id.cl_discuss_topic_top_container);
        params1 = (LinearLayout.LayoutParams) cl_top_container.getLayoutParams();

        // The player's events drive the VideoView. Playing hides the cover mask, each time change
        // updates progress, reaching the end sets progress to max and shows the mask again, and an
        // error resets progress to 0.
        hvmp_video = new HwVlcMediaPlayer(this);
        hvmp_video.setCallback(new HwVlcMediaPlayer.MediaCallback() {
            @Override
            public void onMedia(long current, long max, MediaPlayer.Event event) {
                if(event.type == MediaPlayer.Event.Playing){
                    vv_player.setVideoValue(current,max,true);
                    vv_player.showHideMask(false);
                }else if(event.type == MediaPlayer.Event.TimeChanged){
                    vv_player.setVideoValue(current,max,true);
                }else if(event.type == MediaPlayer.Event.EndReached){
                    vv_player.setVideoValue(max,max,false);
                    vv_player.showHideMask(true);
                }else if(event.type == MediaPlayer.Event.EncounteredError){
                    vv_player.setVideoValue(0,max,false);
                }
            }
        });

        vv_player = findViewById(R.id.vv_topic_item_video);
        // Control events from the video view are passed to the player: seeking as a fraction, the
        // full-screen toggle, and play or pause.
        vv_player.setCallback(new VideoView.Callback() {
            @Override
            public void changePlayProgress(int pro, int max) {
                // Converts the seek bar position to a fraction; e.g. pro 30 of max 120 gives 0.25.
                // The float multiply keeps the division from truncating to 0.
                float percent = pro*1.f/max;
                hvmp_video.setProgressPercent(percent);
            }

            @Override
            public void isFullScreen(boolean isFullScreen) {
                // Entering full screen is handled only from portrait, and leaving it only from a
                // non-portrait orientation. screenDirection below runs in either case to switch
                // the surrounding views.
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && isFullScreen){
                    Point mPoint = new Point();
                    // The display size is read before the orientation request takes effect, so in
                    // portrait the width is normally the smaller side.
                    getWindowManager().getDefaultDisplay().getSize(mPoint);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    int dw = mPoint.x;
                    int dh = mPoint.y;
                    LogUtil.E(Tag,"w="+dw+"   h="+dh);
                    // Swaps the values so the player gets landscape dimensions; e.g. 1080 x 1920
                    // becomes 1920 x 1080.
                    if(dw<dh){
                        int temp = dw;
                        dw = dh;
                        dh = temp;
                    }
                    hvmp_video.setSize(dw,dh);
                }else if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT && !isFullScreen){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // Returns the player to the size measured when playback was started from the
                    // play icon.
                    hvmp_video.setSize(originalWid,originalHei);
                }
                screenDirection(isFullScreen);
            }

            @Override
            public void playOrPause(boolean isPlay) {
                if(isPlay){
                    hvmp_video.play();
                }else{
                    hvmp_video.onPause();
                }
            }
        });
        rv_discuss = findViewById(R.id.rv_discuss_topic_list);
        rv_discuss.setLayoutManager(new LinearLayoutManager(this));
        rv_discuss.setHasFixedSize(true);
        rv_discuss.setNestedScrollingEnabled(false);
        rv_discuss.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the input bar is open, the first touch on the list only closes it and is
                // consumed, so that touch neither scrolls nor taps a row.
                if(isShowInput) {
                    hideCommentInput();
                    return true;
                }
                return false;
            }
        });

        nv_top = findViewById(R.id.nv_discuss_topcic_top);
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow returns the possibly updated topic and the operation record
                // before finishing, so the caller can refresh its copy.
                mIntent = new Intent();
                mIntent.putExtra("topic",entity);
                mIntent.putExtra("operationTopic",otEntity);
                setResult(Activity.RESULT_OK,mIntent);
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
            }
        });
        xrv_list = findViewById(R.id.xrv_comment_list_scroll);


        xrv_list.setEnableAutoLoadMore(false);
        xrv_list.setEnableRefresh(true);
        xrv_list.setEnableAutoLoadMore(true);
        xrv_list.setRefreshHeader(new HwRefreshHeader(this));

        xrv_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last full one, so a short last page is asked for
                // again and replaces its earlier copy in showCommentList.
                mPresenter.requestCommentList(entity.getId(),currentPage+1,pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pending requests are cancelled first so that an older reply does not arrive
                // after the fresh page 1.
                mPresenter.cancelHttp();
                mPresenter.requestCommentList(entity.getId(),1,pageSize);
            }
        });

        cb_like = findViewById(R.id.cb_discuss_topic_like);
        cb_comment = findViewById(R.id.cb_discuss_topic_comment);

        tv_likenum = findViewById(R.id.tv_discuss_topic_like_num);
        tv_commentnum = findViewById(R.id.tv_discuss_topic_comment_num);

        ll_like = findViewById(R.id.ll_discuss_topic_like);
        ll_like.setOnClickListener(this);

        ll_comment = findViewById(R.id.ll_discuss_topic_comment);
        ll_comment.setOnClickListener(this);

        ll_input_container = findViewById(R.id.ll_add_comment_container);

        ll_input_container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Any layout change of the input bar, such as showing or hiding it, makes the
                // adapter redraw every row. mAdapter is created later in initData, but layout only
                // happens after onCreate returns.
                mAdapter.notifyDataSetChanged();
            }
        });

        ll_pop_container = findViewById(R.id.ll_pop_comment_container);
        tv_pop = findViewById(R.id.tv_discuss_topic_pop);
        tv_pop.setOnClickListener(this);

        tv_submit = findViewById(R.id.tv_add_community_comment_submit);
        tv_submit.setOnClickListener(this);

        tv_submit_cancel = findViewById(R.id.tv_add_community_comment_cancel);
        tv_submit_cancel.setOnClickListener(this);

        et_input_comment = findViewById(R.id.et_add_community_comment_input);

        // Slots are added in order 1 to 9 so that the list index matches the tag and URL index
        // used by the picture viewer.
        imgList = new ArrayList<>();
        tv_topic_title = findViewById(R.id.tv_discuss_topic_title);
        tv_topic_name = findViewById(R.id.tv_discuss_topic_name);
        iv_topic_icon = findViewById(R.id.iv_discuss_topic_icon);
        iv_img1 = findViewById(R.id.iv_discuss_topic_img_1);
        imgList.add(iv_img1);
        iv_img2 = findViewById(R.id.iv_discuss_topic_img_2);
        imgList.add(iv_img2);
        iv_img3 = findViewById(R.id.iv_discuss_topic_img_3);
        imgList.add(iv_img3);
        iv_img4 = findViewById(R.id.iv_discuss_topic_img_4);
        imgList.add(iv_img4);
        iv_img5 = findViewById(R.id.iv_discuss_topic_img_5);
        imgList.add(iv_img5);
        iv_img6 = findViewById(R.id.iv_discuss_topic_img_6);
        imgList.add(iv_img6);
        iv_img7 = findViewById(R.id.iv_discuss_topic_img_7);
        imgList.add(iv_img7);
        iv_img8 = findViewById(R.id.iv_discuss_topic_img_8);
        imgList.add(iv_img8);
        iv_img9 = findViewById(R.id.iv_discuss_topic_img_9);
        imgList.add(iv_img9);
        wll_tags = findViewById(R.id.wll_discuss_topic_tags_container);
        tv_content = findViewById(R.id.tv_discuss_topic_content);

        tv_time = findViewById(R.id.tv_discuss_topic_time);
        tv_location = findViewById(R.id.tv_discuss_topic_location);
        cb_follow = findViewById(R.id.cb_discuss_topic_follow);
        tv_delete = findViewById(R.id.cb_discuss_topic_delete);
        tv_delete.setOnClickListener(this);
        ll_complaint = findViewById(R.id.ll_discuss_topic_report);
        cl_imgs = findViewById(R.id.cl_discuss_topic_imgs_container);
        cl_video = findViewById(R.id.cl_discuss_topic_video_container);
        // Kept before any change so that screenDirection can restore the original video container
        // layout.
        params2 = (ConstraintLayout.LayoutParams)cl_video.getLayoutParams();
        iv_videoframe = findViewById(R.id.iv_topic_item_video_frame);
        iv_vicon = findViewById(R.id.iv_topic_item_video_icon);

        dialog = new HzProgressDialog(this, R.style.HzProgressDialog1);
        // Not cancelable, so the dialog stays up until a presenter callback dismisses it.
        dialog.setCancelable(false);

        ll_location_container = findViewById(R.id.ll_discuss_topic_location_container);

        // The topic's creator gets a delete button in place of the follow button. The id
        // comparison ignores case, and INVISIBLE keeps the button's space in either case.
        if(UserInfoHelper.getLoginUserInfo().getId().equalsIgnoreCase(entity.getCreateUserId())){
            cb_follow.setVisibility(View.INVISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
        }else{
            cb_follow.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.INVISIBLE);
        }

    }

    private void initData() {
        browseImageEntity = new BrowseImageEntity();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // This adapter subclass also forwards each user-info request to the presenter. The answer
        // comes back through showTopicUserInfo, which hands it to the adapter.
        mAdapter = new DiscussTopicAdapter(this,entity){
            @Override
            public void requestUserInfo(String uid) {
                super.requestUserInfo(uid);
                mPresenter.requestXLUserInfo("http://api.example/anon/businessuser/select_detail_include_photo.hz",uid);
            }
        };
        mAdapter.setOnViewClickListener(new DiscussTopicAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if(v.getId()==R.id.cb_discuss_topic_follow){
                    //关注
                    if(UserInfoHelper.isLogin()){
                        // Sends operation 1 with the user and topic ids; showAttention or onError
                        // handles the reply.
                        mPresenter.addAttation_Topic_Num(UserInfoHelper.getLoginUserInfo().getId(),entity.getId(),1);
                    }else{
                        Toast.makeText(DiscussTopicActivity.this,R.string.tip_no_login_no_follow,Toast.LENGTH_SHORT).show();
                    }
                }else if(v.getId()==R.id.cl_discuss_topic_item_content){
                    //评论

                }else if(v.getId()==R.id.iv_discuss_topic_item_icon){
                    //回复评论
                    Object obj = v.getTag(R.id.viewTag);
                    // Only a view tagged with a CommentEntity starts a reply: the comment becomes
                    // the reply target, the input bar opens, and the commenter's user info is
                    // requested.
                    if(obj!=null&&obj instanceof CommentEntity){
                        selectComment = (CommentEntity) obj;
                        showCommentInput();
                        mPresenter.requestXLUserInfo("http://api.example/anon/businessuser/select_detail_include_photo.hz",selectComment.getCreateUserId());
                    }
                }
            }
        });
        rv_discuss.setAdapter(mAdapter);

        if(entity!=null){
            // The subject goes into the top bar's right-hand text.
            nv_top.setRightTxt(entity.getSubject());
        }
        // Counts are formatted by NumUtil, and the same formatting is reused when a like or
        // comment succeeds.
        tv_commentnum.setText(NumUtil.getInstance().num2String(entity.getCommentCount(),this));
        tv_likenum.setText(NumUtil.getInstance().num2String(entity.getSupplyCount(),this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binds the player to the video view's surface on every start, then reloads the topic,
        // which also requests the author info and comment page 1.
        hvmp_video.setPlayView(vv_player.getParentView(),vv_player.getSurfaceView());
        initTopicData();
    }

    @Override
    public void showCommentList(CommentListEntity list) {
        // Both loaders are finished first, whichever request this reply answers.
        xrv_list.finishLoadMore();
        xrv_list.finishRefresh();
        LogUtil.E(Tag, "------------showCommentList  page=" + list.getPageIndex());
        // An empty or missing list changes neither the page count nor the adapter.
        if (list.getList() != null&&list.getList().size()>0) {
            int temp = currentPage;
            //一页取完了
            if(list.getList().size()>=pageSize&&list.getPageIndex()==(currentPage+1)){
                currentPage++;
            }
            // Called with the item count of the full pages held before this reply, e.g. 10 after
            // one full page, so anything after them is cleared first. Trace: a 4-item page 2 is
            // appended after 10 items, the next load-more asks for page 2 again, and those 4 are
            // cleared before the new page 2 is appended.
            mAdapter.removeDataSourceAfterIndex(pageSize*temp);

            // Page 1 replaces the whole list and resets the count to 1, or to 0 when short. Any
            // other page is appended only if it is the one right after the count taken before this
            // reply; all other pages are dropped.
            if (list.getPageIndex() == 1) {
                if (list.getList().size() < pageSize) {
                    currentPage = 0;
                } else {
                    currentPage = 1;
                }
                mAdapter.setDataSource(list.getList());
            } else if (list.getPageIndex() == (temp+1)){
                mAdapter.addDataSource(list.getList());
            }
        }
    }

    @Override
    public void onError(int code) {
        // Stops both loaders and dismisses the progress dialog so the screen does not stay busy
        // after a failure.
        hideDialogDelay();
        xrv_list.finishLoadMore();
        xrv_list.finishRefresh();
        dialog.dismiss();
        // Only these four codes show a toast; any other code only ends the loading state.
        if (code == 1007) {
            Toast.makeText(this, R.string.attention_failed, Toast.LENGTH_SHORT).show();
        } else if (code == 1008) {
            Toast.makeText(this, R.string.attention_success, Toast.LENGTH_SHORT).show();
        } else if (code == 1010) {
            Toast.makeText(this, R.string.like_failed, Toast.LENGTH_SHORT).show();
        } else if (code == 1011) {
            Toast.makeText(this, R.string.comment_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAttention(boolean isSuccess) {
        // On success, the subscribe status flips between 0 and 1 with a toast for each direction,
        // and any other value is left unchanged. The button is then redrawn from the status
        // whether or not the call succeeded, with the same text, colour and background as in
        // initTopicData.
        dialog.dismiss();
        if (isSuccess) {
            if (entity.getSubscribeStatus() == 0) {
                entity.setSubscribeStatus(1);
                Toast.makeText(this, R.string.attention_success, Toast.LENGTH_SHORT).show();
            } else if (entity.getSubscribeStatus() == 1) {
                entity.setSubscribeStatus(0);
                Toast.makeText(this, R.string.attention_cancel_success, Toast.LENGTH_SHORT).show();
            }
        }
        boolean isFollow = (entity.getSubscribeStatus()!=0?true:false);
        if(isFollow){
            cb_follow.setText(R.string.followed);
            cb_follow.setTextColor(ContextCompat.getColor(this,R.color.gray_6));
            cb_follow.setBackgroundResource(R.drawable.topic_item_unfollow);
        }else{
            cb_follow.setText(R.string.follow);
            cb_follow.setTextColor(ContextCompat.getColor(this,R.color.black_5));
            cb_follow.setBackgroundResource(R.drawable.topic_item_follow);
        }
    }

    @Override
    public void commentSuccess() {
        dialog.dismiss();
        // Appends the locally built comment instead of reloading the list. The input text is
        // cleared only here, so it is still in the field if the submit fails.
        if(cacheEntity!=null){
            mAdapter.addDataSource(cacheEntity);
        }
        cb_comment.setChecked(true);
        entity.setCommentCount(entity.getCommentCount()+1);
        tv_commentnum.setText(NumUtil.getInstance().num2String(entity.getCommentCount(),this));

        et_input_comment.setText("");
    }

    @Override
    public void likeSuccess() {
        dialog.dismiss();
        Toast.makeText(this, R.string.like_success, Toast.LENGTH_SHORT).show();
        // The count is raised on the topic itself, so the caller sees the new value in the
        // returned result.
        entity.setSupplyCount(entity.getSupplyCount()+1);
        cb_like.setChecked(true);

        tv_likenum.setText(NumUtil.getInstance().num2String(entity.getSupplyCount(),this));
    }

    @Override
    public void showTopicUserInfo(XLUserInfoEntity entity) {
        // Only info for the topic's creator updates the header name and avatar; every non-null
        // result is also passed to the adapter for the comment rows.
        if(entity!=null){
            if(entity.getId().equalsIgnoreCase(this.entity.getCreateUserId())){
                // The name falls back from the nickname, to a masked phone number, to the id.
                if(entity.getNickName()!=null){
                    tv_topic_name.setText(entity.getNickName());
                }else if(entity.getPhone()!=null){
                    if(entity.getPhone().length()>8){
                        // For numbers longer than 8 characters, the text at positions 4 to 6 is
                        // taken and every occurrence of it is replaced by three asterisks; e.g.
                        // 123456789 gives 1234***89.
                        String middleDigits = entity.getPhone().substring(4,7);
                        tv_topic_name.setText(entity.getPhone().replace(middleDigits,"***"));
                    }else {
                        tv_topic_name.setText(entity.getPhone());
                    }
                }else{
                    tv_topic_name.setText(entity.getId());
                }
                XGlideUtil.getInstance().loadImageWithCircle(getApplicationContext(),iv_topic_icon,entity.getAvatarUrl(),R.drawable.img_default_5,200,200);
            }
            mAdapter.addUserInfo(entity,rv_discuss);
        }
    }

    @Override
    public void deleteTopicSuccess() {
        hideDialogDelay();
        ToastUtil.getInstance().show(DiscussTopicActivity.this, R.string.delete_topic_success);
        mIntent = new Intent();
        mIntent.putExtra("topic",entity);
        otEntity.setStatus(Type.OperateStatus.DELETE);
        mIntent.putExtra("operationTopic",otEntity);
        setResult(Activity.RESULT_OK,mIntent);
        finish();
    }

    @Override
    public void deleteTopicFail() {
        hideDialogDelay();
        ToastUtil.getInstance().show(DiscussTopicActivity.this, R.string.delete_topic_failed);
    }

    @Override
    public void followSuccess() {
        hideDialogDelay();
        int subscribeStatus = entity.getSubscribeStatus();
        otEntity.setStatus(Type.OperateStatus.UPDATE);
        if (subscribeStatus == 1) {
            cb_follow.setText(R.string.follow);
            ToastUtil.getInstance().show(DiscussTopicActivity.this, R.string.cancel_follow_success);
        } else {
            cb_follow.setText(R.string.followed);
            ToastUtil.getInstance().show(DiscussTopicActivity.this, R.string.follow_success);
        }
    }

    @Override
    public void followFail() {
        hideDialogDelay();
        if (entity.getSubscribeStatus() == 1) {
            ToastUtil.getInstance().show(DiscussTopicActivity.this, R.string.cancel_follow_fail);
        } else {
            ToastUtil.getInstance().show(DiscussTopicActivity.this, R.string.follow_fail);
        }
    }

    @Override
    public void onClick(View v) {
        // Liking needs a login. The dialog stays shown until likeSuccess or onError closes it.
        if (v.getId() == R.id.ll_discuss_topic_like) {
            if (UserInfoHelper.isLogin()) {
                dialog.show();
                mPresenter.postLike(UserInfoHelper.getLoginUserInfo().getId(), entity.getId(), 1);
            } else {
                Toast.makeText(DiscussTopicActivity.this, R.string.tip_no_login_no_like, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.ll_discuss_topic_comment) {
        }else if(v.getId()==R.id.tv_discuss_topic_pop){
            showCommentInput();
        }else if(v.getId()==R.id.tv_add_community_comment_submit){
            if(UserInfoHelper.isLogin()){
                // The input is trimmed, so text of only spaces counts as empty and gets the prompt
                // toast.
                String comment = et_input_comment.getText().toString().trim();
                if(!"".equals(comment)){
                    dialog.show();
                    // Built before the request, with the current time as both create and update
                    // time, so commentSuccess can show it at once.
                    cacheEntity = new CommentEntity();
                    Date date = new Date();
                    cacheEntity.setCreateTs(date.getTime());
                    cacheEntity.setCreateUserId(UserInfoHelper.getLoginUserInfo().getId());
                    cacheEntity.setUpdateTs(date.getTime());
                    cacheEntity.setContent(comment);

                    String targetId = "";
                    String targetUid = "";
                    // Reply fields are filled only when the target comment has both an id and an
                    // author id. Otherwise empty strings are sent and the comment goes to the
                    // topic itself.
                    if(selectComment != null  && !TextUtils.isEmpty(selectComment.getId()) && !TextUtils.isEmpty(selectComment.getCreateUserId())) {
                        targetId = selectComment.getId();
                        targetUid = selectComment.getCreateUserId();

                        cacheEntity.setCommentId(targetId);
                        cacheEntity.setCommentToUserId(targetUid);
                    }
                    mPresenter.publishMyComment(UserInfoHelper.getLoginUserInfo().getId(), entity.getId(),targetId,targetUid, comment);
                }else{
                    Toast.makeText(DiscussTopicActivity.this, R.string.tip_please_input_comment, Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(DiscussTopicActivity.this, R.string.tip_no_login_no_comment, Toast.LENGTH_SHORT).show();
            }
            // Runs on every submit tap, including empty input or no login, so the bar closes and
            // the reply target is cleared after it was read above.
            hideCommentInput();
        }else if(v.getId()==R.id.tv_add_community_comment_cancel){
            hideCommentInput();
        }else if(v.getId()==R.id.iv_topic_item_video_icon){
            // Hides the cover and the play icon, then measures the video container so the player
            // gets its on-screen size. These measurements are also the size restored on leaving
            // full screen.
            iv_videoframe.setVisibility(View.GONE);
            v.setVisibility(View.GONE);
            originalWid = cl_video.getMeasuredWidth();
            originalHei = cl_video.getMeasuredHeight();
            hvmp_video.setSize(originalWid,originalHei);
            hvmp_video.play();
        }else if(v.getId()==R.id.cb_discuss_topic_follow){
            //关注
            if(!UserInfoHelper.isLogin()||entity.getSubscribeStatus()==1){
                return;
            }
            // Reached only when logged in and not already following (status not 1), so
            // operateStatus below works out to 1.
            dialog.show();
            int operateStatus = entity.getSubscribeStatus()!=1?1:0;
            mPresenter.addAttation_Topic_Num(UserInfoHelper.getLoginUserInfo().getId(),entity.getId(),operateStatus);
        }else if(v.getId()==R.id.ll_discuss_topic_report){
            // The report screen receives the topic; no result is read back from it.
            mIntent = new Intent(DiscussTopicActivity.this,ComplaintTopicActivity.class);
            mIntent.putExtra("topic",entity);
            startActivity(mIntent);
        }else if(v.getId()==R.id.iv_discuss_topic_img_1||v.getId()==R.id.iv_discuss_topic_img_2||v.getId()==R.id.iv_discuss_topic_img_3||v.getId()==R.id.iv_discuss_topic_img_4
                ||v.getId()==R.id.iv_discuss_topic_img_5||v.getId()==R.id.iv_discuss_topic_img_6||v.getId()==R.id.iv_discuss_topic_img_7||v.getId()==R.id.iv_discuss_topic_img_8
                ||v.getId()==R.id.iv_discuss_topic_img_9){
            //打开大图阅览界面
            Integer index = (Integer) v.getTag(R.id.viewTag);
            // The tag index set in initTopicData picks the URL from the list built in the same
            // order, and the picture viewer opens with that single URL.
            if(browseImageEntity!=null){
                browseImageEntity.setIndex(index);
                startActivity(DisplayPictureActivity.initIntent(DiscussTopicActivity.this,browseImageEntity.getImglist().get(index)));
            }
        }else if(v.getId()==R.id.cb_discuss_topic_delete){

            // The dialog stays up until deleteTopicSuccess or deleteTopicFail hides it.
            showDialog();
            // deleteTopicSuccess sets the status to DELETE and sends it back to the caller in the
            // result.
            mPresenter.deleteSelfTopic(entity.getId(),entity.getSubjectId());
        }
    }

    /**
     * Swaps the pop bar for the input bar and focuses the field; it makes no call to the input
     * method manager.
     */
    public void showCommentInput(){
        ll_pop_container.setVisibility(View.GONE);
        ll_input_container.setVisibility(View.VISIBLE);
        isShowInput = true;
        et_input_comment.requestFocus();
    }

    /**
     * Clears the reply target, swaps the bars back and hides the keyboard. imm is set in initData,
     * so this must not run before that.
     */
    public void hideCommentInput(){
        selectComment = null;
        ll_pop_container.setVisibility(View.VISIBLE);
        ll_input_container.setVisibility(View.GONE);
        isShowInput = false;
        et_input_comment.clearFocus();
        imm.hideSoftInputFromWindow(et_input_comment.getWindowToken(),0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player, then stops and masks the video view, so after returning the mask
        // covers the surface until play is tapped again.
        hvmp_video.onPause();
        vv_player.stop();
        vv_player.showHideMask(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        hvmp_video.onStop();
        vv_player.stop();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and the player, and dismisses the dialog so it does not outlive
        // the window.
        super.onDestroy();
        mPresenter.onDestory();
        hvmp_video.onDestroy();
        dialog.dismiss();
    }

    //-------------------------- 详情展示相关 -----------------------------
    private void initTopicData(){
        // Fills the detail header from the topic. Because this runs on every onStart, each step
        // sets visibility both ways and the tag views are removed before being added again.
        if(entity.getTitle()!=null&&!"".equals(entity.getTitle())){
            tv_topic_title.setVisibility(View.VISIBLE);
            tv_topic_title.setText(entity.getTitle());
        }else{
            tv_topic_title.setVisibility(View.GONE);
        }

        if(entity.getContent()!=null&&!"".equals(entity.getContent())){
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(entity.getContent());
        }else{
            tv_content.setVisibility(View.GONE);
        }

        tv_time.setText(TimeUtil.getInstance().showTimeForNow(this,entity.getCreateTs()));

        if(entity.getCity()==null||"".equals(entity.getCity())){
            ll_location_container.setVisibility(View.GONE);
        }else{
            ll_location_container.setVisibility(View.VISIBLE);
            tv_location.setText(entity.getCity());
        }
        ll_complaint.setOnClickListener(this);



        wll_tags.removeAllViews();
        // Any non-zero subscribe status counts as followed.
        boolean isFollow = (entity.getSubscribeStatus()==0?false:true);
        cb_follow.setOnClickListener(this);
        if(isFollow){
            cb_follow.setText(R.string.followed);
            cb_follow.setTextColor(ContextCompat.getColor(this,R.color.gray_6));
            cb_follow.setBackgroundResource(R.drawable.topic_item_unfollow);
        }else{
            cb_follow.setText(R.string.follow);
            cb_follow.setTextColor(ContextCompat.getColor(this,R.color.black_5));
            cb_follow.setBackgroundResource(R.drawable.topic_item_follow);
        }

        if(entity.getLabels()!=null){
            if(!"".equals(entity.getLabels().trim())){
                wll_tags.setVisibility(View.VISIBLE);
                // Labels are split on commas and each becomes an inflated tag view; spaces around
                // a label are kept.
                String tags[] = entity.getLabels().split(",");
                for(String tag:tags){
                    TextView tv_tag = (TextView)mInflater.inflate(R.layout.topic_item_tag,null,false);
                    tv_tag.setText(tag);
                    wll_tags.addView(tv_tag);
                }
            }else{
                wll_tags.setVisibility(View.GONE);
            }
        }else{
            wll_tags.setVisibility(View.GONE);
        }
        //初始化图片
        for(int i=0;i<imgList.size();i++){
            // All nine slots start hidden, and only those with a file are shown again below.
            imgList.get(i).setVisibility(View.GONE);
        }

        if(entity.getUploadFiles()!=null){
            boolean isVideo = false;
            // The topic is treated as a video if any file's trimmed type occurs within any
            // Config.VideoSuffix entry. Once found, isVideo stays true through the rest of both
            // loops.
            for(String sub:Config.VideoSuffix){
                for(ADImageEntity adImageEntity: entity.getUploadFiles()){
                    if(adImageEntity.getFileType()==null){
                        continue;
                    }
                    if(sub.lastIndexOf(adImageEntity.getFileType().trim())>-1) {
                        isVideo = true;
                        break;
                    }
                }
            }

            if(!isVideo){
                ArrayList<String> urllist = new ArrayList<String>();
                // At most nine images are shown, even when more files are uploaded.
                for(int i=0;i<entity.getUploadFiles().size()&&i<imgList.size();i++){
                    imgList.get(i).setVisibility(View.VISIBLE);
                    imgList.get(i).setTag(R.id.viewTag,i);
                    imgList.get(i).setOnClickListener(this);
                    XGlideUtil.getInstance().loadImage(getApplicationContext(), imgList.get(i), entity.getUploadFiles().get(i).getFileUrl(), R.drawable.img_default_3);
                    urllist.add(entity.getUploadFiles().get(i).getFileUrl());
                }
                browseImageEntity.setImglist(urllist);
                // Pads the last row to three columns. E.g. 5 files give reminder 2 and hasRow 1,
                // so slot index 5 is made INVISIBLE; 9 or more files fill every slot and nothing
                // is padded.
                int reminder = entity.getUploadFiles().size()%3;
                int hasRow = entity.getUploadFiles().size()/3;
                int hasShow = Math.min(entity.getUploadFiles().size(),imgList.size());
                if(reminder!=0){
                    for(int i=hasShow;i<(hasRow+1)*3&&i<imgList.size();i++){
                        imgList.get(i).setVisibility(View.INVISIBLE);
                    }
                }

            }else{
                // In the video case the image grid is hidden, and at most nine files are checked
                // for a cover image and a video.
                cl_video.setVisibility(View.VISIBLE);
                cl_imgs.setVisibility(View.GONE);

                for(int i=0;i<entity.getUploadFiles().size()&&i<imgList.size();i++){

                    // A file whose type matches an image suffix becomes the cover, shown on the
                    // frame and, when the player's surface mask exists, on that mask too.
                    for(String sub:Config.ImgSuffix){
                        if(entity.getUploadFiles().get(i).getFileType()==null){
                            continue;
                        }
                        if(sub.lastIndexOf(entity.getUploadFiles().get(i).getFileType().trim())>-1) {
                            XGlideUtil.getInstance().loadImage(getApplicationContext(), iv_videoframe, entity.getUploadFiles().get(i).getFileUrl(), R.drawable.img_default_3);
                            if(vv_player!=null&&vv_player.getSurfaceMask()!=null){
                                XGlideUtil.getInstance().loadImage(getApplicationContext(), vv_player.getSurfaceMask() , entity.getUploadFiles().get(i).getFileUrl(),R.drawable.img_default_3);
                            }
                            break;
                        }
                    }
                    // A file whose type matches a video suffix becomes the player's source; with
                    // several matches, the last one checked wins.
                    for(String sub:Config.VideoSuffix){
                        if(entity.getUploadFiles().get(i).getFileType()==null){
                            continue;
                        }
                        if(sub.lastIndexOf(entity.getUploadFiles().get(i).getFileType().trim())>-1){
                            viewPath = entity.getUploadFiles().get(i).getFileUrl();
                            hvmp_video.setSource(entity.getUploadFiles().get(i).getFileUrl());
                            break;
                        }
                    }
                }
                // The play icon gets a click handler only in the video case.
                iv_vicon.setOnClickListener(this);
            }
        }

        // The avatar shows the placeholder until the author info request is answered in
        // showTopicUserInfo.
        XGlideUtil.getInstance().loadFixImageWithCircleNoCache(getApplicationContext(),iv_topic_icon,R.drawable.img_default_5);
        mPresenter.requestXLUserInfo("http://api.example/anon/businessuser/select_detail_include_photo.hz",entity.getCreateUserId());
        // Always asks for page 1, and the reply resets currentPage.
        mPresenter.requestCommentList(entity.getId(),1,pageSize);
    }

    @Override
    public void showDialog() {
        // Runs the base class's handling, then shows this screen's own progress dialog.
        super.showDialog();
        dialog.show();
    }

    @Override
    public void hideDialog() {
        super.hideDialog();
        dialog.dismiss();
    }

    public void screenDirection(boolean isFullScreen){
        // Leaving full screen: the window flag is cleared and the views are shown again, using the
        // same empty checks as initTopicData. Pull-to-refresh and load-more are re-enabled, and
        // the saved layout params are put back.
        if(!isFullScreen){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            nv_top.setVisibility(View.VISIBLE);
            rl_input.setVisibility(View.VISIBLE);
            rv_discuss.setVisibility(View.VISIBLE);
            tv_topic_title.setVisibility(TextUtils.isEmpty(entity.getTitle())?View.GONE:View.VISIBLE);
            cl_discuss_top.setVisibility(View.VISIBLE);
            wll_tags.setVisibility(entity.getLabels()!=null&&!"".equals(entity.getLabels().trim())?View.VISIBLE:View.GONE);
            tv_content.setVisibility(TextUtils.isEmpty(entity.getContent())?View.GONE:View.VISIBLE);
            ll_location_container.setVisibility(TextUtils.isEmpty(entity.getCity())?View.GONE:View.VISIBLE);
            ll_complaint.setVisibility(View.VISIBLE);
            v_line_gap.setVisibility(View.VISIBLE);
            tv_discuss_title.setVisibility(View.VISIBLE);
            xrv_list.setEnableRefresh(true);
            xrv_list.setEnableLoadMore(true);
            cl_top_container.setLayoutParams(params1);
            cl_video.setLayoutParams(params2);
        }else{
            // Entering full screen: everything but the video is hidden, and paging is disabled so
            // pulls do not trigger requests.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            nv_top.setVisibility(View.GONE);
            rl_input.setVisibility(View.GONE);
            rv_discuss.setVisibility(View.GONE);
            tv_topic_title.setVisibility(View.GONE);
            cl_discuss_top.setVisibility(View.GONE);
            wll_tags.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            ll_location_container.setVisibility(View.GONE);
            ll_complaint.setVisibility(View.GONE);
            v_line_gap.setVisibility(View.GONE);
            tv_discuss_title.setVisibility(View.GONE);
            xrv_list.setEnableRefresh(false);
            xrv_list.setEnableLoadMore(false);
            LinearLayout.LayoutParams temp1 = new LinearLayout.LayoutParams(ll_discuss_root.getMeasuredWidth(), ll_discuss_root.getMeasuredHeight());
            // The root was measured in portrait, so its height is used as the width and its width
            // as the height; e.g. a 1080 x 2000 root gives a 2000 x 1080 container.
            temp1 = new LinearLayout.LayoutParams(ll_discuss_root.getMeasuredHeight(), ll_discuss_root.getMeasuredWidth());
            temp1.setMargins(0,0,0,0);
            cl_top_container.setLayoutParams(temp1);

            ConstraintLayout.LayoutParams temp2 = new ConstraintLayout.LayoutParams(ll_discuss_root.getMeasuredWidth(), ll_discuss_root.getMeasuredHeight());
            // The video container gets the same swapped size with no margins, so it fills the
            // landscape screen.
            temp2 = new ConstraintLayout.LayoutParams(ll_discuss_root.getMeasuredHeight(), ll_discuss_root.getMeasuredWidth());
            temp2.setMargins(0,0,0,0);
            cl_video.setLayoutParams(temp2);
        }
    }
}
