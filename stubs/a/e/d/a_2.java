package a.e.d;

import android.app.Activity;

/**
 * Stand-in for the older support library's ActivityCompat (obfuscated name a.e.d.a_2): asks for
 * runtime permissions through the platform call.
 */
public final class a_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
