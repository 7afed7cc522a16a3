/*
 * Hosts three child screens (device settings, video settings and version info) in one container
 * and switches between them by hiding and showing, keeping the three tab icons' selected state in
 * step with the visible child. On data init it starts three read requests to the camera through
 * GetCameraDataAsyncTask, which posts each raw response on EventBus under the request's own name
 * so that subscribers can pick it up. SetCameraDataAsyncTask sends one property/value set command,
 * then shows a toast chosen by property and may post an event or start a read. After a successful
 * "SD0" command it starts a static timer that re-reads SD card data every three seconds, at most
 * five times. The timer and its counter are static, so every instance and task shares them, and
 * onDestroy cancels the timer.
 */
package com.obririx.page.fragment.device.setting;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obririx.MyApplication;
import com.obririx.entity.DvrDeviceEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

/**
 * 实时视频设置
 */
public class RealTimeViewSettingFragment extends BaseFragment implements View.OnClickListener {
	// 设备
	private ImageView deviceSetIv;
	// 视频
	private ImageView videoSetIv;
	// 版本
	private ImageView versionSetIv;
	// 管理器
	private FragmentManager fragmentManager;
	// 设置
	private DeviceSettingFragment deviceSettingFragment;
	// 视频
	private VideoSettingFragment  videoSettingFragment;
	// 版本
	private BaseFragment          versionFragment = null;
	private Intent                mIntent = null;

	@Override
	protected int getContentViewId() {
		return R.layout.hz_dvr_setting_fragment;
	}

	@Override
	protected void findViews(View fragmentView) {
		// Caches the three tab icons that initView and onClick use later; their ids must exist in
		// the layout returned by getContentViewId.
		super.findViews(fragmentView);
		deviceSetIv = (ImageView) fragmentView.findViewById(R.id.iv_tab_icon_device_set);
		videoSetIv = (ImageView) fragmentView.findViewById(R.id.iv_tab_icon_video_set);
		versionSetIv = (ImageView) fragmentView.findViewById(R.id.iv_tab_icon_version);
	}

	@Override
	protected void initView(View fragmentView) {
		super.initView(fragmentView);

		// The child fragments must exist before the listeners are set, because onClick passes them
		// to showFragment; the device icon starts selected because initFragments leaves only the
		// device fragment visible.
		initFragments();

		deviceSetIv.setSelected(true);

		deviceSetIv.setOnClickListener(this);
		videoSetIv.setOnClickListener(this);
		versionSetIv.setOnClickListener(this);

	}

