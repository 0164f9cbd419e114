/*
 * Adds download fields to the app record; all of them are public and unset by default.
 */
package com.igexin.getuiext.common.model;

/**
 * 可下载的应用：图标、安装包地址、大小和上报地址
 */
public class DownloadItem extends AppInfo {
    public String logo;
    public String url;
    public long fullSize;
    public String reportUrl;
}
