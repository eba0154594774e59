package x2;

import android.content.res.Resources;

/** Stand-in for MPAndroidChart's Utils: c(dp) converts density-independent pixels to pixels. */
public final class f_2 {
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
