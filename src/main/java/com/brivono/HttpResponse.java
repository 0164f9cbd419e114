/*
 * Plain holder that HttpConnection fills with the full body bytes of a 200 reply.
 */
package com.brivono;

/**
 * 一次请求的回复内容
 */
final class HttpResponse {
    byte[] data;
}
