package com.synedex.ecarvideocall.call.data.local.bean.register;

import java.io.Serializable;

/**
 * 续费信息
 */
public class ReNewBean implements Serializable {
}
