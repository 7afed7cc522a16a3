/*
 * Carries one terminal's registration details (terminal ID, platform terminal ID, IMEI, cid,
 * mobile and current IP) in a nested bean. Only getters are declared, so nothing in this code
 * writes the fields. YiCheAnUserBean extends this class.
 */
package com.synedex.ecarvideocall.call.Bean;

import java.io.Serializable;

/**
 * 终端注册信息
 */
public class RegisterMacBean implements Serializable {
    /**
     * Null until filled in; Constants.getCallNo checks it for null before reading terminalId.
     */
    private TerminalBean terminal;

    public TerminalBean getTerminal() {
        return terminal;
    }

    /**
     * Static nested and Serializable, so it can be serialized along with the outer bean.
     */
    public static class TerminalBean implements Serializable {
        private String terminalId;
        private String platformsTerminalId;
        private String imei;
        private String cid;
        private String mobile;
        private String curIp;

        public String getTerminalId() {
            return terminalId;
        }

        public String getPlatformsTerminalId() {
            return platformsTerminalId;
        }

        public String getImei() {
            return imei;
        }

        public String getCid() {
            return cid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCurIp() {
            return curIp;
        }
    }
}
