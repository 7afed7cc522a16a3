/*
 * Builds request signatures. getSig turns each key and value into a string, sorts them by key in a
 * TreeMap, joins them as key=value pairs with '&', and returns the lowercase hex MD5. getOtherSign
 * hashes a prebuilt string as is. getAppKey reads the key from VideoSettingsManager.
 */
package com.synedex.ecarvideocall.call.data.http.secret;

import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数按 key 排序拼成 key=value&... 后取 MD5
 */
public class AuthSigHelpter {

    public String getSig(Map<Object, Object> params) {
        StringBuilder sb = new StringBuilder();
        // For example, {b=2, a=1} joins to a=1&b=2 before hashing.
        for (Map.Entry<String, String> entry : sort(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(sb.toString());
    }

    /**
     * ecar 特有签名：对拼接好的串直接取 MD5
     */
    public String getOtherSign(String str) {
        return md5(str);
    }

    public String getAppKey() {
        return VideoSettingsManager.getInstance().getAppKey();
    }

    private TreeMap<String, String> sort(Map<Object, Object> params) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<Object, Object> entry : params.entrySet()) {
            // String.valueOf turns a null key or value into the text "null". Keys whose string
            // forms are equal collapse into one entry, and the later one wins.
            sorted.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return sorted;
    }

    private String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff drops sign extension, so each byte prints as exactly two hex digits,
                // for 32 characters in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure returns an empty string instead of throwing.
            return "";
        }
    }
}
