/*
 * Keeps the latest status as an Integer in one lazily created instance; updateOBD stores it and
 * notifies observers, and getStatus lets callers read it without subscribing, giving 0 before the
 * first update.
 */
package com.milato.hzsmartapp.observer;

import java.util.Observable;

public class OBDStatusObservable extends Observable {
    private static OBDStatusObservable instance = null;
    private Integer status = 0;

    private OBDStatusObservable() {
    }

    public static OBDStatusObservable getInstance() {
        if (instance == null) {
            instance = new OBDStatusObservable();
        }
        return instance;
    }

    /**
     * A null status is stored and passed on unchanged.
     */
    public void updateOBD(Integer status) {
        this.status = status;
        setChanged();
        notifyObservers(this.status);
    }


    public Integer getStatus() {
        return this.status;
    }

}
