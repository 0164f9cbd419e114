package com.renrelor.exception;

/**
 * 回复不合要求
 */
public class ResponseException extends RuntimeException {
}
