package com.renrelor.exception;

/**
 * 连接失败
 */
public class ConnectionException extends RuntimeException {
}
