/*
 * Decodes with Android Base64 DEFAULT flags; malformed input raises IllegalArgumentException.
 */
package com.brivono;

import android.util.Base64;

/**
 * 密钥文本（Base64）转成字节
 */
final class KeyCodec {
    static byte[] decode(String key) {
        return Base64.decode(key, Base64.DEFAULT);
    }
}
