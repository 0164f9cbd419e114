/*
 * Unchecked wrapper that keeps the original throwable as its cause.
 */
package com.renrelor.exception;

/**
 * 包装网络层抛出的其他异常
 */
public class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
