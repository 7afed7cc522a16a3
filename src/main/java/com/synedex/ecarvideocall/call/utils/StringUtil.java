/*
 * Inserts a separator after each run of four letters or digits that another one follows; null or
 * empty input gives "".
 */
package com.synedex.ecarvideocall.call.utils;

import java.util.Locale;

public class StringUtil {
    public static String putString(String s, String seperator) {
        String retStr = "";
        if (!"".equals(s) && null != s) {
            String strPattern = String.format(Locale.CHINESE, "([0-9a-zA-Z]{%d}(?=[0-9a-zA-Z]))", 4);
            String strReplace = String.format(Locale.CHINESE, "$1%s", seperator);
            // "ABCDEFGHIJ" with " " gives "ABCD EFGH IJ"; no separator follows a final full group,
            // and any other character restarts the count.
            retStr = s.replaceAll(strPattern, strReplace);
        }
        return retStr;
    }
}
