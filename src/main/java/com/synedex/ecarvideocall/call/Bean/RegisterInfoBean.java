package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

/**
 * 设备注册信息
 */
public class RegisterInfoBean implements Serializable {
}
