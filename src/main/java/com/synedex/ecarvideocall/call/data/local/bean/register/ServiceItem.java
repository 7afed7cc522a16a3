package com.synedex.ecarvideocall.call.data.local.bean.register;

import java.io.Serializable;

/**
 * 服务的套餐项
 */
public class ServiceItem implements Serializable {
}
