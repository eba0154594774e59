package c8;

/**
 * Stand-in for the HTTP client's request with a body (obfuscated name c8.b_2): k is the entity
 * sent as the body.
 */
public abstract class b_2 extends f_2 {
    public b8.a_2 k;
}
