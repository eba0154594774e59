package c8;

import java.net.URI;

/**
 * Stand-in for the HTTP client's request base (obfuscated name c8.f_2): j is the URI the request
 * goes to. A request whose j is not set fails when it is sent.
 */
public abstract class f_2 {
    public URI j;
}
