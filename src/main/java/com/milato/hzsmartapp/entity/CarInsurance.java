/*
 * Carries one vehicle-and-owner record as a plain mutable bean: every field is private and reached
 * through a matching getter and setter, with no validation, no derived values and no defaults
 * beyond Java's own. Strings and the service list start as null and carPrice as 0.0f until a
 * setter runs, so callers need to set or null-check them before use. Fields are declared in two
 * groups, a block at the top and the rest placed after their accessors, which changes nothing
 * about how they behave.
 */
package com.milato.hzsmartapp.entity;

import java.util.ArrayList;

public class CarInsurance {
    //车盒编号
    private String boxKeyid;
    //车架号
    private String carVin;
    //车发动机号
    private String carEngineNumber;
    //车牌号
    private String carNumber;
    //车品牌
    private String carBrand;
    //车款式
    private String carStyle;
    //车价格
    private float carPrice;
    //车主
    private String carDriverName;
    //车主身份证
    private String carDriverIdnumber;
    //车主手机号
    private String mobile;
    //车主地址所属省份
    private String province;
    //车主地址所属城市
    private String city;
    //车主详细通信地址
    private String address;

    public String getBoxKeyid() {
        return boxKeyid;
    }

    public void setBoxKeyid(String boxKeyid) {
        this.boxKeyid = boxKeyid;
    }

    public String getCarVin() {
        return carVin;
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin;
    }

    public String getCarEngineNumber() {
        return carEngineNumber;
    }

    public void setCarEngineNumber(String carEngineNumber) {
        this.carEngineNumber = carEngineNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarStyle() {
        return carStyle;
    }

    public void setCarStyle(String carStyle) {
        this.carStyle = carStyle;
    }

    /**
     * The price is a float, which holds about seven significant digits, so a value like 123456.78
     * is kept as the nearest float, 123456.78125.
     */
    public float getCarPrice() {
        return carPrice;
    }

    /**
     * There is no range check: negative or NaN values are stored as given.
     */
    public void setCarPrice(float carPrice) {
        this.carPrice = carPrice;
    }

    public String getCarDriverName() {
        return carDriverName;
    }

    public void setCarDriverName(String carDriverName) {
        this.carDriverName = carDriverName;
    }

    public String getCarDriverIdnumber() {
        return carDriverIdnumber;
    }

    public void setCarDriverIdnumber(String carDriverIdnumber) {
        this.carDriverIdnumber = carDriverIdnumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this record;
     * null until setCarServiceList is called.
     */
    public ArrayList<TCarService> getCarServiceList() {
        return carServiceList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getCarServiceList.
     */
    public void setCarServiceList(ArrayList<TCarService> carServiceList) {
        this.carServiceList = carServiceList;
    }

    /**
     * Holds TCarService items; its default is null, not an empty list.
     */
    private ArrayList<TCarService>carServiceList;

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    private String carColor;

    public String getDistincts() {
        return distincts;
    }

    public void setDistincts(String distincts) {
        this.distincts = distincts;
    }

    private String distincts;

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    private String createUserId;

    public String getBoxImei() {
        return boxImei;
    }

    public void setBoxImei(String boxImei) {
        this.boxImei = boxImei;
    }

    private String boxImei;

    public String getCarSonBrand() {
        return carSonBrand;
    }

    public void setCarSonBrand(String carSonBrand) {
        this.carSonBrand = carSonBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    /**
     * carSonBrand and carSeries sit beside carBrand and carStyle; nothing in this class links or
     * checks these fields against one another.
     */
    private String carSonBrand;
    private String carSeries;

}
