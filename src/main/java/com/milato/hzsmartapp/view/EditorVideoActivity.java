/*
 * Lets the user cut a segment of up to 15 seconds from a chosen video and optionally replace its
 * audio with a picked sound, running ffmpeg commands through a bound AppService. A horizontal list
 * shows one frame item per second of video, and two sliders select a start and end fraction of a
 * 15-second window that begins at the first visible item. The cut, and the optional audio mix,
 * finish asynchronously: results come back through FFMediaObservable into update(). The single
 * output entry is then handed to PublishTopicActivity when a topic came in, or returned as the
 * activity result otherwise.
 */
package com.milato.hzsmartapp.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.VideoFrameAdapter;
import com.milato.hzsmartapp.adapter.VideoSoundAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.contract.VideoFrameConstract;
import com.milato.hzsmartapp.entity.FFMediaProgressEntity;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.entity.SimpleTopicEntity;
import com.milato.hzsmartapp.entity.VideoFrameEntity;
import com.milato.hzsmartapp.entity.VideoSoundEntity;
import com.milato.hzsmartapp.jni.CmdList;
import com.milato.hzsmartapp.observer.FFMediaObservable;
import com.milato.hzsmartapp.presenter.VideoFramePresenter;
import com.milato.hzsmartapp.support.HwVlcCallback;
import com.milato.hzsmartapp.support.HwVlcVideoPlayer;
import com.milato.hzsmartapp.support.HzProgressDialog;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.support.TimmerViewCallback;
import com.milato.hzsmartapp.support.VideoTimmerView;
import com.milato.hzsmartapp.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * 编辑视频（截取）界面
 */
public class EditorVideoActivity extends BaseActivity implements Observer,VideoFrameConstract.IView, View.OnClickListener, TimmerViewCallback, HwVlcCallback {
	String Tag = getClass().getSimpleName();
	//顶部
	private NaviView nv_top=null;
	//绑定服务
	private Intent mIntent=null;
	//文件集合（即上个界面传过来的文件，一般是一个）
	private ArrayList<FileEntity> mFileList=null;
	//服务连接类
	private ServiceConnection connection=null;
	//AppService类
	private AppService mService=null;
	//视频帧列表展示
	private RecyclerView rv_frame=null;
	//帧适配器
	private VideoFrameAdapter mFrameAdapter=null;
	//视频文件
	private File videoFile=null;
	//视频播放器控件
	private HwVlcVideoPlayer hvvp_video=null;
	//用于读取视频时长
	private MediaMetadataRetriever mediaMetadataRetriever=null;
	//视频时间（单位秒s）
	private int mediaTime=0;
	//视频帧的接口类
	private VideoFrameConstract.IPresenter mPresenter=null;
	//播放按钮（视频播放界面的中间播放按钮）
	private ImageView iv_player=null;
	//第一个可见的帧的位置
	private int firstIndex=0;
	//最后一个可见的帧的位置
	private int lastIndex=0;
	//上一次已加载的第一个和最后一个可见帧的位置
	private int[] positions={0,0};
	//左右滑块
	private VideoTimmerView vtv_frame=null;
	//选中视频的总时长（单位:s）
	private TextView tv_count_time=null;
	//截取的起止时间(单位：s)
	private TextView tv_limit_time=null;
	//滑块左边距和总长度的距离比
	private float startPercent=0f;
	//滑块的右边距和总长度的距离比
	private float endPercent=1f;
	//double转成string,保留一位小数
	private DecimalFormat mFormat=null;
	//配音用的集合
	private RecyclerView rv_sound=null;
	//配音适配器
	private VideoSoundAdapter soundAdapter=null;
	//加载框
	private HzProgressDialog mDialog=null;
	//最终添加的数据
	private FileEntity finalEntity =null;
	//最终数据返回的文件集合
	private ArrayList<FileEntity> arrayList=null;
	//话题实体类
	private SimpleTopicEntity stEntity=null;
	//配音的播放器
	private MediaPlayer soundPlayer=null;
	//开始截取时选中的配音
	private VideoSoundEntity cutSoundEntity=null;

