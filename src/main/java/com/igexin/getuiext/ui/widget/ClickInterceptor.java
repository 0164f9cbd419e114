/*
 * Single-method callback that lets its implementer veto a card's click.
 */
package com.igexin.getuiext.ui.widget;

/**
 * 可否决广告卡片的点击：返回true时不处理
 */
public interface ClickInterceptor {
    boolean shouldIntercept();
}
