package d.a.b.c0.k;

/**
 * Stand-in for the older HTTP client build's GET request (obfuscated name d.a.b.c0.k.c_2).
 */
public final class c_2 extends f {
}
