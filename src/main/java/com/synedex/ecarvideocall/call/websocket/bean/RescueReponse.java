package com.synedex.ecarvideocall.call.websocket.bean;

/**
 * 上传救援信息的返回
 */
public class RescueReponse {
}
