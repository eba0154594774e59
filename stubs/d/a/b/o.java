package d.a.b;

/**
 * Stand-in for the older HTTP client build's response interface (obfuscated name d.a.b.o). The
 * client returns a d.a.b.i0.g, which holds the body.
 */
public interface o {
}
