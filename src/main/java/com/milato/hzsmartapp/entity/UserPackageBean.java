/*
 * Gives read-only access to the user's current goods, the time its use ends and an int status.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 用户当前套餐
 */
public class UserPackageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String currentGoods;
    /**
     * A long, so it holds timestamp values past the int range.
     */
    private long endUseTime;
    private int status;

    public String getCurrentGoods() {
        return currentGoods;
    }

    public long getEndUseTime() {
        return endUseTime;
    }

    public int getStatus() {
        return status;
    }
}
