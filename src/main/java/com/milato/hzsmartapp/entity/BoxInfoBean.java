/*
 * Holds a single dev_obd flag with a getter and setter; it starts false.
 */
package com.milato.hzsmartapp.entity;

public class BoxInfoBean {
    private boolean dev_obd;

    public boolean isDev_obd() {
        return dev_obd;
    }

    public void setDev_obd(boolean dev_obd) {
        this.dev_obd = dev_obd;
    }
}
