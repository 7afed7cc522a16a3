/*
 * Checks TianMaoSign.signTopRequest in "hmac" mode against an HMAC-MD5 that the test computes
 * itself with the JDK's Mac, over the expected signing text and the same secret.
 */
package com.milato.hzsmartapp.support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The TOP signature the Tmall Genie calls carry: HMAC-MD5 of the sorted name-value pairs, empty values left out. */
@RunWith(RobolectricTestRunner.class)
public class TianMaoSignTest {

    /**
     * Renders the 16-byte MD5 as 32 upper-case hex digits. Signum 1 keeps a digest with a high
     * first byte positive, and %032X restores the leading zero digits that BigInteger drops.
     */
    static String hex(byte[] digest) {
        return String.format("%032X", new BigInteger(1, digest));
    }

    @Test
    public void signsSortedNonEmptyPairsWithHmac() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", "2026-12-15 10:00:00");
        params.put("app_key", "24680");
        params.put("serial_no", "");
        params.put("method", "alibaba.ailab.user.token.get");
        // The names are in ascending order, each followed directly by its value, with no
        // separators. serial_no is absent because its value is empty.
        String text = "app_key24680methodalibaba.ailab.user.token.gettimestamp2026-12-15 10:00:00";

        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec("s3cret".getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        assertEquals(hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8))),
                new TianMaoSign().signTopRequest(params, "s3cret", "hmac"));
    }
}
