/*
 * Holds one device entry on the device page. Two image resource ids are fixed at construction, one
 * for the unlinked state and one for the linked state, together with a display name. The link
 * flag, the connected device's name and its iotId change later through setters.
 */
package com.obririx.entity;

/**
 * 设备页的一种设备：未连接/已连接图片、显示名称、所连设备的名称和 iotId、连接状态
 */
public class DvrTabInfo {

    private int unLinkResId;
    private int linkedResId;
    private String name;
    private String deviceName;
    /**
     * False until setLink is called. isLink() returns this flag directly.
     */
    private boolean isLink;
    private String iotId;

    /**
     * @param index 该种设备在页中的位置
     */
    public DvrTabInfo(int unLinkResId, int linkedResId, String name, int index) {
        this.unLinkResId = unLinkResId;
        this.linkedResId = linkedResId;
        this.name = name;
    }

    public int getUnLinkResId() {
        return unLinkResId;
    }

    public int getLinkedResId() {
        return linkedResId;
    }

    public String getName() {
        return name;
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
