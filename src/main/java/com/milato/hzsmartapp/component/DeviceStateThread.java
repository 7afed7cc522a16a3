/*
 * Polls a device's link state through AVAPIs about once a second on its own thread and reports the
 * result to the supplied Handler: message 21 once the state reads 1, or message 109 after six
 * failed checks, and then the thread ends. startDeviceStateThread must be called before start(),
 * because isRunning begins false and run() otherwise exits without checking.
 */
package com.milato.hzsmartapp.component;

import android.os.Handler;

import cn.allezo.camera.device.tool.AVAPIs;

import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.util.LogUtil;

//检测设备连接状态
//每秒查询一次，连接上则给handler发送21，查询6次仍未连接则发送109
public class DeviceStateThread extends Thread{
    private final String TAG=getClass().getSimpleName();
    boolean isRunning=false;
    private Handler mHandler=null;

    private AVAPIs mAvapIs;

    public  DeviceStateThread(Handler mHanhler){
        mHandler=mHanhler;
    }

    public void startDeviceStateThread(){
        isRunning=true;
    }
    public void stopDeviceStateThread(){
        isRunning=false;
    }

    @Override
    public void run() {
        int count=0;
        // stopDeviceStateThread only takes effect at this check, so a pass already in progress can
        // still finish its sleep and send a message.
        while (isRunning){
           //获取设备连接状态
            if(mAvapIs==null){
                mAvapIs=AVAPIs.IOCTL_Initialize();
            }
            LogUtil.E(TAG,"mApplication.DEVICE_ID=="+Config.A50_DEVICE_ID);
            mAvapIs.Add_Device(Config.A50_DEVICE_ID);
            int linkSte=mAvapIs.GetDeviceState(Config.A50_DEVICE_ID);
            try{
                Thread.sleep(1000);
            }catch (Exception ew){

            }
            LogUtil.E(TAG,"linkSte:"+linkSte);
            if(1==linkSte){
                //通知已连接
                mHandler.sendEmptyMessage(21);
                break;//退出线程
            }else{
                // count is 0 on the first miss and 5 on the sixth, so 109 goes out after six
                // queries, about six seconds of polling.
                if(count==5){
                    mHandler.sendEmptyMessage(109);
                    break;//退出线程
                }
                count++;
            }
        }
    }
}
