/*
 * Holds one saved delivery address: id, recipient name, mobile number, province, city, distincts,
 * street address and a default marker, all read-only, plus a select flag that can be set.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class UserAddressBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String distincts;
    private String address;
    /**
     * isDefault is an int rather than a boolean, and this class does not interpret its values.
     */
    private int isDefault;
    /**
     * select is the only settable field and starts false, so it can mark an address as picked
     * without touching the address data.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistincts() {
        return distincts;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
