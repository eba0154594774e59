package templates;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the native ad template's style: the background the ad is drawn on.
 */
public final class TemplateStyle {

    public Drawable background;
}
