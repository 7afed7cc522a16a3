package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/** One HTTP request as the stand-in gateway received it, whatever client sent it. */
public final class Request {
    public final String method;
    /** host as the app named it (iov.example, 192.168.201.1, ...), without the port */
    public final String host;
    public final int port;
    public final String path;
    /** the query string as sent (repeated names such as the DVR's property=...&property=... stay in order) */
    public final String rawQuery;
    public final Map<String, String> query;
    /** header names in lower case */
    public final Map<String, String> headers;
    public final byte[] body;

    public Request(String method, String host, int port, String path, String rawQuery,
                   Map<String, String> headers, byte[] body) {
        this.method = method;
        this.host = host;
        this.port = port;
        this.path = path;
        this.rawQuery = rawQuery == null ? "" : rawQuery;
        this.query = Http.parseQuery(this.rawQuery);
        this.headers = headers;
        this.body = body;
    }

    public String bodyText() {
        return new String(body, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** form fields of an application/x-www-form-urlencoded body, merged over the query */
    public Map<String, String> form() {
        Map<String, String> m = new LinkedHashMap<>(query);
        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            m.putAll(Http.parseQuery(bodyText()));
        }
        return m;
    }
}