	/**
	 * Setup order matters: the observer is registered and the metadata retriever is opened before
	 * initView and initData. initData reads the duration from the retriever and then releases it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor_video_layout);
		DeviceTools.setFullScreen(this);
		DeviceTools.setLightStatusBar(this, true);
		setRootLayoutPadding();
		// arrayList always holds exactly one entry, finalEntity, whose upload path is the final
		// output file. After a successful cut or mix, this list is what gets passed on, whichever
		// branch produced the file.
		arrayList =new ArrayList<>();
		finalEntity =new FileEntity();
		finalEntity.setName("milato_media.mp4");
		finalEntity.setSelected(true);
		finalEntity.setType(Type.FileType.Video);
		finalEntity.setUploadPath(Config.File_Cache+"milato_media.mp4");
		arrayList.add(finalEntity);
		mPresenter=new VideoFramePresenter(this);
		mFormat=new DecimalFormat("#0.0");//保留一位小数
		//这里创建这个文件是为了后面的视频截取做处理，视频截取的结果会放在这个目录
		File dirFile=new File(Config.File_Cache);
		// Both the cut output and the intermediate file for the audio mix are written under
		// Config.File_Cache, so the directory must exist before any ffmpeg command runs.
		if(!dirFile.exists()){
			dirFile.mkdirs();
		}
		//getIntent就是获取上个界面传来的数据
		Serializable simpleTopicExtra = getIntent().getSerializableExtra("simpleTopic");
		Serializable chooseFilesExtra = getIntent().getSerializableExtra("choosefiles");
		// When both extras are present, choosefiles wins because it is assigned second. stEntity
		// is still kept and still decides, in update(), whether the result goes to
		// PublishTopicActivity or back to the caller.
		if(simpleTopicExtra!=null){
			stEntity=(SimpleTopicEntity)simpleTopicExtra;
			mFileList=stEntity.getFilelist();
		}
		if(chooseFilesExtra!=null){
			mFileList=(ArrayList<FileEntity>)chooseFilesExtra;
		}
		// Only the first file of the list is edited; any further entries are ignored.
		if(mFileList!=null&&mFileList.size()>0){
			videoFile=new File(mFileList.get(0).getPath());
		}
		// With no file, the activity finishes without building its views. Lifecycle methods must
		// therefore tolerate fields that were never initialised.
		if(videoFile==null){
			finish();
		}else{
			// Registering before any ffmpeg job can start means no progress event from the service
			// is missed. onDestroy removes the registration.
			FFMediaObservable.getInstance().addObserver(this);
			mediaMetadataRetriever=new MediaMetadataRetriever();
			mediaMetadataRetriever.setDataSource(videoFile.getPath());
			// One MediaPlayer is reused for every sound preview and released only in onDestroy.
			soundPlayer=new MediaPlayer();
			initView();
			initData();
		}
	}

	/** 
	 * 初始化布局
	 * 
	*/
	private void initView(){
		mDialog=new HzProgressDialog(this,R.style.HzProgressDialog);
		nv_top=(NaviView) findViewById(R.id.nv_editor_video_top);
		nv_top.setCallback(new NaviViewCallback() {
			@Override
			public void onLeftClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}

			@Override
			public void onMiddleClick(View v) {

			}

			@Override
			public void onRightClick(View v) {
				// The preview is paused before cutting so it does not keep playing while the
				// dialog is shown.
				if(soundPlayer!=null){
					soundPlayer.pause();
				}
				VideoSoundEntity soundEntity = soundAdapter.getSelectItem();
				// mService stays null until onServiceConnected runs after bindService in initData.
				// A tap before that only shows the error toast.
				if(mService!=null){
					mDialog.show();
					// The selection is saved at the start of the cut so that update() picks the
					// same branch even if the user changes the sound while ffmpeg runs.
					cutSoundEntity=soundEntity;
					Toast.makeText(EditorVideoActivity.this,R.string.compression_video_tip, Toast.LENGTH_SHORT).show();
					//截取选中的视频片段
					CmdList cmd=new CmdList();
					cmd.append("ffmpeg");
					cmd.append("-y");
					// Start and length are in seconds on the 15-second window. For example,
					// firstIndex 20, startPercent 0.2 and endPercent 0.6 give -ss about 23.0 and
					// -t about 6.0.
					cmd.append("-ss").append(startPercent*15+firstIndex)
							.append("-t").append((endPercent-startPercent)*15)
							.append("-accurate_seek");
					cmd.append("-i").append(videoFile.getPath());
					cmd.append("-f").append("mp4");

					// A sound of type 1 means keeping the original audio, so the cut writes
					// straight to the final file. Any other type writes an intermediate file that
					// update() then mixes with the sound.
					if(soundEntity.getType()==1){//没有配语音
						cmd.append(Config.File_Cache+"milato_media.mp4");
					}else{//配了语音
						cmd.append(Config.File_Cache+"milato_middle_media.mp4");
					}
					// The call only starts the job; completion or failure arrives later through
					// update().
					mService.editorMedia(cmd.toArray(new String[cmd.size()]),100);
				}else{
					Toast.makeText(EditorVideoActivity.this,R.string.catch_exception, Toast.LENGTH_SHORT).show();
				}
			}
		});

