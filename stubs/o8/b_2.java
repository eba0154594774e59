package o8;

import java.io.IOException;

/**
 * Stand-in for the HTTP client interface (obfuscated name o8.b_2): g(request) sends the request
 * and returns the response.
 */
public interface b_2 {
    y7.n_2 g(c8.f_2 request) throws IOException;
}
