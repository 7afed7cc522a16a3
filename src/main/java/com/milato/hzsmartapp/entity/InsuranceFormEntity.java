/*
 * Holds an insurance form's fields as plain mutable strings with getters and setters, and does no
 * validation or conversion. All fourteen values, including the price, are text and stay null until
 * set, so parsing, formatting and checks on them are left to the code that fills or reads the
 * form.
 */
package com.milato.hzsmartapp.entity;

public class InsuranceFormEntity {

    /**
     * 整车物流保险单信息实体类
     */

    private String uname;//姓名
    private String phonenum;
    private String ucode;
    /**
     * address1 and address2 are separate strings; nothing here joins or orders them.
     */
    private String address1;
    private String address2;
    private String carcode;
    private String carvin;
    private String enginecode;
    /**
     * carinfo1 to carinfo4 are four independent strings, and this class imposes no structure on
     * them.
     */
    private String carinfo1;
    private String carinfo2;
    private String carinfo3;
    private String carinfo4;
    /**
     * price is a String here, while CarInsurance stores carPrice as a float, so moving a value
     * between them needs an explicit parse, which throws NumberFormatException on non-numeric
     * text.
     */
    private String price;
    private String color;

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getUcode() {
        return ucode;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCarcode() {
        return carcode;
    }

    public void setCarcode(String carcode) {
        this.carcode = carcode;
    }

    public String getCarvin() {
        return carvin;
    }

    public void setCarvin(String carvin) {
        this.carvin = carvin;
    }

    public String getEnginecode() {
        return enginecode;
    }

    public void setEnginecode(String enginecode) {
        this.enginecode = enginecode;
    }

    public String getCarinfo1() {
        return carinfo1;
    }

    public void setCarinfo1(String carinfo1) {
        this.carinfo1 = carinfo1;
    }

    public String getCarinfo2() {
        return carinfo2;
    }

    public void setCarinfo2(String carinfo2) {
        this.carinfo2 = carinfo2;
    }

    public String getCarinfo3() {
        return carinfo3;
    }

    public void setCarinfo3(String carinfo3) {
        this.carinfo3 = carinfo3;
    }

    public String getCarinfo4() {
        return carinfo4;
    }

    public void setCarinfo4(String carinfo4) {
        this.carinfo4 = carinfo4;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
