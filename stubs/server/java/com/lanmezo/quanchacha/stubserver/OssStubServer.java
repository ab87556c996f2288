/*
 * 替身(stand-in)：阿里云 OSS 的本机对象存储(应用经 OSS SDK 上传头像、产品图片)。访问地址为 IP 时 SDK 直连它，
 * PUT /key 上传(PutObject)，Host 头为 "bucket.访问地址"；本替身存下字节，对路径方式的 GET /bucket/key 原样给出，
 * 于是上传后的图片地址可以加载。
 * 上传只收带着本替身发过的临时凭证 securityToken (issue()，应用经 f/common/fileUpload 取得) 的请求，不验签名。
 * 只监听 127.0.0.1，对象只存内存。ApiStubServer 启动它，应用经系统属性 oss.endpoint 指向 endpoint()。
 */
package com.lanmezo.quanchacha.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OssStubServer {

    private final HttpServer server;
    /** "bucket/key" -> 内容 */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** 发过的临时凭证的 securityToken */
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private OssStubServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    static OssStubServer start(int port) throws Exception {
        return new OssStubServer(port);
    }

    /** SDK 的访问地址(endpoint)：IP 加端口，不带路径 */
    String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** 已上传对象的访问地址(endpoint/bucket/key)；没有该 key 时为 null */
    String url(String key) {
        for (String k : objects.keySet()) if (k.substring(k.indexOf('/') + 1).equals(key)) return endpoint() + "/" + k;
        return null;
    }

    /** 发一份一小时内有效的临时凭证 (STS)：accessKeyId、accessKeySecret、securityToken、expiration */
    JsonObject issue() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return ApiStubServer.o("accessKeyId", "STS." + UUID.randomUUID(), "accessKeySecret", UUID.randomUUID().toString(),
                "securityToken", token, "expiration", Instant.now().plus(Duration.ofHours(1)).truncatedTo(ChronoUnit.SECONDS).toString());
    }

    void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) {
        try {
            // SDK 发的是 "//key"，按 URI 解析会把第一段当主机，所以取原文
            String path = URLDecoder.decode(ex.getRequestURI().toString().replaceAll("^/+|\\?.*$", ""), "UTF-8");
            byte[] body = null;
            int status = 200;
            if (ex.getRequestMethod().equals("PUT") && !tokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("x-oss-security-token")))) {
                status = 403;
                body = "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes("UTF-8");
            } else if (ex.getRequestMethod().equals("PUT")) {
                // PutObject：bucket 是 Host 头的第一段
                String host = ex.getRequestHeaders().getFirst("Host");
                path = host.substring(0, host.indexOf('.')) + "/" + path;
                byte[] content = ex.getRequestBody().readAllBytes();
                objects.put(path, content);
                ex.getResponseHeaders().set("ETag", String.format("\"%032X\"", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content))));
            } else {
                // Every method other than PUT, DELETE included, is answered like a GET and nothing
                // is ever removed, unlike OSS, where DeleteObject deletes the object.
                body = objects.get(path);
                if (body == null) {
                    status = 404;
                    // The error body carries only the Code element, while OSS error responses also
                    // include Message and RequestId.
                    body = "<Error><Code>NoSuchKey</Code></Error>".getBytes("UTF-8");
                }
            }
            ex.sendResponseHeaders(status, body == null ? -1 : body.length);
            if (body != null) try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }
}
