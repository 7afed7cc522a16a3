/*
 * Keeps one CallUIManager for the process, built through MachineCallUIImpl on the first call.
 * Later calls return it and ignore their arguments until destroyCallUIManager clears it; after
 * that, the next call builds a fresh one with the new arguments.
 */
package com.synedex.ecarvideocall.call.ui;

import android.app.Activity;

public class MachineCallUIFactory {
    private static CallUIManager callUIManager;

    /**
     * get call ui manager
     * @return call ui manager
     */
    public static final synchronized CallUIManager getCallUIManagerInstance(Activity context,String form,int sosType,
                                                                            String sosReqCode) {
        if (callUIManager == null) {
            MachineCallUI machineCallUIImpl = new MachineCallUIImpl();
            callUIManager = machineCallUIImpl.createCallUIManager(context,form,sosType,sosReqCode);
        }
        return callUIManager;
    }

    /**
     * destroy call ui manager
     */
    public static final synchronized void destroyCallUIManager() {
        callUIManager = null;
    }
}
