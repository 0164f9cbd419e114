/*
 * Unchecked error that carries a numeric code alongside its message.
 */
package com.renrelor.exception;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求失败：code为HTTP状态码或内部错误码（-65535：无网络或回复无法读取）
 */
public class RequestException extends RuntimeException {
    /** 已知错误码的名称 */
    public static final Map<Integer, String> ERROR_NAMES = new HashMap<Integer, String>();

    static {
        ERROR_NAMES.put(-65535, "network unavailable");
    }

    public final int code;

    public RequestException(String message) {
        this(-1, message);
    }

    public RequestException(int code, String message) {
        // The message starts with the code: (404, "not found") reads "404: not found"; the
        // one-argument form uses -1.
        super(code + ": " + message);
        this.code = code;
    }
}
