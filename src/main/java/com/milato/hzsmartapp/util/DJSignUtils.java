/*
 * Signs a parameter map. Keys are sorted, and each pair with a non-null value is appended as name
 * then value between two copies of the secret. The UTF-8 bytes of that string are hashed with
 * SHA-1 and returned as uppercase hex.
 */
package com.milato.hzsmartapp.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 车型接口(rop 路由)的签名:参数名排序后 secret + 名值串 + secret,取 SHA-1 的大写十六进制
 */
public class DJSignUtils {

    public static String sign(Map<String, String> params, String secret) throws NoSuchAlgorithmException {
        List<String> keys = new ArrayList<>(params.keySet());
        // Keys sort in natural String order. With b=2 and a=1 the hashed string is secret + a1 +
        // b2 + secret.
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder(secret);
        for (String key : keys) {
            String value = params.get(key);
            // A null value drops its key as well, so it adds nothing to the string.
            if (value != null) {
                builder.append(key).append(value);
            }
        }
        builder.append(secret);
        byte[] bytes = MessageDigest.getInstance("SHA-1").digest(builder.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Masking gives 0..255 and %02X pads to two digits, so 0x0A becomes 0A and the 20-byte
            // digest always gives 40 characters.
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
