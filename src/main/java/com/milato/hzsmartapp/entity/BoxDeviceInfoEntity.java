/*
 * Read-only pair of box identifiers, boxIccid and boxImei, both strings with getters and no
 * setters.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 盒子信息(ICCID, IMEI)
 */
public class BoxDeviceInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String boxIccid;
    private String boxImei;

    public String getBoxIccid() {
        return boxIccid;
    }

    public String getBoxImei() {
        return boxImei;
    }
}
