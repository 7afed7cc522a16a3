/*
 * Holds one report reason as text plus a select flag, both with getters and setters, so a list of
 * reasons can track which ones are chosen.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 举报原因
 */
public class ComplaintEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
