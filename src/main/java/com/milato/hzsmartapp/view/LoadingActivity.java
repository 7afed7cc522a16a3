/*
 * Decides at launch whether to show a three-page intro pager or go straight to
 * WelcomeThridActivity. It first finishes itself if it is not the task root or was only brought to
 * the front, so relaunching returns to the screen already open. The intro is shown only while the
 * stored "firstusing" flag is false and no user is logged in. Each page is a LoadingFragment that
 * gets its layout through a "layoutid" argument. Three CheckBoxes mark the current page through
 * onPageSelected. The third page's button in LoadingFragment sets the flag and leaves, so later
 * launches take the direct path.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.sharepreference.SpUtil;
import com.milato.hzsmartapp.adapter.MyPagerAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.common.Config;

import java.io.File;
import java.util.ArrayList;

/**
 * 启动界面
 */
public class LoadingActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	String Tag = this.getClass().getSimpleName();

	private ViewPager vp_loading = null;

	private MyPagerAdapter mAdapter = null;

	private ArrayList<BaseFragment> list = null;

	private Bundle mBundle1 = null, mBundle2 = null, mBundle3 = null;

	private boolean isfirst = false;

	private Intent mIntent = null;

	private CheckBox cb_indicate1 = null, cb_indicate2 = null,
			cb_indicate3 = null;

	private ArrayList<CheckBox> cblist = null;
	
	private LinearLayout ll_loading_indicate = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A second launch into an existing task would otherwise stack another copy of this screen
		// on top of the running app.
		if (!isTaskRoot()) {
			finish();
			return;
		}
		final int flags = getIntent().getFlags();
		if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			// Activity was brought to front and not created,
			// Thus finishing this will get us to the last viewed activity
			finish();
			return;
		}

		if (!isTaskRoot()) {
			final Intent intent = getIntent();
			if (intent != null) {
				final String action = intent.getAction();
				if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
						&& Intent.ACTION_MAIN.equals(action)) {
					finish();
					return;
				}
			}
		}
		setContentView(R.layout.app_loading_layout);
		DeviceTools.setFullScreen(this);
		DeviceTools.setLightStatusBar(this, true);
		// The value defaults to false when it has never been stored, so a fresh install counts as
		// not having seen the intro.
		isfirst = SpUtil.getBoolean("firstusing", false);
		// Both conditions must hold. A user who is already logged in but never finished the intro
		// goes straight to WelcomeThridActivity.
		if (!isfirst && !UserInfoHelper.isLogin()) {
			// The list order is the page order: page1 at index 0, page2 at 1, page3 at 2.
			// LoadingFragment checks for the page3 layout to decide which page gets the exit
			// button.
			list = new ArrayList<BaseFragment>();
			mBundle1 = new Bundle();
			LoadingFragment fragment1 = new LoadingFragment();
			mBundle1.putInt("layoutid", R.layout.loading_page1_layout);
			fragment1.setArguments(mBundle1);
			list.add(fragment1);

			mBundle2 = new Bundle();
			LoadingFragment fragment2 = new LoadingFragment();
			mBundle2.putInt("layoutid", R.layout.loading_page2_layout);
			fragment2.setArguments(mBundle2);
			list.add(fragment2);

			mBundle3 = new Bundle();
			LoadingFragment fragment3 = new LoadingFragment();
			mBundle3.putInt("layoutid", R.layout.loading_page3_layout);
			fragment3.setArguments(mBundle3);
			list.add(fragment3);

			mAdapter = new MyPagerAdapter(getSupportFragmentManager(), list);
			vp_loading = (ViewPager) findViewById(R.id.vp_app_loading);
			vp_loading.setAdapter(mAdapter);
			vp_loading.addOnPageChangeListener(this);
			
			cb_indicate1 = (CheckBox) findViewById(R.id.cb_indicate_index1);
			// The pager opens on page 0 without a selection callback, so the first indicator is
			// checked here by hand.
			cb_indicate1.setChecked(true);
			cb_indicate2 = (CheckBox) findViewById(R.id.cb_indicate_index2);
			cb_indicate3 = (CheckBox) findViewById(R.id.cb_indicate_index3);
			// Index i of this list must match pager page i, because onPageSelected checks the box
			// at the selected position.
			cblist = new ArrayList<CheckBox>();
			cblist.add(cb_indicate1);
			cblist.add(cb_indicate2);
			cblist.add(cb_indicate3);
			ll_loading_indicate = (LinearLayout) findViewById(R.id.ll_loading_indicate);
		} else {
			File file = new File(Config.SDCARD_ROOT + "SmartCar"
					+ File.separator + Config.File_Local + "welcome.mp4");
			mIntent = new Intent(this, WelcomeThridActivity.class);
			startActivity(mIntent);
			// Finishing keeps this screen out of the back stack, so Back from the welcome screen
			// does not return here.
			finish();
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// The list is null when the direct branch of onCreate ran.
		if (cblist != null) {
			for (int i = 0; i < cblist.size(); i++) {
				//点选
				if ( i == position ) {
					cblist.get(i).setChecked(true);
				} else {
					cblist.get(i).setChecked(false);
				}
				//隐藏或显示指示器
				if ( ll_loading_indicate != null ) {
					// Example with three pages: position 2 equals size-1, so the indicator row is
					// hidden on the last page, which has its own button. Positions 0 and 1 show
					// it. This is rechecked on every loop pass with the same result.
					if ( position == cblist.size() - 1) {
						ll_loading_indicate.setVisibility(View.INVISIBLE);
					} else {
						ll_loading_indicate.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
