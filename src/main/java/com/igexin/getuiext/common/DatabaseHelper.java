/*
 * Opens the extension's local SQLite file at schema version 1 and creates the appinfo table on
 * first use; insert writes one row into any named table.
 */
package com.igexin.getuiext.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 扩展组件的数据库：appinfo表记下每个下载任务对应的应用
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "getuiext.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, so changing these columns later needs
        // a new version number.
        db.execSQL("CREATE TABLE appinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, download_id INTEGER, name TEXT,"
                + " pkgName TEXT, versionName TEXT, versionCode INTEGER, logo TEXT, fullSize INTEGER, url TEXT,"
                + " diffSize INTEGER, updateType TEXT, diffChecksum TEXT, fullChecksum TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(String table, ContentValues values) {
        // Returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert(table, null, values);
    }
}
