/*
 * Holds one address-table entry as an int id, a name string cname and an int pid, each written
 * through its own setter; being Serializable, a whole entry can travel between components as one
 * object.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 省市区地址实体类(AppData.db3 的 address 表)
 */
public class AddressEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String cname;
    private int pid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
