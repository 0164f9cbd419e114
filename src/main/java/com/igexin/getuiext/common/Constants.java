package com.igexin.getuiext.common;

/**
 * 扩展组件的公共常量
 */
public final class Constants {
    /** 发给下载服务的校验码，由宿主在初始化推送时设置 */
    public static String verifyCode = "";
    /** 请求和回复的字符集 */
    public static final String encoding = "UTF-8";
    /** 事件上报地址 */
    public static final String reportUrl = "http://report.getui.example/report";
}
