/*
 * Holds one page of a paged response: a success flag, the page's data as an unparsed string, its
 * page index and a count, all read-only.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 分页接口返回(data 为 JSON 字符串)
 */
public class ResponePageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean result;
    private String data;
    private int pageIndex;
    private int count;

    public boolean isResult() {
        return result;
    }

    public String getData() {
        return data;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getCount() {
        return count;
    }
}
