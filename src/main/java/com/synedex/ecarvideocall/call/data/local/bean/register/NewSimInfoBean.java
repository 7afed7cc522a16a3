package com.synedex.ecarvideocall.call.data.local.bean.register;

import java.io.Serializable;

/**
 * SIM卡信息
 */
public class NewSimInfoBean implements Serializable {
}
