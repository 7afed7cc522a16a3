/*
 * Maps a stored integer back to a ZegoAVKit remote view slot by a linear search over the enum's
 * code values; ViewLive.bindView uses it when rebinding a remote stream.
 */
package com.synedex.ecarvideocall.call.utils;

import com.zego.zegoavkit2.ZegoAVKitCommon;

/**
 * 即构SDK工具
 */
public class ZegoAVKitUtil {

    /**
     * 由 ViewLive 记录的序号（ZegoRemoteViewIndex.code）取回远端视图位置，没有对应时为 null
     */
    public static ZegoAVKitCommon.ZegoRemoteViewIndex getZegoRemoteViewIndexByOrdinal(int ordinal) {
        for (ZegoAVKitCommon.ZegoRemoteViewIndex index : ZegoAVKitCommon.ZegoRemoteViewIndex.values()) {
            if (index.code == ordinal) {
                return index;
            }
        }
        return null;
    }
}
