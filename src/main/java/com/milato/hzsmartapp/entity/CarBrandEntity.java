/*
 * Represents a brand or series node with an int id, a name, nested childs of the same type, and a
 * select flag, which is the only mutable field.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车辆品牌/车系实体类
 */
public class CarBrandEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    /**
     * Child nodes of the same type, so one node can hold the next level; the list is null when
     * none were supplied.
     */
    private ArrayList<CarBrandEntity> childs;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CarBrandEntity> getChilds() {
        return childs;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