		iv_player=(ImageView) findViewById(R.id.iv_topic_editor_video_play);
		iv_player.setOnClickListener(this);
		hvvp_video=(HwVlcVideoPlayer)findViewById(R.id.hvvp_topic_editor_video);
		hvvp_video.setHwVideoCallback(this);
		//视频帧列表
		rv_frame=(RecyclerView)findViewById(R.id.rv_editor_video_frame);
		// The visible item range defines the 15-second window, so scrolling changes both the
		// displayed times and which frames need loading.
		rv_frame.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				//通过LayoutManager获取可见帧的范围
				RecyclerView.LayoutManager layoutManager = rv_frame.getLayoutManager();
				if(layoutManager instanceof LinearLayoutManager){
					LinearLayoutManager manager=(LinearLayoutManager) layoutManager;
					//第一个可见的view
					firstIndex=manager.findFirstVisibleItemPosition();
					//最后一个可见的view
					lastIndex=manager.findLastVisibleItemPosition();
				}
				showVideoTime();//显示被选择的视频时间
				// Frames are requested only once scrolling settles. Only the part of the new
				// visible range that was not covered by the previous range in positions is
				// requested.
				if(rv_frame.getScrollState()==RecyclerView.SCROLL_STATE_IDLE){//滑动停止
					//计算需要新加载帧的范围
					int m=0;
					int n=-1;
					//可见范围整体在上次范围之前
					if(lastIndex<positions[0]){
						m=firstIndex;
						n=lastIndex;
						//可见范围与上次范围的开头重叠
					}else if(firstIndex<positions[0]&&lastIndex>positions[0]&&lastIndex<positions[1]){
						m=firstIndex;
						n=positions[0];
						//可见范围与上次范围的结尾重叠
					}else if(firstIndex>positions[0]&&firstIndex<positions[1]&&lastIndex>positions[1]){
						m=positions[1];
						n=lastIndex;
						//可见范围整体在上次范围之后
					}else if(firstIndex>positions[1]){
						m=firstIndex;
						n=lastIndex;
					}

					// When no case matches, for instance the same range again, m stays 0 and n
					// stays -1, so the loop does not run. After the loop, positions is updated to
					// the current visible range either way.
					for(int i=m;i<=n;i++){
						VideoFrameEntity entity=new VideoFrameEntity();
						entity.setTime(i);
						mPresenter.asyncVideoFrame(EditorVideoActivity.this,videoFile.getPath(),entity);
					}

					//保存本次的起始和结束位置
					positions[0]=firstIndex;
					positions[1]=lastIndex;
				}else if(rv_frame.getScrollState()==RecyclerView.SCROLL_STATE_DRAGGING){//拖动中
					//暂停视频
					hvvp_video.pause();
					iv_player.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
		// Horizontal layout, with one adapter item per whole second of video; the item index
		// doubles as the frame time.
		LinearLayoutManager manager=new LinearLayoutManager(this);
		//设置为水平直线（默认是垂直的）VERTICAL垂直
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rv_frame.setLayoutManager(manager);
		//左右两个选择滑块
		vtv_frame=(VideoTimmerView)findViewById(R.id.vtv_editor_video_frame);
		// Slider moves come back through onLeftMove and onRightMove as fractions of the window;
		// presses pause playback.
		vtv_frame.setCallback(this);
		//选中视频的总秒数显示
		tv_count_time=(TextView)findViewById(R.id.tv_editor_video_count_time);
		//截取的起止秒数显示
		tv_limit_time=(TextView)findViewById(R.id.tv_editor_video_limit_time);
		//配音模块
		rv_sound=(RecyclerView)findViewById(R.id.rv_editor_video_sound);
		rv_sound.setLayoutManager(new LinearLayoutManager(this));//默认垂直

	}

