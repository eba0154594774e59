package b.c.b.a.a;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for the older Mobile Ads SDK's banner ad size (obfuscated name b.c.b.a.a.e): a width
 * and height in dp.
 */
public final class e {

    private final int width;
    private final int height;

    private e(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A banner as wide as {@code widthDp}: 50 dp high per 320 dp of width, capped at 15% of the
     * screen height, and never below 50 dp. For example, 360 dp gives 56 dp.
     */
    public static e a(Context context, int widthDp) {
        int height = Math.round(widthDp / 320.0F * 50.0F);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics != null && metrics.density > 0) {
            int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
            height = Math.min(height, Math.round(screenHeightDp * 0.15F));
        }
        return new e(widthDp, Math.max(height, 50));
    }
}
