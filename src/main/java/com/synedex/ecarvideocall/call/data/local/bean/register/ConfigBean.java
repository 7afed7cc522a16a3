/*
 * Wraps a list of ConfigItemBean key/value entries; the getter returns the stored list itself, so
 * a caller's edits change the bean, and it is null until set.
 */
package com.synedex.ecarvideocall.call.data.local.bean.register;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigBean implements Serializable {

    private ArrayList<ConfigItemBean> list;

    public ArrayList<ConfigItemBean> getConfigItemBeans() {
        return list;
    }

    public void setConfigItemBeans(ArrayList<ConfigItemBean> configItemBeans) {
        this.list = configItemBeans;
    }
}
