/*
 * Plain mutable record; its fields stay null or 0 until a caller sets them.
 */
package com.igexin.getuiext.common.model;

/**
 * 一个应用：名称、包名和版本
 */
public class AppInfo {
    public String name;
    public String pkgName;
    public String versionName;
    public int versionCode;
}
