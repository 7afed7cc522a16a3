/*
 * Holds one advertisement record as a serializable bean: where it is shown, its business and
 * support type, a deletion flag, a read count, a rotation slot, a name, a link, and an attached
 * image entity. ADEntityDao fills it through the nine-argument constructor and the setters. Every
 * field is persisted except uploadFile, which has no column and so stays null on beans read back
 * from the database.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 广告信息实体类
 */
public class ADEntity implements Serializable{

    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;

    private String adLocation;
    private String businessType;
    private String id;
    /**
     * Kept as an int, stored in the NOT NULL IS_DELETED column, so it reads as 0 rather than null
     * when unset.
     */
    private int isDeleted;
    private int readCount;
    private int rotationLocation;
    private String rotationchartName;
    private String supportType;
    /**
     * Not stored in the ADENTITY table; neither the constructor nor ADEntityDao sets it, so it
     * must be filled in by hand after loading.
     */
    private ADImageEntity uploadFile;
    private String linkUrl;

    public String getAdLocation() {
        return adLocation;
    }

    public void setAdLocation(String adLocation) {
        this.adLocation = adLocation;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getRotationLocation() {
        return rotationLocation;
    }

    public void setRotationLocation(int rotationLocation) {
        this.rotationLocation = rotationLocation;
    }

    public String getRotationchartName() {
        return rotationchartName;
    }

    public void setRotationchartName(String rotationchartName) {
        this.rotationchartName = rotationchartName;
    }

    public String getSupportType() {
        return supportType;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }

    public ADImageEntity getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(ADImageEntity uploadFile) {
        this.uploadFile = uploadFile;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Parameters follow ADEntityDao's column order, because ADEntityDao.readEntity passes cursor
     * values to it by position; uploadFile is not among them and stays null.
     */
    public ADEntity(String adLocation, String businessType, String id,
                    int isDeleted, int readCount, int rotationLocation,
                    String rotationchartName, String supportType, String linkUrl) {
        super();
        this.adLocation = adLocation;
        this.businessType = businessType;
        this.id = id;
        this.isDeleted = isDeleted;
        this.readCount = readCount;
        this.rotationLocation = rotationLocation;
        this.rotationchartName = rotationchartName;
        this.supportType = supportType;
        this.linkUrl = linkUrl;
    }

    /**
     * Leaves every field at its default: null strings, null uploadFile, and zero for the int
     * fields.
     */
    public ADEntity() {
    }


}
