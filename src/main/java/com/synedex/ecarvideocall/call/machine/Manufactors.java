/*
 * Lists the manufacturer sources a build can be configured for, each tied to a fixed integer code
 * that getIntValue returns.
 */
package com.synedex.ecarvideocall.call.machine;

/**
 * 机器来源的枚举
 */

public enum Manufactors {
    RUI_LIAN(1),
    /**
     * 单屏机 -- 测试部
     **/
    DPJ_TEST(2),
    FJ_ANPEI(3),
    PULIAN(32),
    DPJ_NUO_WEI_DA(46),
    DPJ_GESHI_FYTONG(47),
    HT_ANPEI_TEST(50),
    DPJ_ZHANG_XUN(58),
    HT_ANPEI(61),
    HAI_WEI_SHEN_LONG(70);

    /**
     * int value
     **/
    int mIntValue;

    Manufactors(int intValue) {
        this.mIntValue = intValue;
    }

    public int getIntValue() {
        return mIntValue;
    }
}
