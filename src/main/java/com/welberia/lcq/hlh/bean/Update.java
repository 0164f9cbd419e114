/*
 * Plain public-field holder for version update data: version, download URL, description and the
 * weibo and weixin values, with no logic of its own.
 */
package com.welberia.lcq.hlh.bean;

/**
 * 版本更新信息（api/version）
 */
public class Update {
    public String id;
    public String version;
    public String downloadUrl;
    public String versionDesc;
    public String weibo;
    public String weiboAction;
    public String weixin;
    public String weixinAction;
}
