/*
 * Adds the size and checksum of a diff package, the checksum of the full package, and an
 * updateType of FULL or DIFF.
 */
package com.igexin.getuiext.common.model;

/**
 * 应用更新：整包或差分包
 */
public class UpdateInfo extends DownloadItem {
    public enum UpdateType { FULL, DIFF }

    public long diffSize;
    public UpdateType updateType;
    public String diffChecksum;
    public String fullChecksum;
}
