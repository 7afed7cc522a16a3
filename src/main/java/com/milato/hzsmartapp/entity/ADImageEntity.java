/*
 * Serializable bean describing one stored file: the id and type of the business record it belongs
 * to, the file type, its URL and its own id. ADImageEntityDao maps it to a table, reading rows
 * through the five-argument constructor and writing them through the getters.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 广告、资讯、话题的图片/视频文件
 */
public class ADImageEntity implements Serializable {

    /**
     * A fixed version lets Java serialization read previously written instances as long as the
     * class stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String businessId;
    private String businessType;
    private String fileType;
    private String fileUrl;
    private String id;

    public ADImageEntity(String businessId, String businessType, String fileType, String fileUrl, String id) {
        this.businessId = businessId;
        this.businessType = businessType;
        this.fileType = fileType;
        this.fileUrl = fileUrl;
        this.id = id;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public ADImageEntity() {
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
