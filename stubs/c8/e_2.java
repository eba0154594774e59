package c8;

/**
 * Stand-in for the HTTP client's POST request (obfuscated name c8.e_2).
 */
public final class e_2 extends b_2 {
}
