/*
 * Groups the app's coded constants as nested enums, each constant wrapping one fixed int or String
 * code that is read back through getVal. Other code compares these codes, not the constant names
 * or ordinals. AssetsCopyThread, for example, compares FileType codes to pick an asset folder.
 * Several enums share constant names but not always the same code. A few enums expose setVal,
 * which changes a constant's code for the whole process because each enum constant exists only
 * once.
 */
package com.milato.hzsmartapp.common;

public class Type {
    /**
     * WHALE's code begins with CIOT's code, so a prefix test against CIOT would match both modes;
     * only an exact comparison separates them.
     */
    public enum BoxMode {
        DEFAULT(""),
        WHALE("CIOT-Whale"),
        CIOT("CIOT");

        private String val;

        public String getVal() {
            return val;
        }

        BoxMode(String val) {
            this.val = val;
        }
    }

    /**
     * VIP levels are carried as numeric strings, so they must be compared with equals on getVal,
     * not as numbers.
     */
    public enum UserVipType {
        Standard("10"),
        VVip("20");

        private String val;

        public String getVal() {
            return val;
        }

        UserVipType(String val) {
            this.val = val;
        }
    }

    /**
     * Codes run 0 to 2 in declaration order here, unlike DeviceStatus below, where code and
     * position differ.
     */
    public enum VideoOptType {
        DEFAULT(0),
        OSSSUCESS(1),
        OSSFAILED(2);

        private int val;

        public int getVal() {
            return val;
        }

        VideoOptType(int val) {
            this.val = val;
        }
    }

    /**
     * Version strings per DVR model. The constant names match DvrType's, but several codes differ:
     * A60 is HZA60-F3-V5.33P here and A60 there, HZ_X1 is HZ_X1 here and LIPSTICK there, and
     * HiDVR_F6 is all capitals here but mixed case there. Converting between the two enums must
     * therefore go by constant name, not by code.
     */
    public enum DvrVersionType {
        UNKNONW(""),
        A60("HZA60-F3-V5.33P"),
        SG09("SG09"),
        A60D("HZA60-F3D-V5.33P"),
        HIDVR("HIDVR"),
        F6("F6"),
        HIDVR_PRO("HIDVR_PRO"),
        HiDVR_F6("HIDVR_F6"),
        SG09_HLA("HLA"),
        HZ_X1("HZ_X1"),
        HS01("HS01"),
        HS02("HS02"),
        HS03("HS03"),
        F5("F5"),
        wHIDVR("wHIDVR"),
        wLIPSTICK("wLIPSTICK"),
        wSG09p("wSG09p"),
        SG09p("SG09p"),
        wF6("wF6"),
        wAIWAYS("wAIWAYS"),
        wINFINITI("wINFINITI"),
        wEMOTION("wEMOTION"),
        HIDVR_PROU("HIDVR_PROU"),
        HIDVR_PROUE("HIDVR_PROUE"),
        HS02t("HS02t"),
        U5a("U5a"),
        SG09a("SG09a"),
        HS03t("HS03t"),
        F6a("F6a"),
        W200("W200"),
        W200S("W200S"),
        W200D("W200D"),
        EMOTION("EMOTION"),
        A50("A50");

        private String val;

        public String getVal() {
            return val;
        }

        DvrVersionType(String val) {
            this.val = val;
        }

    }

    /**
     * SG09_HLA maps to HLA_MAC here while DvrVersionType gives it HLA, another case where the same
     * constant name carries a different code.
     */
    public enum DvrType {
        UNKNOW(""),
        A60("A60"),
        A60D("A60D"),
        SG09("SG09"),
        HIDVR("HIDVR"),
        F6("F6"),
        HIDVR_PRO("HIDVR_PRO"),
        HiDVR_F6("HiDVR_F6"),
        SG09_HLA("HLA_MAC"),
        HZ_X1("LIPSTICK"),
        HS01("HS01"),
        HS02("HS02"),
        HS03("HS03"),
        F5("F5"),
        wHIDVR("wHIDVR"),
        wLIPSTICK("wLIPSTICK"),
        wSG09p("wSG09p"),
        SG09p("SG09p"),
        wF6("wF6"),
        wAIWAYS("wAIWAYS"),
        wINFINITI("wINFINITI"),
        wEMOTION("wEMOTION"),
        HIDVR_PROU("HIDVR_PROU"),
        HIDVR_PROUE("HIDVR_PROUE"),
        HS02t("HS02t"),
        U5a("U5a"),
        SG09a("SG09a"),
        HS03t("HS03t"),
        F6a("F6a"),
        W200("W200"),
        W200S("W200S"),
        W200D("W200D"),
        EMOTION("EMOTION"),
        A50("A50");

        private String val;

        public String getVal() {
            return val;
        }

        DvrType(String val) {
            this.val = val;
        }

    }

    public enum PayStyle {
        UNKNONW(0),
        ZFB(1),
        WX(2);

        private int val;

        public int getVal() {
            return val;
        }

        PayStyle(int val) {
            this.val = val;
        }

    }

    public enum OperateStatus {
        UNKNONW(0),
        ADD(1),
        DELETE(2),
        UPDATE(3),
        QUERY(4);

        private int val;

        public int getVal() {
            return val;
        }

        OperateStatus(int val) {
            this.val = val;
        }

    }

