package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class YeMaUserBean implements Serializable {
}
