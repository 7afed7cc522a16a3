package com.synedex.ecarvideocall.call.data.local.bean.register;

import java.io.Serializable;

/**
 * 服务有效期项
 */
public class ServiceExpItem implements Serializable {
}
