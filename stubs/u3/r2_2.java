package u3;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the Mobile Ads SDK's initialiser (obfuscated name u3.r2_2). There is no ad server
 * here: initialising calls the listener once, synchronously, with an empty status (no ad source
 * is ready).
 */
public final class r2_2 {

    private static final r2_2 INSTANCE = new r2_2();

    private r2_2() {
    }

    /** The one initialiser. */
    public static r2_2 c() {
        return INSTANCE;
    }

    /** Initialises the SDK and tells the listener how each ad source stands. */
    public void d(Context context, OnInitListener listener) {
        if (listener != null) {
            listener.onInitialized(Collections.<String, String>emptyMap());
        }
    }

    /** Hears that initialisation finished. */
    public interface OnInitListener {

        /** {@code adapterStatus} maps each ad source's name to its state; empty here. */
        void onInitialized(Map<String, String> adapterStatus);
    }
}