	/**
	 * 初始化数据
	 * 视频帧列表和配音列表
	 */
	private void initData() {
		//配音的选择
		soundAdapter=new VideoSoundAdapter(this);
		soundAdapter.setCallback(new AdapterCallback<VideoSoundEntity>(){
			@Override
			public void onItemClick(int postion, VideoSoundEntity videoSoundEntity) {
				super.onItemClick(postion, videoSoundEntity);
				//postion==0使用原声
				if(postion==0){
					// Position 0 keeps the video's own audio at full volume and silences any
					// preview.
					if(hvvp_video!=null){
						hvvp_video.sound(100);
					}
					if(soundPlayer!=null&&soundPlayer.isPlaying()){
						soundPlayer.pause();
					}
				}else if(postion==soundAdapter.getItemCount()-1){//最后一个
					hvvp_video.sound(0);
				}else{
					hvvp_video.sound(0);
				}
				//用来选择配音的，播放试听用的
				if(postion>0&&!TextUtils.isEmpty(videoSoundEntity.getPath())){
					// reset() is required before setDataSource on the reused player. Any exception
					// while preparing is swallowed, so a failed preview just plays nothing.
					try{
						soundPlayer.reset();
						soundPlayer.setDataSource(videoSoundEntity.getPath());
						soundPlayer.prepare();
						soundPlayer.start();
					}catch (Exception e){

					}
				}
			}
		});
		rv_sound.setAdapter(soundAdapter);
		connection=new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder iBinder) {
				AppService.MyBinder mBinder=(AppService.MyBinder)iBinder;
				mService=mBinder.getService();
				// Called once the binder arrives, before the service is used for editing.
				mService.assetsCopyDevice();
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {

			}
		};
		// mIntent is reused here for binding and later replaced in update() for navigation or the
		// result.
		mIntent=new Intent(EditorVideoActivity.this,AppService.class);
		mFrameAdapter=new VideoFrameAdapter(EditorVideoActivity.this);
		//时长单位为毫秒，转换为秒
		long realTime=Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))/1000;
		// Duration metadata is in milliseconds and integer division truncates: 10,900 ms gives 10
		// seconds. Values beyond the int range are clamped.
		if(realTime>Integer.MAX_VALUE){
			mediaTime=Integer.MAX_VALUE;
		}else{
			mediaTime=(int)realTime;
		}
		try {
			// The retriever is needed only for the duration, so it is released right after reading
			// it.
			mediaMetadataRetriever.release();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// One frame item per whole second; a 10.9 s video gets 10 items.
		mFrameAdapter.setDataSize(mediaTime);//数据长度为视频的全秒数
		// Binding starts here; until onServiceConnected runs, mService is null and cutting is
		// refused.
		bindService(mIntent,connection, Context.BIND_AUTO_CREATE);
		rv_frame.setAdapter(mFrameAdapter);
		//初始加载的帧范围
		positions[0]=0;
		// The first screen covers at most seconds 0 to 14. A 10 s video gives 9 instead, and the
		// loop below includes that index.
		positions[1]= Math.min(14,mediaTime-1);
		//异步加载初始范围内的帧
		for(int m=positions[0];m<=positions[1];m++){
			VideoFrameEntity entity=new VideoFrameEntity();
			entity.setTime(m);
			mPresenter.asyncVideoFrame(EditorVideoActivity.this,videoFile.getPath(),entity);
		}
		// Shows the initial selection, which is the full window from 0.0 to 15.0 seconds.
		showVideoTime();//初始化显示选中的视频时间
	}

    @Override
    protected void onRestart() {
    	super.onRestart();
    }
    
    @Override
    protected void onPause(){
    	super.onPause();
    	// Pauses the preview and shows the play button so the user must tap again after returning.
    	if(soundPlayer!=null&&soundPlayer.isPlaying()){
    		soundPlayer.pause();
		}
		iv_player.setVisibility(View.VISIBLE);
    	if(hvvp_video!=null){
    		hvvp_video.onActivityPause();
    	}
    }

	@Override
    protected void onStop(){
    	super.onStop();
		// stop() rather than pause(). A later preview still works because the preview path calls
		// reset() first.
		if(soundPlayer!=null&&soundPlayer.isPlaying()){
			soundPlayer.stop();
		}
		if(hvvp_video!=null){
    		hvvp_video.onActivityStop();
    	}
    }
    
    @Override
    protected void onDestroy(){
    	super.onDestroy();
		// The player is released here only, after which it must not be used.
		if(soundPlayer!=null){
			if(soundPlayer.isPlaying()){
				soundPlayer.stop();
			}
			soundPlayer.release();
		}
    	// Removing the observer stops progress events from reaching this destroyed activity.
    	FFMediaObservable.getInstance().deleteObserver(this);
    	mPresenter.onDestory();
    	if(hvvp_video!=null){
    		hvvp_video.onActivityDestroy();
    	}
    	if(connection!=null){
    		// connection is non-null whenever initData ran; the service was bound there.
    		unbindService(connection);
    	}

    }
    
	@Override
	public void update(Observable observable, Object obj) {
		// Events are told apart by comparing getVal() against each type in order, so the first
		// matching branch handles the event.
		if(obj instanceof FFMediaProgressEntity){
			FFMediaProgressEntity entity=(FFMediaProgressEntity)obj;
			// A Success event is treated as the end of the cut started in onRightClick.
			if(entity.getType().getVal()== Type.FFProgressType.Success.getVal()){
				Toast.makeText(EditorVideoActivity.this,R.string.intercept_video_success, Toast.LENGTH_SHORT).show();
				Log.e(Tag,"update");
				//先获取配音视频还是非配音视频
				VideoSoundEntity soundEntity = cutSoundEntity!=null?cutSoundEntity:soundAdapter.getSelectItem();

				// The selection saved when the cut started decides which branch follows.
				if(soundEntity.getType()==1){
					Log.e(Tag,"update--1");
					mDialog.dismiss();
					// With a topic, the topic gets the output list and PublishTopicActivity opens.
					// Otherwise the list is returned to the caller with RESULT_OK.
					if(stEntity!=null){
						mIntent=new Intent(EditorVideoActivity.this,PublishTopicActivity.class);
						stEntity.setFilelist(arrayList);
						mIntent.putExtra("simpleTopic",stEntity);
						startActivity(mIntent);
						finish();
					}else{
						mIntent=new Intent();
						mIntent.putExtra("choosefiles",arrayList);
						setResult(RESULT_OK,mIntent);
						finish();
					}
				}else{
					if(mService!=null){
						//将截取的视频与配音合成
						CmdList cmd=new CmdList();
						cmd.append("ffmpeg");
						Log.e(Tag,"update--"+soundEntity);
						Log.e(Tag,"update--"+soundEntity.getPath());
						// Takes the video stream from the cut file (input 0) and the audio stream
						// from the sound file (input 1). The output is limited to the same
						// selected length, with the same example of 6.0 seconds.
						cmd.append("-i").append(Config.File_Cache+"milato_middle_media.mp4")
								.append("-i").append(soundEntity.getPath())
								.append("-t").append((endPercent-startPercent)*15)
								.append("-map").append("0:v")
								.append("-map").append("1:a");
						cmd.append(Config.File_Cache+"milato_media.mp4");
						// The mix result arrives later through update() as MixSoundSuccess or
						// MixSoundFail.
						mService.mixSoundMedia(cmd.toArray(new String[cmd.size()]),100);
					}else{
						Toast.makeText(EditorVideoActivity.this,R.string.catch_exception, Toast.LENGTH_SHORT).show();
					}
				}
			}else if(entity.getType().getVal()==Type.FFProgressType.Processing.getVal()){
				//处理中，不做处理
			}else if(entity.getType().getVal()==Type.FFProgressType.Fail.getVal()){
				// A failed cut only closes the dialog, leaving the user on this screen to retry.
				mDialog.dismiss();
			}else if(entity.getType().getVal()==Type.FFImgType.Success.getVal()||entity.getType().getVal()==Type.FFImgType.Fail.getVal()){
				//图片处理结果，不做处理
			}else if(entity.getType().getVal()==Type.FFProgressType.MixSoundSuccess.getVal()){
				// A finished mix delivers the same single-entry list as the original-audio path,
				// since both write the final file.
				mDialog.dismiss();
				Toast.makeText(EditorVideoActivity.this,R.string.synthetic_audio_success, Toast.LENGTH_SHORT).show();
				if(stEntity!=null){
					mIntent=new Intent(EditorVideoActivity.this,PublishTopicActivity.class);
					stEntity.setFilelist(arrayList);
					mIntent.putExtra("simpleTopic",stEntity);
					startActivity(mIntent);
					finish();
				}else{
					mIntent=new Intent();
					mIntent.putExtra("choosefiles",arrayList);
					setResult(RESULT_OK,mIntent);
					finish();
				}
			}else if(entity.getType().getVal()==Type.FFProgressType.MixSoundFail.getVal()){
				Log.e(Tag,"update--Type.FFProgressType   "+Type.FFProgressType.MixSoundFail.getVal());
				mDialog.dismiss();
				Toast.makeText(EditorVideoActivity.this,R.string.synthetic_audio_fail, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 显示获取到的视频帧
	 * @param entity
	 */
	@Override
	public void showFrame(VideoFrameEntity entity) {
		// Frames arrive asynchronously, possibly after their item scrolled away.
		if(entity==null||entity.getBitmap()==null){
			return;
		}
		//按标签查找对应的帧视图，找不到则回收图片
		ImageView iv_frame=(ImageView)rv_frame.findViewWithTag("frame-"+entity.getTime());
		// The view tagged "frame-<seconds>" is looked up in the list. If it is no longer attached,
		// the bitmap is recycled at once instead of being kept.
		if(iv_frame!=null){
			iv_frame.setImageBitmap(entity.getBitmap());
		}else{
			entity.getBitmap().recycle();
		}
	}

	@Override
	public void onClick(View v) {
		/**开始播放视频*/
		if(v.getId()==R.id.iv_topic_editor_video_play){
			// Playback always starts from the selection start. With firstIndex 20 and startPercent
			// 0.2, the seek goes to about 23000 ms.
			if (hvvp_video != null) {
				hvvp_video.setVideoPath(videoFile.getPath(), HwVlcVideoPlayer.Type.LOCAL);
				hvvp_video.seek((long)((startPercent * 15 + firstIndex) * 1000));
				try {
					// Waits 500 ms on the calling thread so the seek can settle before play().
					Thread.sleep(500);//等待播放器完成定位
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				hvvp_video.play();
				v.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 按下左滑块时暂停播放
	 */
	@Override
	public void onLeftPress() {

		// The left slider pauses through onActivityPause, while the right slider uses pause() via
		// pauseVideo. Both show the play button again.
		if(hvvp_video!=null){
			hvvp_video.onActivityPause();
		    iv_player.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onLeftRelease() {

	}
	@Override
	public void onRightPress() {
		pauseVideo();
	}
	@Override
	public void onRightRelease() {

	}
	@Override
	public void onLeftMove(float percent) {
		// The new start may pass the end; showVideoTime then pulls endPercent up to match.
		startPercent=percent;
		showVideoTime();
	}
	@Override
	public void onRightMove(float percent) {
		endPercent=percent;
		showVideoTime();
	}
	/**
	 * Shared by the right slider press.
	 */
	private void pauseVideo(){
		if(hvvp_video!=null){
			hvvp_video.pause();
			iv_player.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 显示滑动块的视频时长
	 */
	private void showVideoTime(){
		//左滑块越过右滑块时，右边界跟随左滑块
		if(startPercent>endPercent){
			// Keeps the selected length from going negative; the end is moved, never the start.
			endPercent=startPercent;
		}
		//（endPercent-startPercent）*15得到截取的秒数（总轴为15秒）
		String count=mFormat.format((endPercent-startPercent)*15);
		//”{0}“是string.xml中留好的位置，用来赋值用
		String countStr = getString(R.string.video_all_time).replace("{0}",count);
		tv_count_time.setText(countStr);
		// Example with firstIndex 20, startPercent 0.2 and endPercent 0.6: the count reads 6.0 and
		// the limits read 23.0 and 29.0.
		String limit1=mFormat.format(startPercent*15 + firstIndex);
		String limit2=mFormat.format(endPercent*15 + firstIndex);
		String limitStr = getString(R.string.video_select_time).replace("{0}",limit1).replace("{1}",limit2);

		tv_limit_time.setText(limitStr);
	}

	/**
	 * 播放进度超出选中的范围时，跳回起点重新播放
	 * @param progress
	 */
	@Override
	public void onTimeChange(long progress) {
		// Loops the selection. With a window of 23000 to 29000 ms, a progress of 29100 or 22000
		// pauses, seeks back to 23000, waits and plays again.
		if(progress>(endPercent*15 + firstIndex)*1000||progress<(startPercent * 15 + firstIndex)*1000){
			LogUtil.E(Tag,progress+"");
			hvvp_video.pause();
			hvvp_video.seek((long)((startPercent * 15 + firstIndex) * 1000));
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			hvvp_video.play();
		}
	}

    @Override
    public void onStateChange(int event) {
        //播放器事件265时重新开始播放
        if(event == 265){
            // Only event 265 is handled; all other player events are ignored.
            hvvp_video.restart();
        }
    }
}
