/*
 * Describes a request and how to read and deliver its reply: createRequest builds the HTTP
 * request, parser turns the entity into responseType, and onSuccess or onError receives the
 * outcome. Each instance gets a process-wide unique id from a shared atomic counter. Subclasses
 * override createRequest for methods other than GET, and parser may be replaced with another
 * Parser.
 */
package com.renrelor.network;

import com.renrelor.exception.RequestException;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.util.EntityUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

/**
 * 一个网络任务：createRequest生成请求（默认GET uri），回复由parser解析成responseType
 * （String、byte[]、JSONObject或JSONArray；解析不了时为RequestException），结果回调onSuccess或onError
 */
public abstract class NetworkTask<T> {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    /**
     * Ids start at 1 and grow by one per task across all threads.
     */
    public final int id = NEXT_ID.getAndIncrement();
    public int priority;
    public Object tag;
    public URI uri;
    public final Class<T> responseType;
    public Parser parser = new Parser();

    public NetworkTask(URI uri, Class<T> responseType) {
        this.uri = uri;
        this.responseType = responseType;
    }

    public HttpUriRequest createRequest() {
        return new HttpGet(uri);
    }

    public abstract void onSuccess(T data);

    public abstract void onError(Exception e);

    /** 把回复体转成要求的类型 */
    public static class Parser {
        public <T> T parse(HttpEntity entity, Class<T> type) throws IOException {
            return convert(EntityUtils.toByteArray(entity), type);
        }

        public <T> T parseGzip(HttpEntity entity, Class<T> type) throws IOException {
            // The whole body is read into memory before decompression; input that is not gzip
            // makes this constructor throw an IOException.
            InputStream in = new GZIPInputStream(new ByteArrayInputStream(EntityUtils.toByteArray(entity)));
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return convert(out.toByteArray(), type);
            } finally {
                // Closing the gzip stream releases its inflater even when convert throws.
                in.close();
            }
        }

        private <T> T convert(byte[] body, Class<T> type) {
            // Bytes are returned untouched; every other type decodes the body as UTF-8, whatever
            // charset the reply declares.
            if (type == byte[].class) {
                return type.cast(body);
            }
            String text = new String(body, Charset.forName("UTF-8"));
            try {
                if (type == JSONObject.class) {
                    return type.cast(new JSONObject(text));
                }
                if (type == JSONArray.class) {
                    return type.cast(new JSONArray(text));
                }
            } catch (JSONException e) {
                // The message carries the full reply text for diagnosis.
                throw new RequestException("unparsable reply: " + text);
            }
            // Reached for String and for any other type; a type that cannot hold a String, such as
            // Integer, throws ClassCastException here.
            return type.cast(text);
        }
    }
}
