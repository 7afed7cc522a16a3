package com.obririx.entity;

/**
 * 设备页的一种设备：未连接/已连接图片、名称和连接状态
 */
public class DvrTabInfo {

    private int unLinkResId;
    private int linkedResId;
    private String deviceName;
    private int index;
    private boolean isLink;
    private String iotId;

    public DvrTabInfo(int unLinkResId, int linkedResId, String deviceName, int index) {
        this.unLinkResId = unLinkResId;
        this.linkedResId = linkedResId;
        this.deviceName = deviceName;
        this.index = index;
    }

    public int getUnLinkResId() {
        return unLinkResId;
    }

    public int getLinkedResId() {
        return linkedResId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isLink() {
        return isLink;
    }

    public void setLink(boolean link) {
        isLink = link;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }
}
