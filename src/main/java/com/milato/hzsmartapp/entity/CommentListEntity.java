/*
 * Carries one page of comments: the list, the pageIndex it belongs to, and a count. count can be
 * set but has no getter here, so only list and pageIndex can be read back.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评论列表(分页)
 */
public class CommentListEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private ArrayList<CommentEntity> list;
    private int pageIndex;
    private int count;

    public ArrayList<CommentEntity> getList() {
        return list;
    }

    public void setList(ArrayList<CommentEntity> list) {
        this.list = list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
