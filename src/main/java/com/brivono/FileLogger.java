/*
 * Appends timestamped lines to a log file on external storage. log builds "timestamp#text\r\n",
 * encodes it as UTF-8 and passes the bytes to writeBytes. writeBytes creates the missing parent
 * directories and the file, then appends. Both methods are synchronized on the class, so lines
 * from concurrent calls are written one after another. Errors are printed and swallowed, and
 * nothing is written when storage is not mounted.
 */
package com.brivono;

import android.os.Environment;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class FileLogger {

    static String logPath;

    private static synchronized void writeBytes(String logpath, byte[] data) {
        FileOutputStream fileOutputStream = null;
        DataOutputStream dataOutputStream = null;

        try {
            // When external storage is not mounted, the data is dropped without any error.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                File file = new File(logpath);
                File dir = file.getParentFile();
                // bool carries each step forward: it stays true if the directory exists, otherwise
                // it takes the mkdirs result, and then the createNewFile result if the file is
                // missing. Any false skips the write.
                boolean bool = true;
                if (!dir.exists()) {
                    bool = dir.mkdirs();
                }
                if (bool) {
                    bool = file.exists() ? bool : file.createNewFile();
                    if (bool) {
                        // Opens in append mode, so earlier lines are kept.
                        fileOutputStream = new FileOutputStream(logpath, true);
                        dataOutputStream = new DataOutputStream(fileOutputStream);
                        dataOutputStream.write(data);
                        dataOutputStream.flush();
                        fileOutputStream.flush();
                    }
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    public synchronized static void log(String logpath, String text) {
        try {
            StringBuilder sb = new StringBuilder(200);

            sb.delete(0, sb.length());

            long millis = System.currentTimeMillis();
            // A new formatter is built on each call. Locale.US keeps the digits ASCII.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String dateString = millis > 0 ? dateFormat.format(millis) : "0000-00-00-00-00-00";
            sb.append(dateString);
            sb.append("#");
            sb.append(text).append("\r\n");
            // Encodes the whole line as UTF-8 before it is written.
            writeBytes(logpath, sb.toString().getBytes("UTF-8"));

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
