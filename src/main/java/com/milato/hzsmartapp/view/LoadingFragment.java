/*
 * Shows one page of the intro pager, using the layout id that LoadingActivity passes in the
 * "layoutid" argument. Only the page3 layout gets a click handler, on its welcome button. That
 * button stores "firstusing" as true so the intro is skipped next time, opens WelcomeThridActivity
 * and finishes the host activity.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.sharepreference.SpUtil;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.common.Config;

import java.io.File;

/**
 * 启动页面fragment
 */
public class LoadingFragment extends BaseFragment implements View.OnClickListener {
	private int layoutId = 0;

	private View mView = null;

	private TextView tv_welcome = null;

	private Intent mIntent = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments must be set before the fragment is created. A missing "layoutid" key reads
		// as 0.
		layoutId = getArguments().getInt("layoutid");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(layoutId, container, false);
		init();
		return mView;
	}

	private void init() {
		// Only the last page's layout contains the welcome button, so the lookup is limited to it.
		if (layoutId == R.layout.loading_page3_layout ) {
			tv_welcome = (TextView) mView
					.findViewById(R.id.tv_index_welcome_button);
			tv_welcome.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_index_welcome_button:
			// The flag is written before leaving, so the next launch skips the intro even if the
			// welcome screen is closed at once.
			SpUtil.putBoolean("firstusing", true);
			File file = new File(Config.SDCARD_ROOT + "SmartCar"
					+ File.separator + Config.File_Local + "welcome.mp4");
			mIntent = new Intent(getActivity(), WelcomeThridActivity.class);
			startActivity(mIntent);
			// Finishing the host removes the intro pager from the back stack.
			getActivity().finish();
			break;
		default:
			break;
		}
	}
}
