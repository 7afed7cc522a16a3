// Stand-in for the ILOP demo's device to bind (a vendor sample no registry serves).
package com.aliyun.iot.ilop.demo.page.device.bean;

public class Device {
    public String pk;
    public String dn;
    /** NET_WIFI, NET_ETHERNET, NET_CELLULAR, NET_ZIGBEE, NET_OTHER or NET_BT. */
    public String netType;
    public String token;

    @Override
    public String toString() {
        return "Device{pk=" + pk + ", dn=" + dn + ", netType=" + netType + "}";
    }
}
