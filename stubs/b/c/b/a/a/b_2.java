package b.c.b.a.a;

/**
 * Stand-in for the older Mobile Ads SDK's banner ad listener (obfuscated name b.c.b.a.a.b_2).
 * There is no ad server here, so a banner never loads and {@link #d()} is never called.
 */
public abstract class b_2 {

    /** Called when the banner has loaded an ad. */
    public void d() {
    }
}
