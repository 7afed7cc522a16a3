package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

/**
 * 碰撞配置：阈值
 */
public class ThresholdBean implements Serializable {
}
