/*
 * Groups the parts of a registration check result into one Serializable bean: a ConfigBean of
 * key/value entries, renew, event and SIM info objects, the registration details and a boolean
 * flag. Getters hand back the stored references unchanged, every object part is null until its
 * setter runs, and flag starts false.
 */
package com.synedex.ecarvideocall.call.data.local.bean.register;

import java.io.Serializable;

public class NewCheckBean implements Serializable {

    private ConfigBean config;
    private ReNewBean renew;
    private EventBean event;
    private NewSimInfoBean simInfo;
    /**
     * Read and written through getNewRegisterInfoBean2 and setNewRegisterInfoBean2, not through
     * accessors named after registerInfo.
     */
    private NewRegisterInfoBean2 registerInfo;
    private boolean flag;


    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public ReNewBean getRenew() {
        return renew;
    }

    public void setRenew(ReNewBean renew) {
        this.renew = renew;
    }

    public EventBean getEvent() {
        return event;
    }

    public void setEvent(EventBean event) {
        this.event = event;
    }

    public NewSimInfoBean getSimInfo() {
        return simInfo;
    }

    public void setSimInfo(NewSimInfoBean simInfo) {
        this.simInfo = simInfo;
    }

    public NewRegisterInfoBean2 getNewRegisterInfoBean2() {
        return registerInfo;
    }

    public void setNewRegisterInfoBean2(NewRegisterInfoBean2 newRegisterInfoBean2) {
        this.registerInfo = newRegisterInfoBean2;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
