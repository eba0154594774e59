package a.a.k;

import android.app.Activity;

/**
 * Stand-in for the older support library's AppCompatActivity (obfuscated name a.a.k.l), the base
 * of the older-version screens: a plain platform Activity.
 */
public class l extends Activity {
}
