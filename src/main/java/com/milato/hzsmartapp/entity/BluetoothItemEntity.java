/*
 * Pairs an Android BluetoothDevice with a selection flag, so a list of devices can mark which
 * entry is chosen; the flag starts false.
 */
package com.milato.hzsmartapp.entity;

import android.bluetooth.BluetoothDevice;

public class BluetoothItemEntity {
    private BluetoothDevice device;
    private boolean selector;

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }


}
