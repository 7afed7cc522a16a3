package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

/**
 * 碰撞配置：真实场景
 */
public class RealScenesBean implements Serializable {
}
