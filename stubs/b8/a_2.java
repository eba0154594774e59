package b8;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import t8.h_2;

/**
 * Stand-in for the HTTP client's URL-encoded form entity (obfuscated name b8.a_2): the pairs it
 * is given, encoded once as "name=value&name=value" in UTF-8.
 */
public final class a_2 {
    private final byte[] content;

    public a_2(List<? extends h_2> pairs) {
        StringBuilder form = new StringBuilder();
        for (h_2 pair : pairs) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(encode(pair.name)).append('=').append(encode(pair.value));
        }
        content = form.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The encoded form, as sent in a request body. */
    public byte[] getBytes() {
        return content.clone();
    }

    public String getContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