	@Override
	protected void initData() {
		super.initData();
		// All three reads go to the shared short-task pool, so their completion order is not
		// fixed; each result is told apart only by the tag it is posted under.
		new GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), "ON_GET_CAMERA_MENU_SETTING_FINISH");
		// 获取版本号
		new GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), "ON_GET_VISION_FINISH");
		// 获取sd卡数据
		new GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), "ON_GET_CAMERA_SD_CARD_DATA_FINISH");

	}

	@Override
	public void onClick(View view) {

		// Each case shows one child and selects exactly one icon, so the icons always match the
		// visible child; any other id changes nothing.
		switch (view.getId()) {

		// 设备
		case R.id.iv_tab_icon_device_set:
			showFragment(deviceSettingFragment);
			deviceSetIv.setSelected(true);
			videoSetIv.setSelected(false);
			versionSetIv.setSelected(false);
			break;

		// 版本
		case R.id.iv_tab_icon_version:
			showFragment(versionFragment);
			deviceSetIv.setSelected(false);
			videoSetIv.setSelected(false);
			versionSetIv.setSelected(true);
			break;

		// 视频
		case R.id.iv_tab_icon_video_set:
			showFragment(videoSettingFragment);
			deviceSetIv.setSelected(false);
			videoSetIv.setSelected(true);
			versionSetIv.setSelected(false);
			break;

		}
	}


	/* ********************************************************************************************* */
	/* ******************************私有方法******************************************************* */
	/* ********************************************************************************************* */
	/** 初始化 */
	private void initFragments() {

		// Builds all three children once per call; showFragment and getVideoRotateLocation later
		// use these same instances.
		deviceSettingFragment = new DeviceSettingFragment();

		videoSettingFragment = new VideoSettingFragment();

		DvrDeviceEntity dvrDeviceEntity = null;
		// An empty stored string or JSON that Gson cannot parse leaves the entity null, which
		// falls through to the generic VersionInfoFragment below.
		String dvrString = SpUtil.getString("default_dvr_device", "");
		try {
			
			if (!"".equalsIgnoreCase(dvrString)) {
				dvrDeviceEntity = new Gson().fromJson(dvrString, DvrDeviceEntity.class);
			}

		} catch (Exception ex) {

		}

		// The model is compared case-insensitively against each DvrType value in order, and the
		// first match wins; for example, a model equal to F5's value gets F5VersionInfoFragment,
		// and many models share CommonVersionInfoFragment.
		if (null != dvrDeviceEntity) {
			// 选择需要展示的版本信息
			if (Type.DvrType.A60.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new A60VersionInfoFragment();
			} else if (Type.DvrType.SG09.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new SG09VersionInfoFragment();
			} else if (Type.DvrType.HIDVR.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.F6.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new F6VersionInfoFragment();
			} else if (Type.DvrType.HIDVR_PRO.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.HiDVR_F6.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.SG09_HLA.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.HZ_X1.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new HZX1VersionInfoFragment();
			} else if (Type.DvrType.HS01.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.HS02.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.HS03.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.F5.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new F5VersionInfoFragment();
			} else if (Type.DvrType.wHIDVR.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.wLIPSTICK.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.wSG09p.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.SG09p.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.wF6.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.wAIWAYS.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.wINFINITI.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.wEMOTION.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.HIDVR_PROU.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.HIDVR_PROUE.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.HS02t.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.U5a.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.SG09a.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.HS03t.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			} else if (Type.DvrType.F6a.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new CommonVersionInfoFragment();
			}
			else if (Type.DvrType.W200.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new W200VersionInfoFragment();
			}else if (Type.DvrType.W200S.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new W200SVersionInfoFragment();
			} else if (Type.DvrType.W200D.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new W200DVersionInfoFragment();
			} else if (Type.DvrType.EMOTION.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
				versionFragment = new EmotionVersionInfoFragment();
			}
			else {
				// The stored model matches none of the listed types.
				versionFragment = new VersionInfoFragment();
			}

		} else {
			// No stored device could be read.
			versionFragment = new VersionInfoFragment();
		}

		// The child fragment manager ties the three tabs to this fragment's own lifecycle.
		fragmentManager = getChildFragmentManager();

		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		// 1. 加载
		fragmentTransaction.add(R.id.fl_content, deviceSettingFragment);
		// All three children go into the same fl_content container, and two are hidden right away;
		// later switches only hide and show, so each child keeps its view state instead of being
		// recreated.
		fragmentTransaction.add(R.id.fl_content, videoSettingFragment);
		fragmentTransaction.add(R.id.fl_content, versionFragment);

		// 2. 隐藏
		fragmentTransaction.hide(videoSettingFragment);
		fragmentTransaction.hide(versionFragment);

		// commitAllowingStateLoss lets the commit go ahead even after state has been saved, at the
		// cost of not restoring this transaction. executePendingTransactions applies it at once,
		// so the children are attached before this method returns.
		fragmentTransaction.commitAllowingStateLoss();
		fragmentManager.executePendingTransactions();

	}

	/**
	 * 显示指定界面
	 * 
	 * @param fragment
	 */
	private void showFragment(BaseFragment fragment) {

		// The target is hidden along with the others and then shown in the same transaction, so
		// the later show leaves only the target visible.
		fragmentManager = getChildFragmentManager();

		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// 1. 隐藏
		fragmentTransaction.hide(deviceSettingFragment);
		fragmentTransaction.hide(videoSettingFragment);
		fragmentTransaction.hide(versionFragment);

		// 2. 展示
		fragmentTransaction.show(fragment);
		// 3. 提交
		fragmentTransaction.commitAllowingStateLoss();
		fragmentManager.executePendingTransactions();

	}

	/**
	 * 切换视频设置或设备设置界面
	 * 
	 * @param isFullsetting
	 */
	public void showVideoSetting(boolean isFullsetting) {

		// true selects the video tab and false selects the device tab; this entry point never
		// selects the version tab.
		if (isFullsetting) {
			showFragment(videoSettingFragment);
			deviceSetIv.setSelected(false);
			videoSetIv.setSelected(true);
			versionSetIv.setSelected(false);
		} else {
			showFragment(deviceSettingFragment);
			deviceSetIv.setSelected(true);
			videoSetIv.setSelected(false);
			versionSetIv.setSelected(false);
		}
	}

	
	/** 获取视频设置位置  */
	public float[] getVideoRotateLocation(){
		// Four zeros are returned if the video fragment has not been created; otherwise the array
		// comes from getDvrRotates as is, whatever its length.
		float[] dvrRotates = new float[4];
		if (null != videoSettingFragment ) {
			dvrRotates =  videoSettingFragment.getDvrRotates();
		}
		return dvrRotates;
	}
	
	
	/* ********************************************************************************************* */
	/* *********************************生命周期***************************************** */
	/* ********************************************************************************************* */

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer is static and may have been started by a SetCameraDataAsyncTask, so cancelling
		// it here stops SD polling when the screen goes away.
		if (null != mFormatTimer) {
			mFormatTimer.cancel();
		}
	}

	/* ********************************************************************************************* */
	/* *******************************内部类/接口********************************************************* */
	/* ********************************************************************************************* */
	/**
	 * 耗时操作
	 */
	public static class SetCameraDataAsyncTask extends AsyncTask<String, Integer, String> {
		/**
		 * Set in doInBackground and read in onPostExecute to choose the message; AsyncTask makes
		 * the background write visible on the main thread.
		 */
		String property = "";

		@Override
		protected String doInBackground(String... params) {

			// params must hold at least two entries, the property name then its value, or indexing
			// throws. They become one argument of a Config.cgi set request.
			property = params[0];
			String argument = CameraCommand.buildArgument(params[0], params[1]);
			String[] argumentList = { argument };
			URL url = CameraCommand.buildRequestUrl("/cgi-bin/Config.cgi", CameraCommand.ACTION_SET,
					CameraCommand.buildArgumentList(argumentList));
			String responseInfo = null;
			// When no URL can be built, the result stays null, which onPostExecute treats as a
			// failure.
			if (null != url) {
				LoadingUtil.showLoadingDialog();
				responseInfo = CameraCommand.sendRequest(url);
			}
			return responseInfo;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Context context = MyApplication.getInstance();
			// Success needs the response to contain "0\nOK\n"; a null or empty response, or any
			// other text, takes the failure branch.
			if (TextUtils.isEmpty(result) || !result.contains("0\nOK\n")) {
				LoadingUtil.hideLoadingDialog();
				if ("SD0".equalsIgnoreCase(property)) {
					ToastUtil.toast(R.string.format_sd_card_failed);
				} else if (CameraCommand.PROPERTY_VOICEMODE.equalsIgnoreCase(property)) {

					ToastUtil.toast(R.string.set_voice_mode_failed);
				} else if (CameraCommand.VALUE_FLIP_VIDEO.equalsIgnoreCase(property)) {

					ToastUtil.toast(R.string.set_flip_video_failed);
					// Returning here skips the menu re-read at the end of this method that
					// VALUE_FLIP_VIDEO would otherwise trigger.
					return;
				}
				else if (CameraCommand.COMMAND_DVR_VOL.equalsIgnoreCase(property)) {

					// Listeners get false under SET_DVR_VOL_RESULT in addition to the toast.
					EventBus.getDefault().post(false, "SET_DVR_VOL_RESULT");
					ToastUtil.toast(R.string.set_dvr_vol_failed);
				} 
				
				else if (CameraCommand.COMMAND_DVR_TIME_LAPSE.equalsIgnoreCase(property)) {

					ToastUtil.toast(R.string.set_time_lapse_failed);
				} 
				
				else {
					ToastUtil.toast(context.getString(R.string.Command_Failed));
				}
				
			} else {
				LoadingUtil.hideLoadingDialog();
				if ("SD0".equalsIgnoreCase(property)) {
					// Each tick re-reads SD card data until formatCurrent reaches formatCount.
					// With formatCount 5 and a 3000 ms period, reads run at 0, 3, 6, 9 and 12
					// seconds, and the tick at 15 seconds resets the counter and cancels the
					// timer.
					TimerTask mTimerTask = new TimerTask() {
						@Override
						public void run() {
							// Timer ticks run on the timer's own thread, so the work is posted to
							// the main looper; the counter is then changed and the AsyncTask
							// started only on the main thread.
							new Handler(Looper.getMainLooper()).post(new Runnable() {
								@Override
								public void run() {
									if (formatCurrent < formatCount) {
										formatCurrent++;

										new GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),
												"ON_GET_CAMERA_SD_CARD_DATA_FINISH");

									} else {
										formatCurrent = 0;
										if (null != mFormatTimer) {
											mFormatTimer.cancel();
										}
									}
								}
							});

						}
					};
					// Any earlier poller is cancelled and the counter reset, so a repeated format
					// restarts a single five-read cycle instead of running two timers.
					if (null != mFormatTimer) {
						mFormatTimer.cancel();
					}
					formatCurrent = 0;
					mFormatTimer = new Timer();
					mFormatTimer.schedule(mTimerTask, 0, 3000);
					ToastUtil.toast(R.string.format_sd_card_success);
				} else if (CameraCommand.PROPERTY_VOICEMODE.equalsIgnoreCase(property)) {

					EventBus.getDefault().post("", "ON_AFTER_SET_DVR_VOICE_MODE");
				} else if (CameraCommand.VALUE_FLIP_VIDEO_ANOTHER.equalsIgnoreCase(property)||CameraCommand.VALUE_FLIP_VIDEO.equalsIgnoreCase(property)){
					EventBus.getDefault().post("", "CHANGE_FLIP_VIDEO_MODE");
					// F5 翻转视频后需要重启
					DvrDeviceEntity dvrDeviceEntity = null;
					String dvrString = SpUtil.getString("default_dvr_device", "");
					try {
						if (!"".equalsIgnoreCase(dvrString)) {
							dvrDeviceEntity = new Gson().fromJson(dvrString, DvrDeviceEntity.class);
						}

					} catch (Exception ex) {
						
					}
					// 转换提示
					if (null != dvrDeviceEntity && Type.DvrType.F5.getVal().equalsIgnoreCase(dvrDeviceEntity.getModel())) {
						ToastUtil.toast(R.string.tip_video_filp_reboot);
					}else{
						ToastUtil.toast(R.string.set_flip_video_success);
					}
					
				} else if (CameraCommand.COMMAND_DVR_VOL.equalsIgnoreCase(property)) {

					// Listeners get true under SET_DVR_VOL_RESULT so they can act on the confirmed
					// volume.
					EventBus.getDefault().post(true, "SET_DVR_VOL_RESULT");
					ToastUtil.toast(R.string.set_dvr_vol_success);
				} else if (CameraCommand.COMMAND_DVR_TIME_LAPSE.equalsIgnoreCase(property)) {

					ToastUtil.toast(R.string.set_time_lapse_success);
				} 
				
				else {
					// Any other property gets the generic success toast and a re-read of the menu
					// settings so that subscribers see the new value.
					ToastUtil.toast(context.getString(R.string.Command_Succeeded));
					new GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),
							"ON_GET_CAMERA_MENU_SETTING_FINISH");
				}
			}
			// 旋转与时间间隔
			if (CameraCommand.VALUE_FLIP_VIDEO.equalsIgnoreCase(property)||CameraCommand.COMMAND_DVR_TIME_LAPSE.equalsIgnoreCase(property)){
				// This runs after both outcomes: a time-lapse set always re-reads the menu
				// settings, and a VALUE_FLIP_VIDEO set re-reads them only on success, because its
				// failure case returned early.
				new GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),
						"ON_GET_CAMERA_MENU_SETTING_FINISH");
			}
		}
	}

	/**
	 * 耗时操作
	 */
	public static class GetCameraDataAsyncTask extends AsyncTask<String, Integer, String> {
		/**
		 * The request name passed as params[0]; it chooses the URL and is reused as the EventBus
		 * tag for the result.
		 */
		private String tag;

		@Override
		protected String doInBackground(String... params) {

			URL url = null;
			tag = params[0];
			// 生成请求
			int opreate = -1;
			// The tag is first mapped to an operation code and then to a URL. An unknown tag keeps
			// the code at -1, which gives a null URL and a null result, so no event is posted.
			switch (tag) {
			// 获取sd卡数据
			case "ON_GET_CAMERA_SD_CARD_DATA_FINISH":
				opreate = 1;
				break;
			// 获取版本号
			case "ON_GET_VISION_FINISH":
				opreate = 2;
				break;
			// 更新状态
			case "ON_SET_TO_UPDATE_FINISH":
				opreate = 3;
				break;
			case "ON_GET_CAMERA_MENU_SETTING_FINISH":
				opreate = 0;
				break;
			// 开始升级
			case "ON_START_UPDATE_FINISH":
				opreate = 4;
				break;
			default:
				break;
			}

			switch (opreate) {
			case 0:
				url = CameraCommand.commandGetMenuSettingsValuesUrl();
				break;
			case 1:
				url = CameraCommand.commandGetSdInformationValuesUrl();
				break;
			case 2:
				url = CameraCommand.getVersion();
				break;
			case 3:
				url = CameraCommand.setUpdateState();
				break;
			case 4:
				url = CameraCommand.startUpdate();
				break;

			default:
				url = null;
				break;
			}
			String responseInfo = null;
			if (null != url) {
				responseInfo = CameraCommand.sendRequest(url);
			}
			return responseInfo;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Only a non-empty response is posted, as the raw string under the same tag, so a
			// failed read stays silent. The loading dialog is hidden either way, which also closes
			// one opened by SetCameraDataAsyncTask.
			if (!TextUtils.isEmpty(result)) {
				EventBus.getDefault().post(result, tag);
			}
			LoadingUtil.hideLoadingDialog();
		}
	}

	/**
	 * These static fields are shared by every fragment instance and every task; formatCount caps
	 * the SD re-reads started after one successful format.
	 */
	private static Timer          mFormatTimer = null;
	private static int            formatCount  = 5;
	private static int            formatCurrent = 0;
}
