/*
 * Relays report results to observers through one lazily created instance. The two updateReport
 * overloads differ only in the argument observers receive, a String in one case and a HashMap in
 * the other, so observers tell the report kinds apart by checking that argument's runtime type.
 */
package com.milato.hzsmartapp.observer;

import java.util.HashMap;
import java.util.Observable;

public class OBDObservable extends Observable {
    private static OBDObservable instance = null;

    public static int Type_Inquire = 1;
    public static int Type_Report = 2;
    public static int Type_Notify = 3;

    private int type = 0;

    private OBDObservable() {
    }

    public static OBDObservable getInstance() {
        if (instance == null) {
            instance = new OBDObservable();
        }
        return instance;
    }

    public void updateReport(String error) {
        type = Type_Report;
        setChanged();
        // Observers get the error text itself as the notify argument.
        notifyObservers(error);
    }

    public void updateReport(HashMap<String, String> map) {
        type = Type_Report;
        setChanged();
        notifyObservers(map);
    }
}
