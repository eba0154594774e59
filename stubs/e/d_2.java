package e;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity (obfuscated name e.d_2), the base of the
 * app's screens: a plain platform Activity.
 */
public class d_2 extends Activity {
}
