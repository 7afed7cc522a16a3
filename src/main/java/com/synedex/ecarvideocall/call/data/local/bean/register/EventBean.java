package com.synedex.ecarvideocall.call.data.local.bean.register;

import java.io.Serializable;

/**
 * 事件配置
 */
public class EventBean implements Serializable {
}
