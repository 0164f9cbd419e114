/*
 * Checked exception carrying only a message; HttpConnection throws it when the status is not 200.
 */
package com.brivono;

/**
 * 网络请求失败
 */
public final class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }
}
