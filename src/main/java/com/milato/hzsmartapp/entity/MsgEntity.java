/*
 * Carries a single string value from a box message, read-only.
 */
package com.milato.hzsmartapp.entity;

/**
 * 盒子消息
 */
public class MsgEntity {

    private String value;

    public String getValue() {
        return value;
    }
}
