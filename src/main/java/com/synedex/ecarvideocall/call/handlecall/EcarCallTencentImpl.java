/*
 * EcarRescueApi call-control class chosen by MachineCallImpl for a third provider label;
 * construction copies the context, form, SOS type, request code and handler into fields, where
 * they stay for as long as the instance lives.
 */
package com.synedex.ecarvideocall.call.handlecall;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.synedex.ecarvideocall.call.widgets.ViewLive;

import java.util.LinkedList;

public class EcarCallTencentImpl implements EcarRescueApi {
    private Context context;
    private String form="";
    private int sosType = 0;
    private String sosReqType="0";
    // Replaced by the handler passed to the constructor
    Handler videoHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int message = msg.what;
        }
    };

    public EcarCallTencentImpl(Context context, String form, int sosType, String sosReqCode , Handler handler){
        this.context = context;
        this.form = form;
        this.sosType = sosType;
        // Stores the sosReqCode argument under the field name sosReqType.
        this.sosReqType = sosReqCode;
        this.videoHandler = handler;

    }

    @Override
    public void startRescue(LinkedList<ViewLive> mListViewLive) {

    }

    @Override
    public void finishRescue() {

    }

    @Override
    public void enableMic(boolean enableMic) {

    }

    @Override
    public void setFrontCam(boolean enableFrontCamera) {

    }

    @Override
    public void enableCamera(boolean enableCamera) {

    }

    @Override
    public void enableSpeaker(boolean enableSpeaker) {

    }

    @Override
    public void setBuiltInSpeaker(boolean enableBuiltInSpeaker) {

    }

    @Override
    public void enableTorch(boolean enableTorch) {

    }

    @Override
    public void setOnCallListener(RescueListener rescueListener) {

    }
}
