/*
 * Holds a model name with a select flag; only the flag can change after creation.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 车型实体类
 */
public class CarTypeEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
