package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

/**
 * 碰撞配置：演示场景
 */
public class DemoScenesBean implements Serializable {
}
