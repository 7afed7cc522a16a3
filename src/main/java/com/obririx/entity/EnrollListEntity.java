/*
 * Holds one list of enrolled devices: a total count and the device items. Each EnrollDevice links
 * a registered device, given by the reg fields, with the enrollee device that registered to it. It
 * also carries the enrollee's Wi-Fi details, signal quality, type and status. No class here has
 * setters, so values are never changed through this API. EnrollDevice is an inner, non-static
 * class, so each instance is tied to an enclosing EnrollListEntity.
 */
package com.obririx.entity;

import java.util.Date;
import java.util.List;

public class EnrollListEntity {

    /**
     * Stored apart from items, so it need not equal items.size().
     */
    private int totalNum;
    /**
     * Null until set. getItems returns this same list, not a copy, so changes made through it
     * affect this entity.
     */
    private List<EnrollDevice> items;

    public int getTotalNum() {
        return totalNum;
    }

    public List<EnrollDevice> getItems() {
        return items;
    }

    /**
     * 设备信息类
     */
    public class EnrollDevice {

        /**
         * 创建时间
         */
        private Date gmtCreat;
        /**
         * 修改时间
         */
        private Date gmtModified;
        /**
         * 身份id
         */
        private String identityId;
        /**
         * 被注册设备的iotId
         */
        private String regIotId;
        /**
         * 被注册设备的productKey
         */
        private String regProductKey;
        /**
         * 被注册设备的deviceName
         */
        private String regDeviceName;
        /**
         * 被注册设备的productName
         */
        private String regProductName;
        /**
         * 注册的从设备的iotID
         */
        private String enrolleeIotId;
        /**
         * 注册的从设备的productKey
         */
        private String enrolleeProductKey;
        /**
         * 注册的从设备的deviceName
         */
        private String enrolleeDeviceName;
        /**
         * 注册的从设备的productName
         */
        private String enrolleeProductName;
        /**
         * 注册的从设备的Wi-Fi信息-BSSID
         */
        private String bssid;
        /**
         * 注册的从设备的Wi-Fi信息-SSID
         */
        private String ssid;
        /**
         * 信号质量
         */
        private String rssi;
        /**
         * 类型
         */
        private int type;
        /**
         * 状态
         */
        private byte status;

        /**
         * Returns the stored Date object itself, so changing it also changes this entity.
         */
        public Date getGmtCreat() {
            return gmtCreat;
        }

        public Date getGmtModified() {
            return gmtModified;
        }

        public String getIdentityId() {
            return identityId;
        }

        public String getRegIotId() {
            return regIotId;
        }

        public String getRegProductKey() {
            return regProductKey;
        }

        public String getRegDeviceName() {
            return regDeviceName;
        }

        public String getRegProductName() {
            return regProductName;
        }

        public String getEnrolleeIotId() {
            return enrolleeIotId;
        }

        public String getEnrolleeProductKey() {
            return enrolleeProductKey;
        }

        public String getEnrolleeDeviceName() {
            return enrolleeDeviceName;
        }

        public String getEnrolleeProductName() {
            return enrolleeProductName;
        }

        public String getBssid() {
            return bssid;
        }

        public String getSsid() {
            return ssid;

        }

        public String getRssi() {
            return rssi;
        }

        public int getType() {
            return type;
        }

        /**
         * Kept as a byte, so the status holds values from -128 to 127.
         */
        public byte getStatus() {
            return status;
        }
    }

}
