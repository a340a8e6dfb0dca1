/*
 * Reads the elevation-overlay switch, the overlay, accent and surface colors, and the screen
 * density from a context once. It then tints the surface color with an overlay whose strength
 * grows with elevation. Results are plain ARGB ints.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.appsflyer.R;
import androidx.core.graphics.ColorUtils;

public final class ElevationOverlayProvider {

  public final boolean enabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayProvider(Context context) {
    boolean enabled = ThemeAttrs.resolveBoolean(context.getTheme(), R.attr.elevationOverlayEnabled, false);
    Integer attr = MaterialColorUtils.resolveColor(context, R.attr.elevationOverlayColor);
    // Any color attribute that cannot be resolved falls back to 0.
    int overlay = attr != null ? attr : 0;
    int accent = 0;
    attr = MaterialColorUtils.resolveColor(context, R.attr.elevationOverlayAccentColor);
    if (attr != null) {
      accent = attr;
    }
    int surface = 0;
    attr = MaterialColorUtils.resolveColor(context, R.attr.colorSurface);
    if (attr != null) {
      surface = attr;
    }
    // Elevation is divided by density in the alpha formula.
    float density = context.getResources().getDisplayMetrics().density;
    this.enabled = enabled;
    this.overlayColor = overlay;
    this.accentColor = accent;
    this.surfaceColor = surface;
    this.density = density;
  }

  public final int overlayColorFor(float elevation, int color) {
    // Only a color equal to the surface once made opaque is tinted. Other colors, and every color
    // while the overlay is disabled, come back unchanged.
    if (!enabled || ColorUtils.withAlpha(color, 255) != surfaceColor) {
      return color;
    }
    float overlayAlphaFraction = 0;
    // A density or elevation of zero or less leaves the fraction at 0.
    if (!(density <= 0) && !(elevation <= 0)) {
      // The fraction is (4.5·ln(1+elevation/density)+2)/100, capped at 1. For example, elevation 8
      // at density 2 gives ln 5 ≈ 1.609, times 4.5 ≈ 7.24, plus 2 = 9.24, so 0.0924.
      overlayAlphaFraction = Math.min((((float) Math.log1p((elevation / density)) * 4.5f) + 2) / 100.0f, 1.0f);
    }
    int colorAlpha = Color.alpha(color);
    int layerColor = ColorUtils.withAlpha(color, 255);
    int overlaidColor = MaterialColorUtils.layer(overlayAlphaFraction, layerColor, overlayColor);

    if (overlayAlphaFraction > 0 && accentColor != 0) {
      // The accent is drawn at alpha 5 over the blended color, only when an overlay was applied
      // and an accent is set.
      overlaidColor = ColorUtils.compositeColors(ColorUtils.withAlpha(accentColor, DEFAULT_ELEVATION_RADIUS), overlaidColor);
    }

    // Blending is done on the opaque color, and then the input's original alpha is put back.
    return ColorUtils.withAlpha(overlaidColor, colorAlpha);
  }
  /**
   * Math.round(5.1) gives 5, which is used as the accent's alpha.
   */
  public static final int DEFAULT_ELEVATION_RADIUS = (int) Math.round(5.1000000000000005);
}
