package y;

import android.app.Activity;

/**
 * Stand-in for the support library's ActivityCompat (obfuscated name y.b_2): asks for runtime
 * permissions through the platform call.
 */
public final class b_2 {

    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
