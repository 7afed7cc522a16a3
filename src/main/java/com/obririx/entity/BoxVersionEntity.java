/*
 * Carries the version string reported by the in-car box, read through its getter.
 */
package com.obririx.entity;

/**
 * 车载盒子自带的版本信息
 */
public class BoxVersionEntity {

    private String curVersion;

    public String getCurVersion() {
        return curVersion;
    }
}
