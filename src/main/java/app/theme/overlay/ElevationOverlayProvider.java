package app.theme.overlay;

import android.content.Context;
import android.graphics.Color;

import com.telrerix.refresh.lte3g.lte4g.opensignal.R;

import colormath.ColorMath;
import themeattr.ThemeAttrs;
import themecolor.ThemeColors;

/**
 * Overlays a color on a surface to convey elevation.
 */
public final class ElevationOverlayProvider {
  /**
   * Alpha for the accent layer is 2% of 255: 255 × 0.02 = 5.1, which rounds to 5.
   */
  public static final int opaqueAlpha = Math.round(0xFF * (2f / 100));

  /** Whether the overlay is enabled or not. */
  public final boolean overlayEnabled;

  /** The base color to overlay over the surface color. */
  public final int overlayColor;

  /** The optional accent color to use instead of the overlay color when emphasizing surfaces. */
  public final int accentColor;

  /** The surface color that the overlay should be drawn on. */
  public final int surfaceColor;

  public final float density;

  /**
   * Theme values are resolved once here; a missing attribute falls back to false or 0.
   */
  public ElevationOverlayProvider(Context context) {
    this.overlayEnabled = ThemeAttrs.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = ThemeColors.resolveColor(context, R.attr.colorSurface, 0);
    this.density = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Composites the overlay onto {@code backgroundColor} when overlays are enabled and the color is
   * the surface color; otherwise the color is returned unchanged.
   *
   * <p>Based on elevation (Z) + density (D) the overlay alpha percent (A) is
   * A% = ((4.5·ln(Z / D + 1) + 2) / 100.0), capped at 1.
   */
  public final int compositeOverlay(int backgroundColor, float elevation) {
    // Only surface-colored backgrounds get an overlay. The match ignores alpha, so a translucent
    // surface still qualifies.
    if (overlayEnabled && ColorMath.setAlpha(backgroundColor, 255) == surfaceColor) {
      float overlayAlphaFraction;
      // Zero or negative elevation, or a density that is not positive, means no overlay and also
      // avoids dividing by zero.
      if (density <= 0 || elevation <= 0) {
        overlayAlphaFraction = 0;
      } else {
        // Example: elevation 8 at density 2 gives 4.5·ln(5) + 2 ≈ 9.24, an overlay of about 9%.
        overlayAlphaFraction = Math.min(((float) Math.log1p(elevation / density) * 4.5f + 2) / 100f, 1f);
      }
      int backgroundAlpha = Color.alpha(backgroundColor);
      int backgroundColorOpaque = ColorMath.setAlpha(backgroundColor, 255);
      int compositeOpaque = ThemeColors.layer(backgroundColorOpaque, overlayColor, overlayAlphaFraction);
      if (overlayAlphaFraction > 0.0 && accentColor != Color.TRANSPARENT) {
        // If we're using an accent color and a non-0 overlay alpha fraction, then composite it on
        // top of the base composite overlay.
        int accentColorAlpha = ColorMath.setAlpha(accentColor, opaqueAlpha);
        compositeOpaque = ColorMath.composite(accentColorAlpha, compositeOpaque);
      }
      // The background's own alpha is put back, so a translucent background stays translucent.
      backgroundColor = ColorMath.setAlpha(compositeOpaque, backgroundAlpha);
    }
    return backgroundColor;
  }
}
