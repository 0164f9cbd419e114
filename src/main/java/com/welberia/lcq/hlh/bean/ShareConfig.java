/*
 * Serializable holder for share settings whose text fields start as empty strings rather than
 * null, plus three insertion-ordered maps for extra string, boolean and integer options.
 */
package com.welberia.lcq.hlh.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public final class ShareConfig implements Serializable {
	/** 标题 */
	public String title = "";
	/** 副标题 */
	public String subtitle = "";
	/** 链接 */
	public String url = "";
	/** 图片 */
	public String imageUrl = "";
	public boolean enabled = false;
	/* 通用字符串参数集 */
	public LinkedHashMap<String, String> stringExtras = new LinkedHashMap<>();
	/* 通用布尔参数集 */
	public LinkedHashMap<String, Boolean> booleanExtras = new LinkedHashMap<>();
	/* 通用整型参数集 */
	public LinkedHashMap<String, Integer> intExtras = new LinkedHashMap<>();
}