    public enum IotStatus {
        UNKNONW(0),
        AUTHORIZATION(1),
        UNAUTHORIZED(2);

        private int val;

        public int getVal() {
            return val;
        }

        IotStatus(int val) {
            this.val = val;
        }

    }

    /**
     * Codes do not follow declaration order: UNKNONW is -1, ONLINE is 1, OFFLINE is 3 and SLEEP is
     * 0. Compare getVal results, never ordinal(), which would give 3 for SLEEP.
     */
    public enum DeviceStatus {
        UNKNONW(-1),
        ONLINE(1),
        OFFLINE(3),
        SLEEP(0);


        private int val;

        public int getVal() {
            return val;
        }

        DeviceStatus(int val) {
            this.val = val;
        }

    }

    /**
     * Image-extraction outcomes use 7 to 9, which do not overlap FFProgressType's 0 to 6.
     */
    public enum FFImgType {
        Default(7),
        Fail(8),
        Success(9);

        private int val;

        public int getVal() {
            return val;
        }

        /**
         * Reassigns the code of this single shared constant, so after Default.setVal(1) every
         * later Default.getVal() anywhere in the process returns 1 until it is set again.
         */
        public void setVal(int val) {
            this.val = val;
        }

        FFImgType(int val) {
            this.val = val;
        }
    }

    /**
     * Codes follow declaration order from 0 to 6, and like FFImgType this enum has a setVal that
     * changes the constant for every caller.
     */
    public enum FFProgressType {
        Default(0),
        Fail(1),
        Success(2),
        Processing(3),
        MixSoundSuccess(4), //FFMPEG MIX SOUND SUCCESS
        MixSoundFail(5),    //FFMPEG MIX SOUND FAIL
        MixSoundFailProcessing(6)   //FFMPEG PROCESSING
        ;
        private int val;

        public int getVal() {
            return val;
        }

        public void setVal(int val) {
            this.val = val;
        }

        FFProgressType(int val) {
            this.val = val;
        }
    }

    /**
     * AssetsCopyThread tags sound assets Audio (3) and video assets Video (2), then chooses the
     * asset folder by comparing these codes.
     */
    public enum FileType {
        Unknow(0),
        Img(1),
        Video(2),
        Audio(3);

        private int val;

        public int getVal() {
            return val;
        }

        /**
         * The change is process-wide. For example, Audio.setVal(2) would make video entries pass
         * the Audio check in AssetsCopyThread.run and be looked up under sound/.
         */
        public void setVal(int val) {
            this.val = val;
        }

        FileType(int val) {
            this.val = val;
        }
    }

    /**
     * Connection codes per device model, with an odd code for connected and the next even code for
     * disconnected, starting at 5 for A60. UNKNOWN is -1 and ALLDisconnect is -2.
     */
    public enum DeviceCodeStatus {

        /** 不确定状态 */
        UNKNOWN(-1),
        ALLDisconnect(-2),

        A60Connected(5),
        A60Disconnect(6),
        A50Connected(7),
        A50Disconnect(8),
        SG09Connected(9),
        SG09Disconnect(10),
        F5Connected(11),
        F5Disconnect(12),
        W200Connected(11),
        W200Disconnect(12),
        W200SConnected(13),
        W200SDisconnect(14),
        W200DConnected(15),
        W200DDisconnect(16),
        F6Connected(17),
        F6Disconnect(18),
        EMOTIONConnected(19),
        EMOTIONDisconnect(20),
        HZ_X1Connected(21),
        HZ_X1Disconnect(22),
        HIDVRConnected(23),
        HIDVRDisconnect(24),
        HIDVR_PROConnected(25),
        HIDVR_PRODisconnect(26),
        HiDVR_F6Connected(27),
        HiDVR_F6Disconnect(28),
        SG09_HLAConnected(29),
        SG09_HLADisconnect(30),
        HS01Connected(31),
        HS01Disconnect(32),
        HS02Connected(33),
        HS02Disconnect(34),
        HS03Connected(35),
        HS03Disconnect(36),
        wHIDVRConnected(37),
        wHIDVRDisconnect(38),
        wLIPSTICKConnected(39),
        wLIPSTICKDisconnect(40),
        wSG09pConnected(41),
        wSG09pDisconnect(42),
        SG09pConnected(43),
        SG09pDisconnect(44),
        wF6Connected(45),
        wF6Disconnect(46),
        wAIWAYSConnected(47),
        wAIWAYSDisconnect(48),
        wINFINITIConnected(49),
        wINFINITIDisconnect(50),
        wEMOTIONConnected(51),
        wEMOTIONDisconnect(52),
        HIDVR_PROUConnected(53),
        HIDVR_PROUDisconnect(54),
        HS02tConnected(55),
        HS02tDisconnect(56),
        U5aConnected(57),
        U5aDisconnect(58),
        SG09aConnected(59),
        SG09aDisconnect(60),
        HS03tConnected(61),
        HS03tDisconnect(62),
        F6aConnected(63),
        F6aDisconnect(64),
        HIDVR_PROUEConnected(65),
        HIDVR_PROUEDisconnect(66);

        private int val;

        DeviceCodeStatus(int mVal) {
            val = mVal;
        }

        public int getVal() {
            return val;
        }
    }

}
