package u8;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the HTTP client's parameter set (obfuscated name u8.b_2): named values in g, such
 * as "http.connection.timeout" and "http.socket.timeout" in milliseconds, which the client reads
 * when it sends a request.
 */
public final class b_2 {
    public final Map<String, Object> g = new HashMap<>();

    /** Sets the parameter name to value. */
    public void a(Object value, String name) {
        g.put(name, value);
    }
}
