/*
 * Holds the helper passed in; callers reach the appinfo table through its public database field.
 */
package com.igexin.getuiext.data;

import com.igexin.getuiext.common.DatabaseHelper;

/**
 * appinfo表的访问入口
 */
public final class AppInfoDao {
    public final DatabaseHelper database;

    public AppInfoDao(DatabaseHelper database) {
        this.database = database;
    }
}
