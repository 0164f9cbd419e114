/*
 * Mutable description of one request, filled in before sending; params and headers are live maps,
 * so changes made through the getters apply to the request directly.
 */
package com.brivono;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * 一个网络请求：地址、查询参数、请求头、请求体（为null时GET）、代理和超时
 */
public class HttpRequest {
    public Proxy proxy;
    public int connectTimeout = 15000;
    public int readTimeout = 15000;
    private final String url;
    private final Map<String, String> params = new HashMap<String, String>();
    private final Map<String, String> headers = new HashMap<String, String>();
    private byte[] entity;

    public HttpRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getEntityBytes() {
        return entity;
    }

    public void setEntityBytes(byte[] entity) {
        this.entity = entity;
    }

    /** 带查询参数的地址 */
    public String getRequestUrl() throws java.io.UnsupportedEncodingException {
        // With no params the base url is returned unchanged; otherwise {id: "7"} appends "?id=7",
        // with keys and values URL-encoded.
        String query = HttpConnection.buildQueryString(params);
        return query == null ? url : url + "?" + query;
    }
}
