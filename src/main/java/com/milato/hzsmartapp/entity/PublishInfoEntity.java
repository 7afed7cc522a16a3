/*
 * Collects what is entered to publish a topic: subject id, title, labels, body content, provie and
 * city, creator id, type and attached files. Every field has a getter and a setter and starts
 * null, so a caller fills in the fields it needs before passing the object on, and any field it
 * skips stays null.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发布话题的内容
 */
public class PublishInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subjectId;
    private String title;
    /**
     * labels is a single string, not a list, so more than one label has to be packed into it by
     * the caller.
     */
    private String labels;
    private String content;
    private String provie;
    private String city;
    private String createUserId;
    private String type;
    /**
     * Starts null until setFileList is called; the setter stores the caller's list itself, not a
     * copy, so later changes to that list are seen here.
     */
    private ArrayList<FileEntity> fileList;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProvie() {
        return provie;
    }

    public void setProvie(String provie) {
        this.provie = provie;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<FileEntity> getFileList() {
        return fileList;
    }

    /**
     * Passing null clears the attachments back to the unset state.
     */
    public void setFileList(ArrayList<FileEntity> fileList) {
        this.fileList = fileList;
    }
}
