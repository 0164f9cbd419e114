/*
 * Returns a 20-byte SHA-1 based digest, keyed with the UTF-8 bytes of key when one is given.
 */
package com.brivono;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 摘要：有密钥时为HmacSHA1，密钥为空时为SHA-1
 */
final class DigestUtil {
    static byte[] digest(byte[] data, String key) throws Exception {
        // A null key and an empty key both fall back to the plain digest.
        if (key == null || key.isEmpty()) {
            return MessageDigest.getInstance("SHA-1").digest(data);
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
        return mac.doFinal(data);
    }
}
