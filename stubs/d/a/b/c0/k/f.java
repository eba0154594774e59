package d.a.b.c0.k;

import java.net.URI;

/**
 * Stand-in for the older HTTP client build's request base (obfuscated name d.a.b.c0.k.f): f is
 * the URI the request goes to. A request whose f is not set fails when it is sent.
 */
public abstract class f {
    public URI f;
}
