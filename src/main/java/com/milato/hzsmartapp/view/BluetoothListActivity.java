/*
 * Builds a device-picker screen: it fills a list with Bluetooth devices from the presenter and
 * from discovery broadcasts, and sends the chosen device's address to the box over a socket. It
 * then checks the result with two chained one-second timers. The `list` field is shared by the
 * presenter callback, the refresh button and the broadcast receiver, and the adapter is re-fed
 * from it after each change. On the right-click path, `set_selected_bluetooth_mac` is sent first.
 * One second later, `get_selected_bluetooth_mac` is sent, and `onSocketReceiveMsg` must answer
 * within another second or the failure toast is shown.
 */
package com.milato.hzsmartapp.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.socket.SocketClientDemo;
import com.obririx.socket.SocketUtil;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.adapter.BluetoothListAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.BlueToothListContract;
import com.milato.hzsmartapp.entity.BluetoothItemEntity;
import com.milato.hzsmartapp.presenter.BlueToothListPresenter;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Screen that lists paired and discovered Bluetooth devices and sends the selected one's address
 * to the box over the shared socket client.
 */
public class BluetoothListActivity extends BaseActivity implements
		BlueToothListContract.IView, View.OnClickListener {
	
	/**
	 * The view fields are filled by initView, which must run before initData because initData
	 * attaches listeners to them.
	 */
	private NaviView nv_top = null;
	private RecyclerView rv_list = null;
	private TextView tv_refresh = null;
	
	private BluetoothListAdapter adapter = null;
	private BlueToothListContract.IPresenter mPresenter = null;
	
	private IntentFilter mFilter = null;
    private ArrayList<BluetoothItemEntity> list = null;
	private BluetoothReceiver mReceiver = null;
	
	private SocketClientDemo socketClientDemo = null;

	/**
	 * The first timer waits one second after the address is sent and then sends the read-back
	 * command.
	 */
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	
	/**
	 * The second timer acts as a one-second deadline for the read-back reply; onSocketReceiveMsg
	 * cancels it when a reply with a result arrives.
	 */
	private Timer mTimer2 = null;
	private TimerTask mTimerTask2 = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetooth_list_layout);
		
		// 设置状态栏
		DeviceTools.setFullScreen(this);
		DeviceTools.setLightStatusBar(this, true);
		
		initView();
		// The socket is set up before initData, so it is ready by the time the right-button
		// callback can use it.
		initBoxSocket();
		initData();
	}
	
	private void initView() {
		nv_top = (NaviView)findViewById(R.id.nv_bluetooth_list_top);
		rv_list = (RecyclerView)findViewById(R.id.nv_bluetooth_list_content);
		tv_refresh = (TextView)findViewById(R.id.tv_bluetooth_list_refresh);
	}
	
	private void initBoxSocket() {
		// The shared client is reused when it is still connected; otherwise a new connection is
		// requested from SocketUtil.
		socketClientDemo = SocketUtil.getSocketClientDemo();
		if((socketClientDemo == null) 
				|| (!socketClientDemo.isConnected())) {
			socketClientDemo = SocketUtil.connectSocketClient();
		}
	}
	
	private void initData() {
		EventBus.getDefault().register(this);
		list = new ArrayList<BluetoothItemEntity>();
		mReceiver = new BluetoothReceiver();
		mFilter = new IntentFilter();
		mFilter.addAction(BluetoothDevice.ACTION_FOUND);
		mFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		
		// This registration is paired with unregisterReceiver in onDestroy.
		registerReceiver(mReceiver, mFilter);
		
		mPresenter = new BlueToothListPresenter(this);
		
		tv_refresh.setOnClickListener(this);
		
		nv_top.setCallback(new NaviViewCallback() {

			@Override
			public void onLeftClick(View v) {
				BluetoothListActivity.this.finish();
			}

			@Override
			public void onMiddleClick(View v) {
				
			}

			@Override
			public void onRightClick(View v) {
				BluetoothItemEntity entity = adapter.getSelectItem();
				if(entity != null) {
					ArrayList<String> params = new ArrayList<String>();
					params.add(entity.getDevice().getAddress());
					if(BluetoothListActivity.this.socketClientDemo != null) {
						// Any earlier pending check is cancelled first, so repeated taps leave
						// only one read-back scheduled.
						if(mTimer != null) {
							mTimer.cancel();
						}
						mTimer = new Timer();
						mTimerTask = new TimerTask() {
							
							@Override
							public void run() {
								// TimerTask runs on the Timer's own thread, so the dialog and
								// toast work is moved to the UI thread.
								BluetoothListActivity.this.runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										LoadingUtil.hideLoadingDialog();
										// The deadline is started before the read-back command is
										// sent, so the reply can cancel it.
										limitGetBluetooth();
										socketClientDemo.sendCommand("get_selected_bluetooth_mac");
									}
								});
							}
						};
						mTimer.schedule(BluetoothListActivity.this.mTimerTask, 1000);
						LoadingUtil.showLoadingDialog();
						socketClientDemo.sendCommand("set_selected_bluetooth_mac", params);
					}else {
						Toast.makeText(BluetoothListActivity.this, 
								R.string.setting_bluetooth_tip4, Toast.LENGTH_SHORT).show();
					}
				}else {
					Toast.makeText(
							BluetoothListActivity.this,
							R.string.setting_bluetooth_tip3,
							Toast.LENGTH_SHORT).show();
				}
			}
			
		});
		
		adapter = new BluetoothListAdapter(BluetoothListActivity.this);
		rv_list.setLayoutManager(new LinearLayoutManager(BluetoothListActivity.this));
		rv_list.setAdapter(adapter);
	}
	
	private void limitGetBluetooth() {
		// Cancelling the old Timer stops a deadline left over from an earlier tap.
		if(mTimer2 != null) {
			mTimer2.cancel();
		}
		mTimer2 = new Timer();
		mTimerTask2 = new TimerTask() {
			
			@Override
			public void run() {
				BluetoothListActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						LoadingUtil.hideLoadingDialog();
						Toast.makeText(BluetoothListActivity.this, 
								R.string.setting_bluetooth_tip4, Toast.LENGTH_SHORT).show();;
					}
				});
			}
		};
		mTimer2.schedule(mTimerTask2, 1000);
	}
	
	@Subscriber(tag="ON_SOCKET_RECEIVE_MSG")
	private void onSocketReceiveMsg(String msg) {
		LoadingUtil.hideLoadingDialog();
		// Gson returns null for an empty message, so the null check below skips it.
		ResultEntity result = new Gson().fromJson(msg, ResultEntity.class);
		if(result != null) {
			switch (result.getCmd()) {
			case "get_selected_bluetooth_mac":
				// A reply whose result is null leaves the deadline running, so the timeout toast
				// still appears after the second.
				Object obj = result.getResult();
				if(obj != null) {
					String resultStr = (String)result.getResult();
					if(mTimer2 != null) {
						mTimer2.cancel();
					}
					// A non-empty address read back from the box shows setting_bluetooth_tip5; an
					// empty one shows setting_bluetooth_tip4.
					if(!TextUtils.isEmpty(resultStr)) {
						Toast.makeText(this, R.string.setting_bluetooth_tip5, 
								Toast.LENGTH_SHORT).show();
					}else {
						Toast.makeText(this, R.string.setting_bluetooth_tip4, 
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void isOpenBluetooth(boolean isSuccess, boolean flag) {
		// Only flag decides whether the toast is shown; isSuccess does not affect it.
		if(flag) {
			Toast.makeText(
					BluetoothListActivity.this,
					R.string.setting_bluetooth_tip2,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void isSupportBluetooth(boolean isSuccess, boolean flag) {
		if(flag) {
			Toast.makeText(
					BluetoothListActivity.this,
					R.string.setting_bluetooth_tip1,
					Toast.LENGTH_SHORT).show();
		}
		
	}

	@Override
	public void showBluetoothList(ArrayList<BluetoothItemEntity> list) {
		// The paired devices join the shown list, so the devices the scan finds are added after them.
		this.list.addAll(list);
		adapter.setDataSource(this.list);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_bluetooth_list_refresh:   //刷新
			// The list is cleared before fetching, because showBluetoothList appends to it rather
			// than replacing it.
			list.clear();
			adapter.setDataSource(list);
			mPresenter.getBluetoothList();
			break;

		default:
			break;
		}
	}

	/**
	 * Registered without a handler, so onReceive runs on the main thread, the same thread that
	 * changes list elsewhere.
	 */
	class BluetoothReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_FOUND)) {
				BluetoothDevice device = intent.getParcelableExtra(
						BluetoothDevice.EXTRA_DEVICE);
				boolean flag = true;
				// Duplicates are found by comparing addresses without regard to case. For example,
				// a found device with address aa:bb:… matches a listed AA:BB:… and is not added
				// again.
				for(BluetoothItemEntity entity:list) {
					if(device != null && entity.getDevice() != null 
							&& entity.getDevice().getAddress() != null) {
						if((entity.getDevice().getAddress().equalsIgnoreCase(
																device.getAddress()))) {
							flag = false;
							break;
						}
					}
				}
				
				if(flag) {
					BluetoothItemEntity entity = new BluetoothItemEntity();
					entity.setDevice(device);
					list.add(entity);
					adapter.setDataSource(list);
				}
				
			}else if(intent.getAction().equalsIgnoreCase(
					BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
				
			}
		}

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Both timers are cancelled so no pending task touches the activity after it is destroyed.
		if(mTimer != null) {
			mTimer.cancel();
		}
		if(mTimer2 != null) {
			mTimer2.cancel();
		}
		
		LoadingUtil.hideLoadingDialog();
		unregisterReceiver(mReceiver);
	}

}
