/*
 * Carries a single int checkRealname, readable only through its getter.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 经销商信息
 */
public class DealerInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int checkRealname;

    public int getCheckRealname() {
        return checkRealname;
    }
}
