/*
 * Runs a screen for composing a forum post: title, content, either a grid of images or one video
 * with a chosen cover frame, tags, a location and a target community. Intent extras seed the
 * community and an optional draft, and each chooser screen reports back through onActivityResult,
 * keyed by its request code. On publish the files are handed to the bound AppService for upload.
 * The upload reply arrives through the ServiceHttpObservable singleton in update(), which builds a
 * PublishInfoEntity for the presenter. The presenter answers through showPushResult or onError.
 * The fields type, filelist, videolist, taglist, plEntity and mEntity are shared state that these
 * callbacks read and overwrite.
 */
package com.milato.hzsmartapp.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.OnAdapterItemClick;
import com.milato.hzsmartapp.adapter.PulishImgAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.contract.PublishTopicConstract;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.entity.PublishInfoEntity;
import com.milato.hzsmartapp.entity.PublishLocationEntity;
import com.milato.hzsmartapp.entity.ServiceResponeEntity;
import com.milato.hzsmartapp.entity.SimpleTopicEntity;
import com.milato.hzsmartapp.observer.ServiceHttpObservable;
import com.milato.hzsmartapp.presenter.PublishTopicPresenter;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.support.VideoFrameView;
import com.milato.hzsmartapp.support.VideoFrameViewListener;
import com.milato.hzsmartapp.support.WrapLinearLayout;
import com.milato.hzsmartapp.util.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

