/*
 * Holds process-wide mutable static values that any code can read or overwrite; the four strings
 * start empty.
 */
package com.brivono;

/**
 * 定位组件的运行参数：离线数据请求带上的设备和授权信息，以及定位过程中的共享值
 */
public final class AppConfig {
    public static String imei = "";
    public static String imsi = "";
    public static String src = "";
    public static String license = "";
    /** 本次离线定位要找的基站数 */
    public static int cellCount;
    /** 第一次从缓存取到的定位时间 */
    public static String cachedLocationValue;
}
