package com.milato.hzsmartapp.support;

import java.io.Serializable;

/**
 * One image of a points-mall product, an item of MallProductEntity's uploadFileList.
 */
public class MallProductImgEntity implements Serializable {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
