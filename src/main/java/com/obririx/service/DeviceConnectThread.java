/*
 * Polls a camera device over HTTP from one background worker and turns the outcome into Handler
 * messages for the caller. obtainWifi stores a config URL. Each time onPause or stop wakes the
 * worker through objlock, it sends that request asynchronously through Retrofit if a URL is set
 * and polling is not paused, clears the URL so it is sent once, posts DEVICE_CONNECT_IP and waits
 * again. The shared callback reads the reply and posts either one model-specific connected code or
 * the full set of disconnect codes. obtainWifi does not notify the worker, so a newly set URL is
 * only requested on the next wake-up.
 */
package com.obririx.service;

import android.os.Handler;
import android.util.Log;

import com.common.MsgCode;
import com.milato.hzsmartapp.api.ConnectApi;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 连接设备线程 - 已废弃
 */
@Deprecated
public class DeviceConnectThread {

	String Tag = getClass().getSimpleName();
	/**
	 * Single shared instance created by getInstance; the handler passed on first creation is the
	 * one every later caller gets.
	 */
	public static DeviceConnectThread instance = null;
	//--------- 连接设备 --------
	private String Device_HTTP = "";
	private WorkThread deviceThread = null;
	private URL url = null;
	private HttpURLConnection connection = null;
	private int code = 0;
	/**
	 * Loop flag for the worker; stop clears it, and start spawns a new worker only while it is
	 * false.
	 */
	private boolean alive = true;
	/**
	 * Monitor the worker waits on after each pass; stop and onPause notify it to run another pass
	 * or to exit.
	 */
	private Object objlock = null;
	private Handler mainHandler = null;

	private boolean DefaultIP = false;
	private Calendar mCalendar = null;
	private InputStream inputStream = null;
	private BufferedReader reader = null;

	/**
	 * While true, a woken worker skips both the request and the DEVICE_CONNECT_IP message.
	 */
	private boolean isPause = false;
	private Callback<String> callback=null;

