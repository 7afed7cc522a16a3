/*
 * Supplies the wall-clock time in milliseconds and compares a membership expiry string against it.
 */
package com.synedex.ecarvideocall.call.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */
public class TimeUtil {

    public static long getCurMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 会员是否在有效期内：有效期（yyyy-MM-dd HH:mm:ss）晚于当前时间。为空或无法解析时不可用
     */
    public static boolean isMembershipAvailable(String validityTime) {
        try {
            // Builds a new formatter on each call, in the device's default time zone; an expiry
            // exactly equal to now counts as expired.
            Date validity = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(validityTime);
            return validity.getTime() > getCurMillis();
        } catch (Exception e) {
            return false;
        }
    }
}
