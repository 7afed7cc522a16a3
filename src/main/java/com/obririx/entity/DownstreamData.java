/*
 * Maps a cloud downlink message field for field: the device iotId, an items object whose boxGps
 * entry wraps a TrailEntity position under value, and a status wrapper. The nested classes mirror
 * each JSON level, so a position is reached as getItems().getBoxGps().getValue(). A level missing
 * from the message leaves null at that step. BoxState and DvrState model the values of two other
 * device properties.
 */
package com.obririx.entity;

import java.io.Serializable;

/**
 * 云端下行消息（/thing/properties、/thing/status）：
 * {"iotId":"...","items":{"boxGps":{"value":{...}}},"status":{"value":1}}
 */
public class DownstreamData {

    private String iotId;
    private Items items;
    private Status status;

    public String getIotId() {
        return iotId;
    }

    public Items getItems() {
        return items;
    }

    public Status getStatus() {
        return status;
    }

    public static class Items {
        private BoxGps boxGps;

        public BoxGps getBoxGps() {
            return boxGps;
        }
    }

    public static class BoxGps {
        private TrailEntity value;

        public TrailEntity getValue() {
            return value;
        }
    }

    public static class Status {
        private int value;
    }

    /**
     * 盒子状态属性 boxState 的值：{"state":"sleep","to":"toapp","dvr":1,"iccid":"..."}
     */
    public static class BoxState implements Serializable {
        private String state;
        private String to;
        private int dvr;
        private String iccid;
    }

    /**
     * 记录仪状态属性 DVRState 的值：{"version":"...","camId":"front"}
     */
    public static class DvrState implements Serializable {
        private String version;
        private String camId;

        public String getCamId() {
            return camId;
        }
    }

    /**
     * Wraps DvrState under a value key, like the value wrapper on boxGps, so the camera id is read
     * as getValue().getCamId().
     */
    public static class DvrStateBean {
        private DvrState value;

        public DvrState getValue() {
            return value;
        }
    }
}
