package com.synedex.ecarvideocall.call.ecarlib;

/**
 * 接口返回的基类
 */
public class ResponseBase {
}
