/*
 * Writes a bitmap as a full-quality JPEG to a path, creating any missing folders first.
 */
package com.welberia.lcq.hlh.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public final class ImageUtils {

    /** 把图片以JPEG保存到指定路径，目录不存在时先创建 */
    public static void saveBitmap(Context context, String filePath, Bitmap bitmap) throws IOException {
        File file = new File(filePath);
        // A bare file name has no parent, so no folder is made and the path resolves against the
        // working directory.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            // Runs even when compress throws, so the stream does not stay open.
            out.close();
        }
    }
}
