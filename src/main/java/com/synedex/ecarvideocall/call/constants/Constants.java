/*
 * Holds shared call constants and builds the serial number for each call.
 */
package com.synedex.ecarvideocall.call.constants;

import com.synedex.ecarvideocall.call.Bean.YiCheAnUserBean;

/**
 * 通话常量
 */
public class Constants {
    public static final int NOT_CALL_BACK = 0;   //非回拨呼叫（VideoSettingsManager.isCallBack 默认值）

    /**
     * 呼叫流水号：终端ID + 当前毫秒数，没有注册信息时只用毫秒数
     */
    public static String getCallNo(YiCheAnUserBean userBean) {
        // Stays empty when any link in the chain is null, leaving only the milliseconds. For
        // example, terminalId "T01" at 123 ms gives "T01123".
        String terminalId = "";
        if (userBean != null && userBean.getTerminal() != null && userBean.getTerminal().getTerminalId() != null) {
            terminalId = userBean.getTerminal().getTerminalId();
        }
        return terminalId + System.currentTimeMillis();
    }
}