	/**
	 * Starts the worker at once, so its first pass runs with an empty URL and only posts
	 * DEVICE_CONNECT_IP before waiting.
	 */
	private DeviceConnectThread(Handler handler) {
		alive = true;
		objlock = new Object();
		mainHandler = handler;

		deviceThread = new WorkThread();
		deviceThread.start();
		callback=new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				Log.e(Tag,"code="+response.code());
				// Only an HTTP 200 reply is examined; any other status is reported the same way as
				// a transport failure, as every model disconnecting.
				if (response.code() == 200) {
					String result = response.body();
					Log.e(Tag,"body="+result);
					// Matching is case-insensitive on both sides. A body containing Camera.Preview
					// counts as a device reply, and the first mode= value found in the chain below
					// picks the model, so a value that contains another value must be tested ahead
					// of it.
					if(result.toLowerCase().indexOf("Camera.Preview".toLowerCase()) > -1){
						if(result.toLowerCase().indexOf(("mode="+ Type.DvrType.SG09.getVal()).toLowerCase()) > -1){
							mainHandler.sendEmptyMessage(MsgCode.DEVICE_SG09_CONNECTED);
						}else if(result.toLowerCase().indexOf(("mode="+Type.DvrType.F5.getVal()).toLowerCase()) > -1){
							mainHandler.sendEmptyMessage(MsgCode.DEVICE_F5_CONNECTED);
						}else if(result.toLowerCase().indexOf(("mode="+Type.DvrType.W200S.getVal()).toLowerCase()) > -1){
							mainHandler.sendEmptyMessage(MsgCode.DEVICE_W200S_CONNECTED);
						}else if(result.toLowerCase().indexOf(("mode="+Type.DvrType.W200D.getVal()).toLowerCase()) > -1){
							mainHandler.sendEmptyMessage(MsgCode.DEVICE_W200D_CONNECTED);
						}else if(result.toLowerCase().indexOf(("mode="+Type.DvrType.W200.getVal()).toLowerCase()) > -1){
							mainHandler.sendEmptyMessage(MsgCode.DEVICE_W200_CONNECTED);
						}else if(result.toLowerCase().indexOf(("mode="+Type.DvrType.F6.getVal()).toLowerCase()) > -1){
							mainHandler.sendEmptyMessage(MsgCode.DEVICE_F6_CONNECTED);
						}else if(result.toLowerCase().indexOf(("mode="+Type.DvrType.EMOTION.getVal()).toLowerCase()) > -1){
							mainHandler.sendEmptyMessage(MsgCode.DEVICE_EMOTION_CONNECTED);
						}else if(result.toLowerCase().indexOf(("mode="+Type.DvrType.HZ_X1.getVal()).toLowerCase()) > -1){
							mainHandler.sendEmptyMessage(MsgCode.DEVICE_HZ_X1_CONNECTED);
						}else{
							// A device reply with none of the listed mode values falls back to the
							// A60 code.
							mainHandler.sendEmptyMessage(MsgCode.DEVICE_A60_CONNECTED);
						}
					}else{
						// Without the expected property the reply is not treated as a device
						// answer, so all nine disconnect codes are posted and a receiver tracking
						// any one model gets its code.
						mainHandler.sendEmptyMessage(MsgCode.DEVICE_SG09_DISCONNECT);
						mainHandler.sendEmptyMessage(MsgCode.DEVICE_A60_DISCONNECT);
						mainHandler.sendEmptyMessage(MsgCode.DEVICE_F5_DISCONNECT);
						mainHandler.sendEmptyMessage(MsgCode.DEVICE_W200_DISCONNECT);
						mainHandler.sendEmptyMessage(MsgCode.DEVICE_W200S_DISCONNECT);
						mainHandler.sendEmptyMessage(MsgCode.DEVICE_W200D_DISCONNECT);
						mainHandler.sendEmptyMessage(MsgCode.DEVICE_F6_DISCONNECT);
						mainHandler.sendEmptyMessage(MsgCode.DEVICE_EMOTION_DISCONNECT);
						mainHandler.sendEmptyMessage(MsgCode.DEVICE_HZ_X1_DISCONNECT);
					}

				} else {
					mainHandler.sendEmptyMessage(MsgCode.DEVICE_SG09_DISCONNECT);
					mainHandler.sendEmptyMessage(MsgCode.DEVICE_A60_DISCONNECT);
					mainHandler.sendEmptyMessage(MsgCode.DEVICE_F5_DISCONNECT);
					mainHandler.sendEmptyMessage(MsgCode.DEVICE_W200_DISCONNECT);
					mainHandler.sendEmptyMessage(MsgCode.DEVICE_W200S_DISCONNECT);
					mainHandler.sendEmptyMessage(MsgCode.DEVICE_W200D_DISCONNECT);
					mainHandler.sendEmptyMessage(MsgCode.DEVICE_F6_DISCONNECT);
					mainHandler.sendEmptyMessage(MsgCode.DEVICE_EMOTION_DISCONNECT);
					mainHandler.sendEmptyMessage(MsgCode.DEVICE_HZ_X1_DISCONNECT);
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable error) {
				// Network errors and cancelled calls land here and post the same nine disconnect
				// codes.
				mainHandler.sendEmptyMessage(MsgCode.DEVICE_SG09_DISCONNECT);
				mainHandler.sendEmptyMessage(MsgCode.DEVICE_A60_DISCONNECT);
				mainHandler.sendEmptyMessage(MsgCode.DEVICE_F5_DISCONNECT);
				mainHandler.sendEmptyMessage(MsgCode.DEVICE_W200_DISCONNECT);
				mainHandler.sendEmptyMessage(MsgCode.DEVICE_W200S_DISCONNECT);
				mainHandler.sendEmptyMessage(MsgCode.DEVICE_W200D_DISCONNECT);
				mainHandler.sendEmptyMessage(MsgCode.DEVICE_F6_DISCONNECT);
				mainHandler.sendEmptyMessage(MsgCode.DEVICE_EMOTION_DISCONNECT);
				mainHandler.sendEmptyMessage(MsgCode.DEVICE_HZ_X1_DISCONNECT);
			}
		};
	}

	/**
	 * Creates the instance on the first call; the handler argument is ignored once an instance
	 * exists.
	 */
	public static DeviceConnectThread getInstance(Handler mainHandler) {
		if (instance == null) {
			instance = new DeviceConnectThread(mainHandler);
		}
		return instance;
	}

	/**
	 * With the URL empty, later passes skip the request but still post DEVICE_CONNECT_IP.
	 */
	public void lostWifi(){
		Device_HTTP = "";

	}

	public void obtainWifi(String ip,int port){
		// Port 80 is left out of the URL because it is the HTTP default; any other port is written
		// as host:port.
		if(port == 80){
			Device_HTTP = "http://"+ip+"/cgi-bin/Config.cgi?action=get&property=Camera.Preview.MJPEG.TimeStamp.*";
		}else{
			Device_HTTP = "http://"+ip+":"+port+"/cgi-bin/Config.cgi?action=get&property=Camera.Preview.MJPEG.TimeStamp.*";
		}

	}

	/**
	 * Spawns a new worker only after stop has ended the old one; while alive is true this does
	 * nothing.
	 */
	public void start() {
		if (!alive) {	//废弃线程后，重新启动线程
			alive = true;
			deviceThread = new WorkThread();
			deviceThread.start();
        }
	}

	/**
	 * The flag is cleared before notifying, so the woken worker sees alive false and leaves its
	 * loop instead of waiting again.
	 */
	public void stop() {
		alive = false;
		synchronized (objlock) {
			objlock.notifyAll();
		}
	}

	/**
	 * Besides setting the pause flag, this call wakes the worker, so onPause(false) after
	 * obtainWifi triggers the request.
	 */
	public void onPause(boolean bPause){
		isPause = bPause;

		synchronized (objlock) {
			objlock.notifyAll();
		}
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////
	class WorkThread extends Thread {
		@Override
		public void run(){
			super.run();

			while (alive) {
				if (!"".equals(Device_HTTP) && mainHandler != null && !isPause) {
					ConnectApi apiService = RetrofitUtil.getInstance().getRetrofit().create(ConnectApi.class);
					Call<String> call = apiService.connectDevice(Device_HTTP);
					call.enqueue(callback);

					// Cleared right after enqueueing so one obtainWifi produces one request; the
					// reply arrives later on the callback.
					Device_HTTP = "";
				}

				if(mainHandler != null && !isPause){
					mainHandler.sendEmptyMessage(MsgCode.DEVICE_CONNECT_IP);
				}

				// Skips the wait when stop ran during this pass, so the loop exits without needing
				// another notify.
				if(alive){
					synchronized (objlock){
						try {
							objlock .wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

}
