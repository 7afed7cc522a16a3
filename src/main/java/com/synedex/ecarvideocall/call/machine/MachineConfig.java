/*
 * Holds process-wide device settings in static fields: whether this unit is the big or the small
 * screen, and which manufacturer build it is. The lazily created singleton has no state of its own
 * and only offers read helpers over those statics.
 */
package com.synedex.ecarvideocall.call.machine;

public class MachineConfig {
    public static MachineConfig machineConfig;
    public static String device = "1";
    public static MachineConfig getInstance() {
        if (machineConfig == null) {
            synchronized (MachineConfig.class) {
                if (machineConfig == null) {
                    machineConfig = new MachineConfig();
                }
            }
        }
        return machineConfig;
    }

    /**
     * 获取机器来源， 请求承接于大屏端 设为1，请求承接于小屏端 设为0
     */
    public String getDevFrom() {
        // Inverts the screen flag: device "0" (big screen) yields "1", and any other value,
        // including the default "1", yields "0".
        return "0".equals(device) ? "1" : "0";
    }

    //厂商来源
    public static Manufactors MANUFACTORS = Manufactors.HT_ANPEI;

    public boolean isANPEI(){
        return MANUFACTORS == Manufactors.FJ_ANPEI;
    }

    public boolean isGESHI(){
        return MANUFACTORS == Manufactors.DPJ_GESHI_FYTONG;
    }

    public boolean isZHANXUN(){
        return MANUFACTORS == Manufactors.DPJ_ZHANG_XUN;
    }

    public boolean isHTANPEI(){
        return MANUFACTORS == Manufactors.HT_ANPEI;
    }

    /**
     * 是否是大屏
     * @return
     */
    public boolean isBigScreen() {
        return "0".equals(device);
    }

}
