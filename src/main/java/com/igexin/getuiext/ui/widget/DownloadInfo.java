/*
 * Download item carrying a mode and a kind, where the kind starts as DownloadKind.FIRST.
 */
package com.igexin.getuiext.ui.widget;

import com.igexin.getuiext.common.model.DownloadItem;
import com.igexin.getuiext.ui.DownloadKind;

public final class DownloadInfo extends DownloadItem {
    public int mode;
    public int kind = DownloadKind.FIRST;
}
