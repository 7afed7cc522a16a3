/*
 * Holds the result of a file upload: a success flag that callers may also set, and an array of
 * returned strings that is null until filled.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 上传文件的返回(listData 为文件地址)
 */
public class ResponePublishEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean result;
    private String[] listData;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String[] getListData() {
        return listData;
    }
}
