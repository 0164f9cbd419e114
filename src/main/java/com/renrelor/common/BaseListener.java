package com.renrelor.common;

/**
 * 回调接口的共同标记
 */
public interface BaseListener {
}
