/*
 * Serializable record for one DVR file stored on the phone: id, duration, size, image string, date
 * and a selection flag. Every value comes through the constructor, and only the selection flag can
 * change later, through setSelected.
 */
package com.obririx.entity;

import java.io.Serializable;

/**
 * DVR本地文件实体
 *
 */

public class DvrPhoneFileData implements Serializable{

    /**
     * 文件编号
     */
    private int id;
    /**
     * 文件时长
     */
    private String duration;
    /**
     * 文件大小
     */
    private String fileSize;
    /**
     * 文件日期
     */
    private String date;
    private String fileImgStr;
    private boolean isSelected;

    /**
     * The last argument is stored as date, after the selection flag, so callers must pass the date
     * last.
     */
    public DvrPhoneFileData(int id, String duration, String fileSize, String fileImgStr, boolean isSelected,String data) {
        this.id = id;
        this.duration = duration;
        this.fileSize = fileSize;
        this.fileImgStr = fileImgStr;
        this.isSelected = isSelected;
        this.date = data;
    }

    public int getId() {
        return id;
    }

    public String getDuration() {
        return duration;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileImgStr() {
        return fileImgStr;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getDate() {
        return date;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
