package com.milato.hzsmartapp.support;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a Taobao TOP request: the parameters sorted by name are joined as name1value1name2value2…
 * (empty ones left out); "hmac" takes the HMAC-MD5 of that with the app secret as key, "md5" the
 * MD5 of secret + text + secret. The sign is the digest in upper-case hex.
 */
public class TianMaoSign {

    public String signTopRequest(Map<String, String> params, String secret, String signMethod) throws IOException {
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);

        StringBuilder query = new StringBuilder();
        if ("md5".equals(signMethod)) {
            query.append(secret);
        }
        for (String key : keys) {
            String value = params.get(key);
            if (key != null && !key.isEmpty() && value != null && !value.isEmpty()) {
                query.append(key).append(value);
            }
        }

        byte[] bytes;
        try {
            if ("hmac".equals(signMethod)) {
                Mac mac = Mac.getInstance("HmacMD5");
                mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacMD5"));
                bytes = mac.doFinal(query.toString().getBytes("UTF-8"));
            } else {
                query.append(secret);
                bytes = MessageDigest.getInstance("MD5").digest(query.toString().getBytes("UTF-8"));
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e.toString());
        }

        StringBuilder sign = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }
}
