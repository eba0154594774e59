package b.c.b.a.a;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the older Mobile Ads SDK's interstitial ad (obfuscated name b.c.b.a.a.i). There is
 * no ad server here: a load never delivers an ad, so {@link #a()} answers false and showing does
 * nothing.
 */
public final class i {

    /** Loads and shows the ad. */
    public final Loader a_5 = new Loader();

    private String adUnitId;

    public i(Context context) {
    }

    /** Sets the ad unit. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Whether an ad is loaded and can be shown: never here. */
    public boolean a() {
        return false;
    }

    /** The part of the interstitial that loads and shows. */
    public static final class Loader {

        /** Requests an ad with the request's parameters ({@link d_2#a}). Nothing serves one. */
        public void a(Bundle request) {
        }

        /** Shows the loaded ad. Nothing to show here. */
        public void c() {
        }
    }
}
