package o8;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Stand-in for the HTTP client's default client (obfuscated name o8.g_2): sends each request
 * through java.net.HttpURLConnection, so the JVM's http.proxyHost / http.proxyPort apply. A GET
 * fetches the request's URI; a request with a body is POSTed with its entity. The timeouts are
 * the "http.connection.timeout" and "http.socket.timeout" parameters (milliseconds) at the time
 * of sending.
 */
public final class g_2 implements b_2 {
    private final u8.b_2 params;

    public g_2() {
        this(new u8.b_2());
    }

    public g_2(u8.b_2 params) {
        this.params = params;
    }

    @Override
    public y7.n_2 g(c8.f_2 request) throws IOException {
        if (request.j == null) {
            throw new IOException("Request has no URI");
        }
        HttpURLConnection connection = (HttpURLConnection) request.j.toURL().openConnection();
        connection.setConnectTimeout(timeout("http.connection.timeout"));
        connection.setReadTimeout(timeout("http.socket.timeout"));
        if (request instanceof c8.b_2) {
            b8.a_2 entity = ((c8.b_2) request).k;
            byte[] body = entity == null ? new byte[0] : entity.getBytes();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (entity != null) {
                connection.setRequestProperty("Content-Type", entity.getContentType());
            }
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        // An error status still has a body, as a response does.
        int status = connection.getResponseCode();
        InputStream content = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new y7.n_2(content == null ? new ByteArrayInputStream(new byte[0]) : content);
    }

    /** A timeout parameter in milliseconds; 0 (no limit) when it is not set. */
    private int timeout(String name) {
        Object value = params.g.get(name);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
