package c8;

/**
 * Stand-in for the HTTP client's GET request (obfuscated name c8.c_2).
 */
public final class c_2 extends f_2 {

    public c_2() {
    }

    /** The form the callers use; the number carries nothing and is not used. */
    public c_2(int unused) {
    }
}
