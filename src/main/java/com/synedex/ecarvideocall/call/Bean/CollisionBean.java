/*
 * Serializable holder for collision settings: a demo-mode flag plus demo scenes, real scenes,
 * thresholds and GPS objects, each with a plain getter and setter. Nothing is validated or
 * defaulted, so unset objects stay null. Java serialization throws if any non-null nested object
 * is not itself Serializable.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

/**
 * 碰撞配置
 */
public class CollisionBean implements Serializable {
    /**
     * The field is isDemoMode, but its accessors are isDemoMode() and setDemoMode().
     */
    private boolean isDemoMode;
    private DemoScenesBean demoScenes;
    private RealScenesBean realScenes;
    private ThresholdBean thresholdConfig;
    private GpsBean gps;

    public boolean isDemoMode() {
        return isDemoMode;
    }

    public void setDemoMode(boolean demoMode) {
        isDemoMode = demoMode;
    }

    public DemoScenesBean getDemoScenes() {
        return demoScenes;
    }

    public void setDemoScenes(DemoScenesBean demoScenes) {
        this.demoScenes = demoScenes;
    }

    public RealScenesBean getRealScenes() {
        return realScenes;
    }

    public void setRealScenes(RealScenesBean realScenes) {
        this.realScenes = realScenes;
    }

    public ThresholdBean getThresholdConfig() {
        return thresholdConfig;
    }

    public void setThresholdConfig(ThresholdBean thresholdConfig) {
        this.thresholdConfig = thresholdConfig;
    }

    public GpsBean getGps() {
        return gps;
    }

    public void setGps(GpsBean gps) {
        this.gps = gps;
    }
}
