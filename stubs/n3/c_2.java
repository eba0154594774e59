package n3;

/**
 * Stand-in for the Mobile Ads SDK's banner ad listener (obfuscated name n3.c_2). There is no ad
 * server here, so a banner never loads and {@link #d()} is never called.
 */
public abstract class c_2 {

    /** Called when the banner has loaded an ad. */
    public void d() {
    }
}
