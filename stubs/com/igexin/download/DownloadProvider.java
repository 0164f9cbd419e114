// Stand-in for the push SDK's download provider: keeps the inserted download tasks in memory (new ones pending)
// and lets the download manager change their state; no file is fetched.
package com.igexin.download;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DownloadProvider extends ContentProvider {
    private final Map<Long, ContentValues> tasks = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        ContentValues row = new ContentValues(values);
        row.put("_id", id);
        row.put(Downloads.STATUS, Downloads.STATUS_PENDING);
        tasks.put(id, row);
        return ContentUris.withAppendedId(Downloads.CONTENT_URI, id);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> rows = new ArrayList<>();
        if (uri.getPathSegments().size() > 1) {
            ContentValues row = tasks.get(ContentUris.parseId(uri));
            if (row != null) {
                rows.add(row);
            }
        } else {
            rows.addAll(tasks.values());
        }
        String[] columns = projection != null ? projection : new String[]{"_id", Downloads.STATUS, "uri", "hint"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = tasks.get(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
