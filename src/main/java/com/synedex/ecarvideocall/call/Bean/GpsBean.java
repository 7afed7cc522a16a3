package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

/**
 * 碰撞配置：GPS
 */
public class GpsBean implements Serializable {
}
