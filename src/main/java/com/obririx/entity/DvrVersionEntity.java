/*
 * Describes the newest recorder firmware held by the server: version number, file name, download
 * URL and OTA type model, all read through getters.
 */
package com.obririx.entity;

/**
 * 服务器上最新的记录仪固件
 */
public class DvrVersionEntity {

    private String versionNo;
    private String fileName;
    private String fileUrl;
    private String otaTypeModel;

    public String getVersionNo() {
        return versionNo;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getOtaTypeModel() {
        return otaTypeModel;
    }
}
