// 替身：厂商接口 https://api.sdk-vendor.example（此处无法访问）。在 127.0.0.1:443 上以 HTTPS 提供
// H5NetWorkUtil 调用的两个接口；域名经 hosts 文件指向本机，证书由构建生成（见 pom.xml）。
//   /v1/privacy_policy/config?app_id=  按 app_id 从 policies.json 返回政策标题与地址；未知 app_id 返回非 0 code
//   /v1/jpush/rid?app_id=&rid=          记录 app_id 与 rid；没有 rid 时返回非 0 code
package example.sdkvendor.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class VendorApiServer {
    /**
     * Each entry is a two-element array {app_id, rid}. The list is synchronized because server
     * handler threads add to it while other threads read it through getRids.
     */
    private static final List<String[]> RIDS = Collections.synchronizedList(new ArrayList<String[]>());

    /**
     * 每个 JVM 只启动一次（Robolectric 的沙箱类加载器可能再次加载本类）
     */
    public static synchronized void start() throws Exception {
        // putIfAbsent on the JVM-wide system properties returns the earlier value. A second call
        // sees "true" and returns before binding port 443 again, even from a copy of this class
        // whose static lock and fields are separate.
        if (System.getProperties().putIfAbsent("vendor.api.started", "true") != null) {
            return;
        }
        // If vendor.storepass is unset, getProperty gives null and toCharArray throws
        // NullPointerException.
        char[] password = System.getProperty("vendor.storepass").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // The same password opens the PKCS12 store here and, in kmf.init, the private key inside
        // it.
        try (InputStream in = new FileInputStream(System.getProperty("vendor.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source make SSLContext fall back to its defaults.
        // Only the server's own key is configured.
        sslContext.init(kmf.getKeyManagers(), null, null);

        // policies.json is read once, at start. Its top-level keys are app_id strings, and later
        // edits to the file are not seen.
        final JSONObject policies = JSON.parseObject(new String(
                Files.readAllBytes(Paths.get(System.getProperty("vendor.policies"))), StandardCharsets.UTF_8));
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/v1/privacy_policy/config", exchange -> {
            // A missing app_id becomes String.valueOf(null), that is "null", and is looked up as
            // that key. An unknown key gives code 1001 with null data.
            JSONObject policy = policies.getJSONObject(String.valueOf(query(exchange).get("app_id")));
            answer(exchange, policy == null ? 1001 : 0, policy, policy == null ? "unknown app_id" : "ok");
        });
        server.createContext("/v1/jpush/rid", exchange -> {
            Map<String, String> query = query(exchange);
            String rid = query.get("rid");
            // A missing or empty rid answers 1002 and records nothing.
            if (rid == null || rid.isEmpty()) {
                answer(exchange, 1002, null, "rid is empty");
                return;
            }
            // app_id is not checked, so a request without it stores null in the first slot.
            RIDS.add(new String[]{query.get("app_id"), rid});
            answer(exchange, 0, null, "ok");
        });
        server.start();
    }

    /**
     * 已记录的 {app_id, rid}
     */
    public static List<String[]> getRids() {
        // This returns the live synchronized list, not a copy. Callers that iterate it should hold
        // its lock, as Collections.synchronizedList requires.
        return RIDS;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        // Each pair is split on the raw, still-encoded query and only then decoded, so an encoded
        // & or = stays inside its value. For example, rid=a%26b gives rid "a&b".
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                // A pair with no '=' or an empty name is dropped, such as "flag" or "=x". A
                // repeated name keeps its last value.
                if (i > 0) {
                    // URLDecoder also turns '+' into a space.
                    map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void answer(HttpExchange exchange, int code, Object data, String msg) throws IOException {
        // The ordered flag keeps insertion order, so the body always reads code, data, msg.
        JSONObject body = new JSONObject(true);
        body.put("code", code);
        body.put("data", data);
        body.put("msg", msg);
        // WriteMapNullValue keeps "data":null in the output instead of dropping the key.
        byte[] bytes = JSON.toJSONString(body, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The HTTP status is 200 even for error answers; the code field carries the outcome.
        // Passing the known byte length sends a fixed-length body.
        exchange.sendResponseHeaders(200, bytes.length);
        // Closing the response body stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
