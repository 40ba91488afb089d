// Stand-in for the Aliyun OSS object store, which can't be had: PUT and GET of objects at path-style
// /bucket/key on plain http://127.0.0.1:18091, as the OSS Android SDK 2.9.21 sends them. A request is accepted only
// when signed (OSS V1, HMAC-SHA1) with a current temporary token that Backend issued; refusals are OSS XML errors.
package appdemand.backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class OssStore {
    static final String ENDPOINT = "http://127.0.0.1:18091";
    static final String BUCKET = "appdemand";
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>(); // "/bucket/key" -> bytes

    static void start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18091), 0);
        server.createContext("/", OssStore::handle);
        server.start();
    }

    private static void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), method = x.getRequestMethod();
        byte[] body = x.getRequestBody().readAllBytes();
        String[] refusal = check(method, path, x.getRequestHeaders());
        if (refusal != null) {
            error(x, 403, refusal[0], refusal[1]);
        } else if (method.equals("PUT")) {
            // The body is stored without checking it against a Content-MD5 header, unlike OSS,
            // which rejects a mismatch.
            objects.put(path, body);
            x.getResponseHeaders().set("ETag", etag(body));
            reply(x, 200, null);
        } else if (method.equals("GET")) {
            byte[] object = objects.get(path);
            if (object == null) {
                error(x, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            x.getResponseHeaders().set("ETag", etag(object));
            // The type is always application/octet-stream, unlike OSS, which returns the
            // Content-Type stored at upload.
            x.getResponseHeaders().set("Content-Type", "application/octet-stream");
            reply(x, 200, object);
        } else {
            error(x, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    /** {code, message} of a refusal, or null when the request carries a valid signature of a current token. */
    private static String[] check(String method, String path, Headers h) {
        String auth = h.getFirst("Authorization");
        int colon = auth == null ? -1 : auth.lastIndexOf(':');
        if (colon < 0 || !auth.startsWith("OSS ")) return new String[] {"AccessDenied", "Anonymous access is forbidden for this operation."};
        String[] sts = Backend.stsTokens.get(auth.substring(4, colon));
        if (sts == null) return new String[] {"InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records."};
        if (Long.parseLong(sts[2]) < System.currentTimeMillis()) return new String[] {"SecurityTokenExpired", "The security token you provided has expired."};
        if (!sts[1].equals(h.getFirst("x-oss-security-token"))) return new String[] {"InvalidSecurityToken", "The security token you provided is invalid."};
        // V1 string to sign: VERB, Content-MD5, Content-Type, Date, sorted x-oss-* headers, /bucket/key
        StringBuilder s = new StringBuilder(method).append('\n')
                .append(value(h, "Content-MD5")).append('\n')
                .append(value(h, "Content-Type")).append('\n')
                .append(value(h, "Date")).append('\n');
        Map<String, String> ossHeaders = new TreeMap<>();
        h.forEach((k, v) -> {
            if (k.toLowerCase().startsWith("x-oss-")) ossHeaders.put(k.toLowerCase(), v.get(0).trim());
        });
        ossHeaders.forEach((k, v) -> s.append(k).append(':').append(v).append('\n'));
        // Only the bare path is signed. OSS V1 also appends subresources from the query, such as
        // ?acl, so such requests would be signed differently. The Date header is not checked for
        // clock skew, which OSS refuses past fifteen minutes.
        s.append(path);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(sts[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.getEncoder().encodeToString(mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8)));
            if (!signature.equals(auth.substring(colon + 1))) {
                return new String[] {"SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided."};
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    private static String value(Headers h, String name) {
        String v = h.getFirst(name);
        return v == null ? "" : v;
    }

    private static String etag(byte[] data) {
        try {
            return "\"" + String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data))) + "\"";
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange x, int status, String code, String message) throws IOException {
        String requestId = UUID.randomUUID().toString();
        x.getResponseHeaders().set("Content-Type", "application/xml");
        reply(x, status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange x, int status, byte[] body) throws IOException {
        x.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        x.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream o = x.getResponseBody()) {
            if (body != null) o.write(body);
        }
    }
}
