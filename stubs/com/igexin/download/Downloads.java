// Stand-in for the push SDK's download contract (com.igexin.download.Downloads): where download tasks are
// inserted, and the states a task passes through.
package com.igexin.download;

import android.net.Uri;

public final class Downloads {
    public static final String AUTHORITY = "com.igexin.download";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/download");
    public static final String STATUS = "status";
    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
}
