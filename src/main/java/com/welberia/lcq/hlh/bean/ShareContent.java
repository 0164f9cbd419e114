/*
 * Plain holder for a page's share data; imageUrls starts as an empty list, while the three strings
 * start as null.
 */
package com.welberia.lcq.hlh.bean;

import java.util.ArrayList;
import java.util.List;

public final class ShareContent {
    /** 图片 */
    public List<String> imageUrls = new ArrayList<>();
    /** 页面标题 */
    public String title;
    /** 页面说明 */
    public String description;
    /** 连接 */
    public String url;
}
