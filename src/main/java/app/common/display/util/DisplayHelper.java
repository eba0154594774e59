/*
 * Returns a new DisplayMetrics filled by the given Display's getMetrics, so callers get the screen
 * measurements in one call.
 */
package app.common.display.util;

import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Display measurements for sizing banners.
 */
public final class DisplayHelper {

    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
