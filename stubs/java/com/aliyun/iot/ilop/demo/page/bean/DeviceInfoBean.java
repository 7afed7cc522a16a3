// Stand-in for the ILOP demo's device bean (a vendor sample no registry serves): one device of the account, as
// the IoT API lists it (iotId, deviceName, nickName, thingType, status, owned, identityId, identityAlias), plus
// the fields the app fills in itself.
package com.aliyun.iot.ilop.demo.page.bean;

public class DeviceInfoBean {

    private String iotId;
    private String deviceName;
    private String nickName;
    private String thingType;
    /** 1 online. */
    private int status;
    /** 1 when the account owns the device. */
    private int owned;
    private String identityId;
    private String identityAlias;
    private String avatarUrl;
    private String safePassword;
    private String statusName = "";
    private boolean selected;
    private int dvrCount;
    private String dvrVersion;
    private String iccId;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getThingType() {
        return thingType;
    }

    public void setThingType(String thingType) {
        this.thingType = thingType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public boolean isOwner() {
        return owned == 1;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getIdentityAlias() {
        return identityAlias;
    }

    public void setIdentityAlias(String identityAlias) {
        this.identityAlias = identityAlias;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSafePassword() {
        return safePassword;
    }

    public void setSafePassword(String safePassword) {
        this.safePassword = safePassword;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getDvrCount() {
        return dvrCount;
    }

    public void setDvrCount(int dvrCount) {
        this.dvrCount = dvrCount;
    }

    public String getDvrVersion() {
        return dvrVersion;
    }

    public void setDvrVersion(String dvrVersion) {
        this.dvrVersion = dvrVersion;
    }

    public String getIccId() {
        return iccId;
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }
}
