/*
 * Describes one box bound to the user through identityId, boxImei and boxKeyid, all read-only,
 * plus a select flag, the only field that can change.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 用户绑定的盒子
 */
public class HzCarInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String identityId;
    private String boxImei;
    private String boxKeyid;
    private boolean select;

    public String getIdentityId() {
        return identityId;
    }

    public String getBoxImei() {
        return boxImei;
    }

    public String getBoxKeyid() {
        return boxKeyid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
