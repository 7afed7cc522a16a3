/*
 * Sends two Aliyun IoT API requests: a binding list query at /uc/listBindingByAccount, and a
 * per-device property query from which an ICCID is extracted. Neither callback calls the presenter
 * directly. Each posts a Message to mHandler, and the what code of that Message selects the
 * presenter method. Every failure, whatever its cause, reaches the presenter as onError(1004). The
 * binding query reuses one builder made in the constructor, while each device query builds fresh
 * params, a fresh callback and a fresh builder.
 */
package com.milato.hzsmartapp.model;

import android.os.Handler;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.WhatCode;
import com.milato.hzsmartapp.contract.SOSHelpConstract;
import com.milato.hzsmartapp.entity.FYDeviceInfoEntity;
import com.milato.hzsmartapp.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Model层逻辑的具体实现类
 */
public class SOSHelpModel implements SOSHelpConstract.IModel {
    private String Tag=getClass().getSimpleName();
    private Gson gson=null;
    private SOSHelpConstract.IPresenter mPresenter=null;
    private SimpleDateFormat format = null;
    private SimpleDateFormat format2=null;
    private IoTRequestBuilder builder=null;
    private IoTRequestBuilder builder2=null;
    /**
     * Params for the binding list query; nothing is ever put in it, so that request carries no
     * parameters.
     */
    private Map<String,Object> maps=null;
    private Map<String,Object> maps2=null;
    private IoTCallback callback=null;
    private IoTCallback callback2=null;
    private Handler mHandler=null;

    /**
     * 携带设备iotId的回调
     */
    class DeviceIoTCallback implements IoTCallback{
        protected String tag="";
        public void setTag(String tag){
            this.tag=tag;
        }

        @Override
        public void onFailure(IoTRequest ioTRequest, Exception e) {

        }

        @Override
        public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {

        }
    }

    public SOSHelpModel(SOSHelpConstract.IPresenter presenter){
        gson=new Gson();
        mPresenter=presenter;
        maps=new HashMap<>();
        builder=new IoTRequestBuilder().setPath("/uc/listBindingByAccount")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maps);
        // The no-argument Handler binds to the Looper of the thread that constructs the model, so
        // every presenter callback runs on that thread; construction on a thread without a Looper
        // throws.
        mHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Success is forwarded only when the platform code is 200 and the data is a
                // JSONObject; any other shape falls through to onError.
                if(msg.what==WhatCode.User_Devices_List_Success){
                    IoTResponse ioTResponse=(IoTResponse)msg.obj;
                    if(ioTResponse.getCode()==200){
                        JSONObject jobj=null;
                        Object object=ioTResponse.getData();
                        if(object!=null){
                            if(object instanceof JSONObject){
                                jobj=(JSONObject)object;
                                mPresenter.showDeviceList(jobj);
                                return;
                            }
                        }
                    }
                    //获取设备列表失败
                    mPresenter.onError(1004);

                }else if(msg.what==WhatCode.User_Devices_List_Fail){
                    // Here msg.obj holds the exception message, which is only logged.
                    String err=(String)msg.obj;
                    LogUtil.E(Tag,"err="+err);
                    mPresenter.onError(1004);
                }else if(msg.what==WhatCode.GET_ICCID_BY_IOTID_SUCCESS){
                    FYDeviceInfoEntity entity=(FYDeviceInfoEntity)msg.obj;
                    mPresenter.addFYDeviceInfo(entity);

                }else if(msg.what==WhatCode.GET_ICCID_BY_IOTID_FAILED){
                    mPresenter.onError(1004);
                }
            }
        };

        callback=new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Message msg=new Message();
                msg.what=WhatCode.User_Devices_List_Fail;
                // Results go through the handler rather than to the presenter directly, so that
                // presenter calls stay on the handler's thread.
                msg.obj=e.getMessage();
                mHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Message msg=new Message();
                msg.what=WhatCode.User_Devices_List_Success;
                msg.obj=ioTResponse;
                mHandler.sendMessage(msg);
            }
        };

    }

    @Override
    public void queryBindDevice() {
        // Each call builds a new request from the same builder and the same empty params, so
        // repeated calls send identical requests.
        IoTRequest request=builder.build();
        IoTAPIClient ioTAPIClient=new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request,callback);
    }

    @Override
    public void queryFYDevice(String id) {
        // maps2 and callback2 are replaced on every call, but each request in flight keeps its own
        // callback object, so its tag still matches the id it was sent for.
        maps2=new HashMap<>();
        maps2.put("iotId",id);
        callback2=new DeviceIoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Message msg=new Message();
                msg.what=WhatCode.GET_ICCID_BY_IOTID_FAILED;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                int code=response.getCode();
                Message msg=new Message();
                if(code==200){
                    Object object=response.getData();
                    if(object!=null){
                        try{
                            if(object instanceof JSONObject){
                                JSONObject jobj=(JSONObject)object;
                                // The data nests a JSON string. boxState.value is text that is
                                // parsed again, and only its iccid field is used. For example, a
                                // value whose text is an object with iccid "X" yields an entity
                                // with iccid X and the queried iotId.
                                if(!jobj.isNull("boxState")){
                                    jobj=jobj.getJSONObject("boxState");
                                    if(!jobj.isNull("value")){
                                        String str=jobj.getString("value");
                                        JSONObject jsonObject=new JSONObject(str);
                                        if(jsonObject!=null && !jsonObject.isNull("iccid")){
                                            msg.what=WhatCode.GET_ICCID_BY_IOTID_SUCCESS;
                                            FYDeviceInfoEntity entity=new FYDeviceInfoEntity();
                                            entity.setIccid(jsonObject.getString("iccid"));
                                            entity.setIotID(tag);
                                            msg.obj=entity;
                                            mHandler.sendMessage(msg);
                                            return;
                                        }

                                    }
                                }

                            }
                        }catch (Exception e){

                        }
                    }
                }
                // Missing keys, a payload that is not a JSONObject, a non-200 code and any JSON
                // exception all end here with the failure message.
                msg.what=WhatCode.GET_ICCID_BY_IOTID_FAILED;
                mHandler.sendMessage(msg);
            }
        };
        ((DeviceIoTCallback)callback2).setTag(id);

        builder2=new IoTRequestBuilder().setPath("thing/properties/get")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maps2);

        IoTRequest request=builder2.build();
        IoTAPIClient ioTAPIClient=new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request,callback2);
    }
}
