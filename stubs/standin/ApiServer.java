// Stand-in for the app's backend (the JSON API under /2/api/ on the *.example hosts): a small working server on
// this machine, HTTP on port 80 and HTTPS on 443, replies {status, message, data} computed from ApiStore.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts once a JVM: {@link #start()}. Settings (system properties): standin.address (127.0.0.1),
 * standin.http.port (80), standin.https.port
 * (443), standin.keystore and standin.keystore.password (the certificate for HTTPS; without it only HTTP runs).
 */
public final class ApiServer implements HttpHandler {
    public static final String PREFIX = "/2/api/";
    /** The loopback address the hosts file points at (setting standin.address). */
    private static final String ADDRESS = System.getProperty("standin.address", "127.0.0.1");

    private static ApiStore store;

    /** Starts the server unless it runs already, and returns the store it serves. */
    public static synchronized ApiStore start() throws Exception {
        if (store != null) {
            return store;
        }
        ApiStore newStore = ApiStore.seeded();
        ApiServer handler = new ApiServer(newStore);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(ADDRESS, Integer.getInteger("standin.http.port", 80)), 0);
            http.createContext("/", handler);
            http.start();
            String keystore = System.getProperty("standin.keystore");
            if (keystore != null) {
                char[] password = System.getProperty("standin.keystore.password", "standin").toCharArray();
                KeyStore keys = KeyStore.getInstance("JKS");
                try (InputStream in = new FileInputStream(keystore)) {
                    keys.load(in, password);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, password);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(ADDRESS, Integer.getInteger("standin.https.port", 443)), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                https.createContext("/", handler);
                https.start();
            }
        } catch (BindException e) {
            // Another class loader of this JVM (a second Robolectric sandbox) already serves the ports.
        }
        store = newStore;
        return store;
    }

    private final ApiStore data;

    private ApiServer(ApiStore data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = ApiStore.readAll(exchange.getRequestBody());
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            params.putAll(multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body));
            if (!path.startsWith(PREFIX)) {
                synchronized (data) {
                    for (ApiStore.Area area : ApiStore.AREAS) {
                        if (area.serve(data, exchange, params, body)) {
                            exchange.close();
                            return;
                        }
                    }
                }
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            synchronized (data) {
                reply = data.call(path.substring(PREFIX.length()), params);
            }
        } catch (Exception e) {
            reply = ApiStore.reply(1, "服务器错误：" + e, null);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The parts of a multipart/form-data body by name (none for another body); a file part's bytes as an ISO-8859-1 string. */
    static Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> out = new HashMap<>();
        int at = contentType == null || !contentType.startsWith("multipart/form-data") ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return out;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + contentType.substring(at + 9).trim())) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            boolean file = part.substring(0, split).contains("filename=");
            out.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    file ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Form or query parameters; a body that is not a form (JSON, multipart) gives none. */
    static Map<String, String> parse(String form) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (form == null || form.isEmpty() || form.startsWith("{") || form.startsWith("--")) {
            return out;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }
}
