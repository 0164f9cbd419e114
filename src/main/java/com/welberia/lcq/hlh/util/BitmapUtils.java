/*
 * Writes a bitmap to a file as a full-quality JPEG.
 */
package com.welberia.lcq.hlh.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public final class BitmapUtils {

    /**
     * 把图片存成文件，dir为null时fileName即完整路径
     */
    public static void saveBitmap(String dir, String fileName, Bitmap bitmap) throws IOException {
        File file = new File(dir, fileName);
        // No directory is created here, so a missing folder makes this constructor throw
        // FileNotFoundException.
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            // Closed in finally, so the stream is released even when compress or flush throws.
            out.close();
        }
    }
}