public class PublishTopicActivity extends BaseActivity implements
		PublishTopicConstract.IView, View.OnClickListener, Observer {
	
	private NaviView nv_top = null;						// 顶部栏
	private RecyclerView rv_imgs = null;				// 图片
	private PulishImgAdapter mPulishImgAdapter = null;	// 图片适配器
	
	private EditText et_title = null;					// 标题
	private EditText et_content = null;					// 内容
	
	private TextView tv_titlenums = null;				// 标题提示
	private TextView tv_contentnums = null;				// 内容提示
	
	private RelativeLayout rl_add_tags = null;			// 添加标签
	
	/**
	 * Loaded from R.string.limit_input in initData; "{0}" is replaced by the current length and
	 * "{1}" by the limit, so 3 title characters give "{0}"=3 and "{1}"=15.
	 */
	private String limitInputTemplate = "";				// 限输入字符数模板
	/**
	 * Both limits are only shown in the counters; the watcher never cuts the text short.
	 */
	private int titleMaxLen = 15;						// 标题长度限制
	private int contentMaxLen = 50;						// 内容长度限制
	
	private SimpleTopicEntity stEntity = null;			// 父级
	private CommunityEntity mEntity = null;				// 父级
	
	private Intent mIntent = null;
	
	/**
	 * Each request code picks a branch in onActivityResult; the community chooser uses the literal
	 * 257 instead of a field.
	 */
	private int requestFileCode = 124;					// 选择图片返回标志
	private int requestTagCode = 125;					// 选择标签码
	private int requestLocationCode = 126;				// 选择位置码
	
	private PublishTopicConstract.IPresenter mPresenter = null;
	
	/**
	 * Last list returned by the media chooser or taken from the draft; update() sends it as the
	 * post's file list.
	 */
	private ArrayList<FileEntity> filelist 
		= null; 	// 发帖子要用到的文件
	/**
	 * Starts as Unknow and is set by the draft, by the media chooser result, and again when
	 * publish is tapped.
	 */
	private Type.FileType type = Type.FileType.Unknow;  // 发帖子支持的类型
	/**
	 * Holds the chosen video plus at most one Img entry for the cover, because clipVideoFrame
	 * removes earlier Img entries before adding a new one.
	 */
	private ArrayList<FileEntity> videolist = null;		// 发帖子要用到的文件
	private ArrayList<String> taglist = null;           // 标签
	
	private WrapLinearLayout wll_tags = null;           // 显示标签的最外层
	private TextView tv_tags_hint = null;               // 显示标签提示
	private TextView tv_addr_hint = null;				// 显示地址提示
	private LayoutInflater mInflater = null;
	
	private RelativeLayout rl_add_location = null;      // 附加位置
	private PublishLocationEntity plEntity = null;
	private TextView tv_location = null;

	private ServiceConnection connection = null;
	private AppService mService = null;

	private RelativeLayout rl_video = null;				// 显示视频
	private VideoFrameView vfv_frame = null;			// 视频帧截取View
	private ImageView iv_cover = null;					// 选取封面显示

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_topic_layout);
		DeviceTools.setFullScreen(this);
		DeviceTools.setLightStatusBar(this, true);
		setRootLayoutPadding();
		// When both extras are present, communityItem replaces the community taken from
		// simpleTopic, because it is applied second.
		Serializable s = getIntent().getSerializableExtra("simpleTopic");
		Serializable c = getIntent().getSerializableExtra("communityItem");
		if (s != null) {
			stEntity = (SimpleTopicEntity) s;
			mEntity = stEntity.getCommunityEntity();
		}
		if(c != null){
			mEntity = (CommunityEntity) c;
		}
		mPresenter = new PublishTopicPresenter(this);

		// mService stays null until onServiceConnected runs, and the publish handler calls it
		// directly.
		connection = new ServiceConnection() {
			public void onServiceDisconnected(ComponentName name) {    // 与服务断开时候调用
			}

			@Override
			public void onServiceConnected(ComponentName name,        // 与服务连接后调用
										   IBinder iBinder) {
				AppService.MyBinder binder = (AppService.MyBinder) iBinder;
				mService = binder.getService();
			}
		};
		mIntent = new Intent(this, AppService.class);
		// Starting the service before binding keeps it running after unbindService in onDestroy,
		// since a started service lives until it is stopped.
		startService(mIntent);    // 启动服务
		bindService(mIntent, connection, Context.BIND_AUTO_CREATE);    // 绑定服务

		// mEntity must already be set from the extras, because initView reads its subject for the
		// title bar; initView must also run before initData, which fills the views it finds.
		initView();
		initData();
	}
	
	private void initView(){
		mInflater = LayoutInflater.from(this);
		nv_top = (NaviView) findViewById(R.id.nv_publish_topic_top);
		// Right button publishes, middle button opens the community chooser, left button closes
		// the screen.
		nv_top.setCallback(new NaviViewCallback() {
			
			@Override
			public void onRightClick(View v) {
				String title = et_title.getText().toString();
				String context = et_content.getText().toString();
				if("".equals(title)){
					ToastUtil.getInstance().show(PublishTopicActivity.this, R.string.tip_topic_no_title);
				}else if("".equals(context)){
					ToastUtil.getInstance().show(PublishTopicActivity.this, R.string.tip_topic_no_context);
				}else {
					// 确定类型
					if (mPulishImgAdapter.getDataSource().size() > 0) {
						type = Type.FileType.Img;
					}
					if (videolist.size() > 0) {
						type = Type.FileType.Video;
					}
					// Each branch shows the same no-file toast; posting needs at least one file of
					// the current type.
					if (type.getVal() == Type.FileType.Img.getVal()
							&& mPulishImgAdapter.getDataSource().size() == 0) {
						ToastUtil.getInstance().show(PublishTopicActivity.this,
								R.string.tip_topic_no_file);
					} else if(type.getVal() == Type.FileType.Video.getVal()
							&& videolist.size() == 0){
						ToastUtil.getInstance().show(PublishTopicActivity.this,
								R.string.tip_topic_no_file);
					}
					else if(type.getVal() == Type.FileType.Unknow.getVal()){
						ToastUtil.getInstance().show(PublishTopicActivity.this,
								R.string.tip_topic_no_file);
					}else {
						// 先上传文件
						String uid = UserInfoHelper.getLoginUserInfo().getId();
						// The loading window is hidden again in onError, in showPushResult, or in
						// update() when the upload fails.
						show_Loading_Window();
						// 什么都不传
						if (type.getVal() == Type.FileType.Unknow.getVal()) {
							pushTopicOnlyTxt();
						} else if (type.getVal() == Type.FileType.Img//相册上传
								.getVal()) {
							ArrayList<FileEntity> list = mPulishImgAdapter
									.getDataSource();
							if (list.size() > 0) {
								// Upload runs in AppService under the "CarBlog" tag; its reply
								// comes back later as key 114 in update().
								mService.uploadTopicFile(
										mPulishImgAdapter.getDataSource(), uid,
										"CarBlog");
							} else {
								pushTopicOnlyTxt();
							}
						} else if (type.getVal() == Type.FileType.Video.getVal()){//录制视频上传
							if (videolist.size() > 0) {
								mService.uploadTopicFile(videolist,
										uid, "CarBlog");
							}else{
								pushTopicOnlyTxt();
							}
						}
					}
				}

			}
			
			@Override
			public void onMiddleClick(View v) {
				mIntent = new Intent(PublishTopicActivity.this,ChooseCommunityActivity.class);
				startActivityForResult(mIntent,257);	
			}
			
			@Override
			public void onLeftClick(View v) {
				finish();
			}
		});
		nv_top.setMiddleTxt(mEntity.getSubject(), ContextCompat.getColor(this,R.color.black_2));
		
		rv_imgs = (RecyclerView) findViewById(R.id.rv_publish_topic);
		// Images are laid out three per row.
		rv_imgs.setLayoutManager(new GridLayoutManager(this,3));
		
		et_title = (EditText) findViewById(R.id.et_publish_topic_title);
		// The first argument picks the counter to refresh: 1 is the title counter, 2 the content
		// counter.
		et_title.addTextChangedListener(new TopicTextWatcher(1,titleMaxLen));
		et_content = (EditText) findViewById(R.id.et_publish_topic_content);
		et_content.addTextChangedListener(new TopicTextWatcher(2, contentMaxLen));
		
		tv_titlenums = (TextView) findViewById(R.id.et_publish_topic_title_nums);
		tv_contentnums = (TextView) findViewById(R.id.et_publish_topic_content_nums);
		
		rl_add_tags = (RelativeLayout) findViewById(R.id.rl_publish_topic_add_tags);
		rl_add_tags.setOnClickListener(this);
		wll_tags = (WrapLinearLayout) findViewById(R.id.wll_publish_topic_tags);
		tv_tags_hint = (TextView) findViewById(R.id.tv_publish_topic_tags_hint);

		rl_add_location = (RelativeLayout) findViewById(R.id.rl_publish_topic_add_location);
		rl_add_location.setOnClickListener(this);
		tv_location = (TextView) findViewById(R.id.tv_publish_topic_location);
		//视频帧
		rl_video = (RelativeLayout)findViewById(R.id.rl_publish_topic_video);
		vfv_frame = (VideoFrameView)findViewById(R.id.vfv_publish_topic_video_cover);
		vfv_frame.setVideoFrameViewListener(new VideoFrameViewListener() {
			@Override
			public void onMoveFinish(float progress) {
				clipVideoFrame(progress);
			}
		});
		iv_cover = (ImageView)findViewById(R.id.iv_publish_topic_video_cover);
	}
	
	private void initData(){
		// Registration is undone in onDestroy, so the singleton stops calling back into a
		// destroyed screen.
		ServiceHttpObservable.getInstace().addObserver(this);
		// Created here rather than at the field, so the publish handler and onActivityResult
		// depend on initData having run.
		videolist= new ArrayList<FileEntity>();
		limitInputTemplate = getString(R.string.limit_input);
		mPulishImgAdapter = new PulishImgAdapter(this);
		// Any cell opens the media chooser with the whole current list; the position is not used.
		mPulishImgAdapter.setOnAdapterItemClick(new OnAdapterItemClick(){
			@Override
			public void onItemClick(int postion) {
				super.onItemClick(postion);
				mIntent = new Intent(PublishTopicActivity.this,ChooseMediaActivity.class);
				mIntent.putExtra("filelist", mPulishImgAdapter.getDataSource());
				startActivityForResult(mIntent, requestFileCode);
			}
		});
		rv_imgs.setAdapter(mPulishImgAdapter);
		// 初始化显示提示
		String showTitleNums = limitInputTemplate.replace("{0}", "0").replace("{1}", 
				""+titleMaxLen);
		tv_titlenums.setText(showTitleNums);
		String showContentNums = limitInputTemplate.replace("{0}", "0").replace("{1}", 
				""+contentMaxLen);
		tv_contentnums.setText(showContentNums);
		
		taglist = new ArrayList<String>();
		// A draft is restored only if its type and file list exist and the list is non-empty;
		// images go to the grid, a video goes to videolist and switches the screen to the cover
		// panel.
		if(stEntity != null && stEntity.getType() != null 
				&& stEntity.getFilelist() != null){
			if(stEntity.getType().getVal() == Type.FileType.Img.getVal() 
					&& stEntity.getFilelist().size() > 0){
				type = Type.FileType.Img;
				filelist = stEntity.getFilelist() ;
				mPulishImgAdapter.setDataSource(filelist);
			}else if(stEntity.getType().getVal() == Type.FileType.Video.getVal() 
					&& stEntity.getFilelist().size() > 0){
				type = Type.FileType.Video;
				videolist.clear();
				filelist = stEntity.getFilelist();
				if(filelist!=null){
					videolist.addAll(filelist);
				}
				rl_video.setVisibility(View.VISIBLE);
				rv_imgs.setVisibility(View.GONE);
				// Position 0 takes the cover from the start of the video.
				clipVideoFrame(0);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The current tags go to the chooser so it can show them as already picked.
		if(v.getId() == R.id.rl_publish_topic_add_tags){//添加标签
			mIntent = new Intent(this, ChooseTagActivity.class);
			mIntent.putExtra("taglist", taglist);
			startActivityForResult(mIntent,requestTagCode);
		}else if(v.getId() == R.id.rl_publish_topic_add_location){//添加位置
			mIntent=new Intent(this,LocationListActivity.class);
			startActivityForResult(mIntent,requestLocationCode);
		}
	}

	@Override
	public void onError(int code) {
		hide_Loading_Window_Delay();
		Toast.makeText(PublishTopicActivity.this, R.string.topic_push_fail,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showPushResult(boolean result) {
		hide_Loading_Window_Delay();
		// On success, opens the topic list of the chosen community and closes; on failure the
		// screen stays open so the user can publish again.
		if(result){		
			Toast.makeText(PublishTopicActivity.this, R.string.topic_push_success, 
					Toast.LENGTH_SHORT).show();
			// 跳回到主题列表
				if(mEntity != null){//跳转到响应的话题
					mIntent = new Intent(this,TopicListActivity.class);
					mIntent.putExtra("communityItem", mEntity);
					startActivity(mIntent);
				}
			finish();
		}else{
			Toast.makeText(PublishTopicActivity.this, R.string.topic_push_fail, 
					Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void update(Observable o, Object arg) {
		// The cast is unchecked; the map is assumed to hold ServiceResponeEntity values keyed by
		// response code.
		if(arg instanceof HashMap){
			HashMap<Integer, ServiceResponeEntity> map =
					(HashMap<Integer, ServiceResponeEntity>) arg;
			// 114: 上传论坛文件的响应
			if(map.containsKey(114)){
				ServiceResponeEntity entity = map.get(114);
				// 传入文件
				if(mPresenter.getUpload(entity)==null){
					hide_Loading_Window_Delay();
					Toast.makeText(PublishTopicActivity.this, R.string.upload_forum_file_failed,
							Toast.LENGTH_SHORT).show();
				}else{
					// 上传成功
					// 基本信息初始化
					String uid = UserInfoHelper.getLoginUserInfo().getId();
					PublishInfoEntity entity2 = new PublishInfoEntity();
					entity2.setTitle(et_title.getText().toString());
					entity2.setContent(et_content.getText().toString());
					// setCity receives the location's address and setProvie its city, the same
					// mapping as in pushTopicOnlyTxt.
					if(plEntity!=null){
						entity2.setCity(plEntity.getAddress());
						entity2.setProvie(plEntity.getCity());
					}
					else {
						entity2.setCity("");
						entity2.setProvie("");
					}
					entity2.setSubjectId(mEntity.getId());
					entity2.setCreateUserId(uid);
					entity2.setFileList(filelist);
					// 标签数据
					if(taglist != null ){
						StringBuilder builder = new StringBuilder();
						for(int i = 0; i < taglist.size(); i++){
							builder.append(taglist.get(i));
							if(i < taglist.size() - 1){
								builder.append(",");
							}
						}
						entity2.setLabels(builder.toString());
					}else{
						entity2.setLabels("");
					}
					entity2.setType("CarBlog");
					// The presenter gets both the post fields and the raw upload reply.
					mPresenter.responeUploadFile(entity2,entity);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored; for OK results the data intent is read without a null
		// check.
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == requestFileCode){
				filelist = (ArrayList<FileEntity>) data.getSerializableExtra("choosefiles");
				boolean isVideo = false;//是否是视频类型
				// Video mode needs exactly one file, and that file must be a video; two files that
				// include a video are treated as images.
				if(filelist != null && filelist.size() == 1
						&& filelist.get(0).getType() == Type.FileType.Video){
					isVideo = true;
				}
				if(isVideo){
					type = Type.FileType.Video;
					// Clearing videolist keeps the cover entries of an earlier video from mixing
					// with the new selection.
					videolist.clear();
					if(filelist!=null){
						videolist.addAll(filelist);
					}
					rl_video.setVisibility(View.VISIBLE);
					rv_imgs.setVisibility(View.GONE);
					clipVideoFrame(0);

				}
				else{
					type = Type.FileType.Img;
					// Switching to images empties videolist, so the publish check no longer picks
					// video.
					videolist.clear();
					mPulishImgAdapter.setDataSource(filelist);
					rl_video.setVisibility(View.GONE);
					rv_imgs.setVisibility(View.VISIBLE);
				}
			}else if (requestCode == requestTagCode){
				// The returned list replaces the current tags, then the tag row is rebuilt.
				if (data.getSerializableExtra("taglist") != null) {
					ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("taglist");
					if(list.size()>=0){
						taglist.clear();
						taglist = list;
						showTags();
					}
				}
			}else if(requestCode==requestLocationCode){
				if (data.getSerializableExtra("location") != null){
					plEntity = (PublishLocationEntity) data.getSerializableExtra("location");
					// Shown as "city.address", e.g. city "A" and address "B" give "A.B".
					tv_location.setText(plEntity.getCity()+"."+plEntity.getAddress());
				}
			}else if(requestCode==
							257){
				Serializable s=data.getSerializableExtra("simpleTopic");
				if(s!=null){
					stEntity=(SimpleTopicEntity)s;
					if(stEntity.getCommunityEntity()!=null){
						mEntity=stEntity.getCommunityEntity();
						nv_top.setMiddleTxt(mEntity.getSubject(), ContextCompat.getColor(this,R.color.black_2));
					}
				}
			}
			
		}
	}

	/**
	 * 显示已选标签
	 */
	private void showTags(){
		// The row is cleared first so that repeated results do not add duplicate tag views.
		wll_tags.removeAllViews();
		if(taglist != null) {
			// A list of blank tags still counts as non-empty here, so the hint is hidden even
			// though no view gets added.
			if(taglist.size() > 0) {
				tv_tags_hint.setVisibility(View.GONE);
				wll_tags.setVisibility(View.VISIBLE);
				for (String tag : taglist) {
					if(!"".equals(tag.trim())) {
						final TextView tv_tag=(TextView)mInflater.inflate(R.layout.show_choose_tag_view,null,false);
						tv_tag.setText(tag);
						wll_tags.addView(tv_tag);
					}
				}
			}else{
					tv_tags_hint.setVisibility(View.VISIBLE);
					wll_tags.setVisibility(View.GONE);
			}
		}
	}

	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Observer removal and unbinding pair with the registration in initData and the binding in
		// onCreate.
		ServiceHttpObservable.getInstace().deleteObserver(this);
		this.unbindService(connection);
	}

	/*********************************************************************************************************
	 * 截取封面
	 *********************************************************************************************************/
	/**
	 * 截取封面
	 * @param progress
	 */
	private void clipVideoFrame(float progress){
		// The cover is taken from the cached video file milato_media.mp4 in Config.File_Cache;
		// when the presenter reports success, the cover is read back from milato_img.png in the
		// same directory.
		Bitmap bitmap;
		if(new File(Config.File_Cache+"milato_media.mp4").exists()){
			boolean flag=mPresenter.clipVideoCover(progress);
			if(flag) {
				bitmap=BitmapFactory.decodeFile(Config.File_Cache+"milato_img.png");
				// 设置Iamge
				FileEntity entity=new FileEntity();
				entity.setType(Type.FileType.Img);
				entity.setUploadPath(Config.File_Cache+"milato_img.png");
				entity.setPath(Config.File_Cache+"milato_img.png");
				entity.setName("milato_img.png");
				// Earlier Img entries are removed first, so the video list keeps one cover no
				// matter how often the frame is re-clipped.
				for(Iterator<FileEntity> it=videolist.iterator();it.hasNext();){
					FileEntity fe=it.next();
					if(fe.getType().getVal()==Type.FileType.Img.getVal()){
						it.remove();
					}
				}
				videolist.add(entity);
			}
			else{
				Toast.makeText(this,R.string.clip_cover_fail,Toast.LENGTH_SHORT).show();
				// If clipping fails or the video is missing, a default drawable is shown and
				// videolist is left as it was.
				bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.img_default_2);
			}
		}
		else{
			Toast.makeText(this,R.string.clip_video_not_exist,Toast.LENGTH_SHORT).show();
			bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.img_default_2);
		}
		iv_cover.setImageBitmap(bitmap);
	}
	/**
	 * 仅仅上传文字
	 */
	private void pushTopicOnlyTxt() {
		// Builds the same fields as the upload branch of update(), but without a file list, and
		// sends them through publishTopic.
		String uid = UserInfoHelper.getLoginUserInfo().getId();
		PublishInfoEntity entity2 = new PublishInfoEntity();
		entity2.setTitle(et_title.getText().toString());
		entity2.setContent(et_content.getText().toString());
		if(plEntity!=null){
			entity2.setCity(plEntity.getAddress());
			entity2.setProvie(plEntity.getCity());
		}
		else {
			entity2.setCity("");
			entity2.setProvie("");
		}
		entity2.setSubjectId(mEntity.getId());
		entity2.setCreateUserId(uid);
		// 标签数据
		if(taglist != null ){
			StringBuilder builder = new StringBuilder();
			for(int i = 0; i < taglist.size(); i++){
				builder.append(taglist.get(i));
				if(i < taglist.size() - 1){
					builder.append(",");
				}
			}
			entity2.setLabels(builder.toString());
		}else{
			entity2.setLabels("");
		}
		entity2.setType("CarBlog");
		mPresenter.publishTopic(entity2);
	}
	
	/*********************************************************************************************************
	 * 限制字数监听器
	 *********************************************************************************************************/
	class TopicTextWatcher implements TextWatcher{
		/**
		 * Only used for the counter text; input longer than maxLen is not blocked.
		 */
		private int maxLen = 0;
		private int type = 0;
		
		/**
		 * @param type 控制那个tv显示
		 * @param maxLen 最大长度
		 */
		public TopicTextWatcher(int type,int maxLen) {
			this.maxLen = maxLen;
			this.type = type;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// s.length() counts every character, spaces included, so "ab c" shows 4.
			if(type == 1){
				String showNums = limitInputTemplate.replace("{0}", ""+s.length())
							.replace("{1}", ""+maxLen);
				tv_titlenums.setText(showNums);
			}else if(type == 2){
				String showNums = limitInputTemplate.replace("{0}", ""+s.length())
						.replace("{1}", ""+maxLen);
				tv_contentnums.setText(showNums);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
		
	}
}
