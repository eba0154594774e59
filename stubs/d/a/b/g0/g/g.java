package d.a.b.g0.g;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import d.a.b.c0.k.f;
import d.a.b.o;

/**
 * Stand-in for the older HTTP client build's default client (obfuscated name d.a.b.g0.g.g):
 * a(request) GETs the request's URI through java.net.HttpURLConnection, so the JVM's
 * http.proxyHost / http.proxyPort apply.
 */
public final class g {

    public o a(f request) throws IOException {
        if (request.f == null) {
            throw new IOException("Request has no URI");
        }
        HttpURLConnection connection = (HttpURLConnection) request.f.toURL().openConnection();
        // An error status still has a body, as a response does.
        int status = connection.getResponseCode();
        InputStream content = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new d.a.b.i0.g(content == null ? new ByteArrayInputStream(new byte[0]) : content);
    }
}
