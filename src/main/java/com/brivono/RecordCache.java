/*
 * Caps the open readers at 16 by entry count and closes each reader as it leaves.
 */
package com.brivono;

import android.util.LruCache;

import java.io.IOException;

/**
 * 已打开的离线数据文件，按路径缓存最近用过的16个；移出缓存的文件随即关闭
 */
final class RecordCache extends LruCache<String, FileDataReader> {
    RecordCache() {
        super(16);
    }

    @Override
    protected void entryRemoved(boolean evicted, String path, FileDataReader oldValue, FileDataReader newValue) {
        // Runs on eviction, replacement and explicit removal alike; errors from close are ignored.
        try {
            oldValue.close();
        } catch (IOException ignored) {
        }
    }
}
