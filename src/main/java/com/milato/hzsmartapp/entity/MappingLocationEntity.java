/*
 * Wraps an AMap PoiItem with a check flag, so a list of points can mark the chosen one; this class
 * is not Serializable.
 */
package com.milato.hzsmartapp.entity;

import com.amap.api.services.core.PoiItem;

/**
 * 选择位置的POI
 */
public class MappingLocationEntity {

    private PoiItem item;
    private boolean check;

    public PoiItem getItem() {
        return item;
    }

    public void setItem(PoiItem item) {
        this.item = item;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
