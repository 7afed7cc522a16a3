/*
 * Plain record of one firmware download, saved through OTAVersionBeanDao: a Long id, a device
 * type, a version number, a download name, the local path lcoalPath, a url and a Long
 * serviceFileLen. Every field has a getter and a setter, which the DAO uses to bind and refill
 * columns.
 */
package com.milato.hzsmartapp.entity;

/**
 * 记录仪固件下载记录
 */
public class OTAVersionBean {

    /**
     * A boxed Long, so null can mean not yet inserted; the DAO's hasKey tests for null, and
     * updateKeyAfterInsert fills it in.
     */
    private Long id;
    private String deviceType;
    private String versionNo;
    private String downloadName;
    private String lcoalPath;
    private String url;
    /**
     * Boxed, so a NULL column reads back as null instead of 0.
     */
    private Long serviceFileLen;

    /**
     * Argument order matches the DAO's column order, 0 to 6, which readEntity relies on when it
     * calls this constructor.
     */
    public OTAVersionBean(Long id, String deviceType, String versionNo, String downloadName, String lcoalPath,
            String url, Long serviceFileLen) {
        this.id = id;
        this.deviceType = deviceType;
        this.versionNo = versionNo;
        this.downloadName = downloadName;
        this.lcoalPath = lcoalPath;
        this.url = url;
        this.serviceFileLen = serviceFileLen;
    }

    public OTAVersionBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getDownloadName() {
        return downloadName;
    }

    public void setDownloadName(String downloadName) {
        this.downloadName = downloadName;
    }

    public String getLcoalPath() {
        return lcoalPath;
    }

    public void setLcoalPath(String lcoalPath) {
        this.lcoalPath = lcoalPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getServiceFileLen() {
        return serviceFileLen;
    }

    public void setServiceFileLen(Long serviceFileLen) {
        this.serviceFileLen = serviceFileLen;
    }
}
