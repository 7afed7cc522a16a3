/*
 * Holds the latest box info string in one lazily created shared instance and pushes each new value
 * to its java.util.Observer subscribers.
 */
package com.milato.hzsmartapp.observer;

import java.util.Observable;

public class BoxObservable extends Observable {
    public String boxInfo = "";
    public static BoxObservable instance = null;

    public String getBoxInfo() {
        return boxInfo;
    }

    private BoxObservable() {
    }

    public static BoxObservable getInstance() {
        if (null == instance) {
            instance = new BoxObservable();
        }
        return instance;
    }

    /**
     * setChanged must run first, or Observable.notifyObservers returns without calling any
     * observer.
     */
    public void updateBoxInfo(String boxInfo) {
        this.boxInfo = boxInfo;
        setChanged();
        notifyObservers(this.boxInfo);
    }
}
