/*
 * Describes one local file for listing and upload: a name, a path, a size as a long, a
 * Type.FileType, a thumbnail string, an uploadPath and a selected flag. Every field can be set,
 * and every field except size can be read back.
 */
package com.milato.hzsmartapp.entity;

import com.milato.hzsmartapp.common.Type;

import java.io.Serializable;

/**
 * 本地文件实体类
 */
public class FileEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Kept apart from uploadPath; setting one never changes the other.
     */
    private String path;
    private long size;
    private Type.FileType type;
    private String thumbnail;
    private String uploadPath;
    /**
     * Selection flag, independent of every other field.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Type.FileType getType() {
        return type;
    }

    public void setType(Type.FileType type) {
        this.type = type;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
