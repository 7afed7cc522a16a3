/*
 * Bundles a list of image strings with the index of the image currently shown.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 浏览图片的列表和当前位置
 */
public class BrowseImageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private ArrayList<String> imglist;
    /**
     * Position in imglist. Nothing here checks it, so it must stay between 0 and size minus 1 for
     * getImglist().get(index) to succeed.
     */
    private int index;

    public ArrayList<String> getImglist() {
        return imglist;
    }

    public void setImglist(ArrayList<String> imglist) {
        this.imglist = imglist;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
