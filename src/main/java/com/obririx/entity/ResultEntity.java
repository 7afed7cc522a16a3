/*
 * Reply read from the box socket: the command name it answers, plus a result kept as an untyped
 * Object.
 */
package com.obririx.entity;

/**
 * 车载盒子 socket 应答：{"cmd":"...","result":...}
 */
public class ResultEntity {

    private String cmd;
    private Object result;

    public String getCmd() {
        return cmd;
    }

    public Object getResult() {
        return result;
    }
}
