/*
 * Validates an HttpRequest and runs it through HttpConnection using static methods. openConnection
 * builds a connection, writes the request entity if there is one, connects, and returns the live
 * HttpURLConnection for the caller to read and disconnect. fetchBytes and fetchBytesNoRetry both
 * call execute, which uses the HttpConnection open overload that returns an HttpResponse, and they
 * return its data. The two differ only in the boolean passed to HttpConnection's constructor. Each
 * of these methods reports errors as HttpException and wraps any other Throwable in one with a
 * generic message.
 */
package com.brivono;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;

public final class HttpHelper {

    /**
     * Created on the first getInstance call. The static methods below do not use it.
     */
    private static HttpHelper instance;

    public static HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    /**
     * 获得连接
     */
    public static HttpURLConnection openConnection(
            HttpRequest httpRequest, boolean timeOut) throws HttpException {
        try {
            // Rejects a null request, or a null or empty url, before any connection is built.
            checkRequest(httpRequest);
            Proxy proxy = httpRequest.proxy == null ? null : httpRequest.proxy;
            HttpConnection httpConnection;
            // Both branches differ only in the last argument, so the result is the same as passing
            // timeOut directly.
            if (timeOut) {
                httpConnection = new HttpConnection(
                        httpRequest.connectTimeout, httpRequest.readTimeout, proxy, true);
            } else {
                httpConnection = new HttpConnection(
                        httpRequest.connectTimeout, httpRequest.readTimeout, proxy, false);
            }

            HttpURLConnection httpURLConnection = httpConnection.open(
                    httpRequest.getRequestUrl(), httpRequest.getHeaders(), true);
            byte[] data = httpRequest.getEntityBytes();
            // The body is written only for a non-null, non-empty entity, so a zero-length array
            // sends nothing.
            if (data != null && data.length > 0) {
                DataOutputStream output = null;
                try {
                    output = new DataOutputStream(httpURLConnection.getOutputStream());
                    output.write(data);
                    output.close();
                } catch (IOException e) {
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException ignored) {
                        }
                    }
                    httpURLConnection.disconnect();
                    throw e;
                }
            }
            // HttpURLConnection ignores connect when it is already connected, as it is after
            // getOutputStream.
            httpURLConnection.connect();
            return httpURLConnection;
        } catch (HttpException e) {
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new HttpException("未知的错误");
        }
    }

    public static byte[] fetchBytes(
            HttpRequest httpRequest) throws HttpException {
        try {
            HttpResponse httpRespone = execute(httpRequest, true);
            // A null response gives null, not an exception.
            return httpRespone != null ? httpRespone.data : null;
        } catch (HttpException e) {
            throw e;
        } catch (Throwable e) {
            throw new HttpException("未知的错误");
        }
    }

    public static byte[] fetchBytesNoRetry(
            HttpRequest httpRequest) throws HttpException {
        try {
            HttpResponse httpRespone = execute(httpRequest, false);
            return httpRespone != null ? httpRespone.data : null;
        } catch (HttpException e) {
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new HttpException("未知的错误");
        }
    }

    private static void checkRequest(HttpRequest httpRequest) throws HttpException {
        if (httpRequest == null) {
            throw new HttpException("requeust is null");
        } else if (httpRequest.getUrl() == null || "".equals(httpRequest.getUrl())) {
            throw new HttpException("request url is empty");
        }
    }

    private static HttpResponse execute(final HttpRequest httpRequest,
                                        boolean timeOut) throws HttpException {
        try {
            checkRequest(httpRequest);
            Proxy proxy = httpRequest.proxy == null ? null : httpRequest.proxy;
            // Opens, sends the entity and reads the response in one call, using the open overload
            // that takes the entity bytes.
            return new HttpConnection(httpRequest.connectTimeout, httpRequest.readTimeout,
                    proxy, timeOut).open(httpRequest.getRequestUrl(), httpRequest.getHeaders(),
                    httpRequest.getEntityBytes());
        } catch (HttpException e) {
            throw e;
        } catch (Throwable ex) {
            ex.printStackTrace();
            throw new HttpException("未知的错误");
        }
    }

}
