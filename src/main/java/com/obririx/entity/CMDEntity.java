/*
 * Holds a command name and its list of string parameters. Both are set through setters, and the
 * class has no getters.
 */
package com.obririx.entity;

import java.util.List;

/**
 * 发给车载盒子的 socket 指令：{"cmd":"...","params":[...]}
 */
public class CMDEntity {

    private String cmd;
    private List<String> params;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }
}
