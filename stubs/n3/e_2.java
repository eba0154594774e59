package n3;

/**
 * Stand-in for the Mobile Ads SDK's ad request (obfuscated name n3.e_2). The callers build it
 * empty; there is no ad server here to send it to.
 */
public final class e_2 {

    public e_2(a_2 builder) {
    }

    /** Builder of an ad request. */
    public static final class a_2 {
    }
}
