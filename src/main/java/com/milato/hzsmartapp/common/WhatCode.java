package com.milato.hzsmartapp.common;

/**
 * Message.what codes for app Handlers. Each value must stay distinct, because a Handler switches
 * on them.
 */
public class WhatCode {
    public static final int Hide_Dialog_Delay = 98;
    public static final int Show_PopWin_Delay = 99;
    /**
     * Socket codes 101 to 104 are sent by BoxSocketThread.
     */
    public static final int Socket_Test = 100;              //Socket Test
    /**
     * obj holds one received line without its line terminator.
     */
    public static final int Socket_Recv = 101;              //Socket Recv
    /**
     * obj must be a String. The send task casts it and writes it as is.
     */
    public static final int Thread_Send = 102;              //Socket Send
    /**
     * Sent about once per second for as long as the box socket stays open, not just on a new
     * connection.
     */
    public static final int Box_Connected = 103;            //Socket Connect
    public static final int Box_DisConnect = 104;           //Socket DisConnect
    public static final int CarAssistant_Delay = 105;       //车载助手拍照
    public static final int FFProgress_Doing = 106;         //FFMPEG PROCESSING
    public static final int FFProgress_Success = 107;       //FFMPEG SUCCESS
    public static final int FFProgress_Fail = 108;          //FFMPEG FAIL
    public static final int FFFrame_Success = 109;          //FFMPEG EXTERACT IMG FRAME SUCCESS
    public static final int FFFrame_Fail = 110;             //FFMPEG EXTERACT IMG FRAME FAIL
    public static final int Video_Frame_Img = 111;          //Video frame image
    public static final int FFMix_Sound_Success = 112;      //FFMPEG MIX SOUND SUCCESS
    public static final int FFMix_Sound_Fail = 113;         //FFMPEG MIX SOUND FAIL
    public static final int UploadFile_Topic_Finish = 114;  //Upload File topic exec finish
    public static final int User_Devices_List_Success = 115;  //User's devices list info
    public static final int User_Devices_List_Fail = 116;  //User's devices list info
    public static final int TELL_BOX_APP_STATUS = 117;  //Tell box communicate status is open ro close
    public static final int GET_ICCID_BY_IOTID_SUCCESS = 118;  //Get DeviceInfo Success By IotId
    public static final int GET_ICCID_BY_IOTID_FAILED = 119;  //Get DeviceInfo Failed By IotId
    public static final int OBD_CURRENT_PATH = 120;  //OBD Current Path
    public static final int UPDATE_VERSION_FILE = 121;  //Update version file
    public static final int UPLOAD_VERSION_FILE_FINISH = 122;  //UPDATE version file finish
    public static final int SINGLE_IMAGE_REQUEST = 123;  //Single image request
    public static final int GET_DOWNLOAD_FILE_LEN = 124;    //GET DOWNLOAD FILE LEN
    public static final int DVR_LOG_UPLOAD_RESULT = 125;    // DVR LOG UPLOAD RESULT
    public static final int USER_INFO_CHANGE_FOR_EXIT_LOGIN = 126;    // USER INFO CHANGE FOR EXIT LOGIN
    public static final int GAODE_UDP_RECEVICE = 127;          //GaoDe UDP RECEIVE
}
