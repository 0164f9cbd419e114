/*
 * Two file helpers: one reads the MediaStore data column for a content URI, the other writes a
 * byte array into a folder on external storage and reports success.
 */
package com.welberia.lcq.hlh.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtil {
    /**
     * Returns the first row's DATA value for the query, or null when the query gives no cursor or
     * no rows; selection and selectionArgs go straight to the resolver.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor == null) {
                return null;
            }
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Throws IllegalArgumentException if the provider lacks the column; the finally block
            // still closes the cursor on every return and throw.
            final int column_index = cursor.getColumnIndexOrThrow(column);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns false when external storage is not mounted or any write step throws, including null
     * bytes.
     */
    public static boolean writeBytesToSdcard(byte[] bytes, String dic, String fileName) {
        boolean result = false;
        boolean hasSD = Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED);
        if (hasSD) {
            // Example: dic "pics" and fileName "a.jpg" give the external storage directory
            // followed by /pics/a.jpg.
            String baseFolder = android.os.Environment.getExternalStorageDirectory() + File.separator + dic + File.separator;
            File filePath = new File(baseFolder);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            File file = new File(baseFolder + fileName);
            FileOutputStream outputStream = null;
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                // FileOutputStream truncates an existing file, so the bytes replace any earlier
                // content.
                outputStream = new FileOutputStream(file);
                outputStream.write(bytes);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        // A close failure is only printed; result stays true because it was set
                        // after the write.
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }
}
