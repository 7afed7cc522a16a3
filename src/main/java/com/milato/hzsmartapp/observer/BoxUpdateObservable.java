/*
 * Works like a second, separate channel for box info strings: one lazily created instance stores
 * each value given to updateBoxInfo and notifies only its own subscribers.
 */
package com.milato.hzsmartapp.observer;

import java.util.Observable;

public class BoxUpdateObservable extends Observable {
    public String boxInfo = "";
    public static BoxUpdateObservable instance = null;

    private BoxUpdateObservable() {

    }

    public static BoxUpdateObservable getInstance() {
        if (null == instance) {
            instance = new BoxUpdateObservable();
        }
        return instance;
    }

    public void updateBoxInfo(String boxInfo) {
        this.boxInfo = boxInfo;
        // Without setChanged the notify call below would reach no observer.
        setChanged();
        notifyObservers(this.boxInfo);
    }
}
