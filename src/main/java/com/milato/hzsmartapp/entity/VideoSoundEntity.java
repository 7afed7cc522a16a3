/*
 * Serializable, mutable record of a name, a path, an int type and a boolean select flag, each with
 * a plain getter and setter and no validation. Until a setter runs, the strings are null, type is
 * 0 and select is false.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 配音
 */
public class VideoSoundEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String path;
    private int type;
    private boolean select;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
