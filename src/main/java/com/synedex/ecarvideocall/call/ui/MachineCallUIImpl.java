/*
 * Creates a new EcarCallUIImpl on each call, passing the arguments straight through;
 * MachineCallUIFactory caches the result.
 */
package com.synedex.ecarvideocall.call.ui;

import android.app.Activity;

public class MachineCallUIImpl implements MachineCallUI {
    MachineCallUIImpl() {
    }

    /**
     * create call ui
     *
     * @return call ui
     */
    @Override
    public CallUIManager createCallUIManager(Activity context,String from,int sosType,String sosReqCode) {
        return new EcarCallUIImpl(context,from,sosType,sosReqCode);
    }
}
