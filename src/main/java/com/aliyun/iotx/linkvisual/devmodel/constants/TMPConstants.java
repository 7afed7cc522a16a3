/*
 * Defines shared string identifiers for querying the record list, starting and stopping PTZ,
 * formatting the storage medium and rebooting.
 */
package com.aliyun.iotx.linkvisual.devmodel.constants;

public class TMPConstants {
    public static final String IDENTIFIER_QUERY_RECORD_LIST = "QueryRecordList";
    public static final String IDENTIFIER_START_PTZ = "StartPTZAction";
    public static final String IDENTIFIER_STOP_PTZ = "StopPTZAction";
    public static final String IDENTIFIER_FORMAT_STORAGE_MEDIUM = "FormatStorageMedium";
    public static final String IDENTIFIER_REBOOT = "Reboot";
}
