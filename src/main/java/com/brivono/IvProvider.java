/*
 * getIv hands each caller a fresh clone, so changing the returned array leaves the shared constant
 * intact.
 */
package com.brivono;

/**
 * AES/CBC加解密用的初始向量（16字节）
 */
final class IvProvider {
    private static final byte[] IV = {3, 14, 15, 92, 65, 35, 89, 79, 32, 38, 46, 26, 43, 38, 32, 79};

    static byte[] getIv() {
        return IV.clone();
    }
}
