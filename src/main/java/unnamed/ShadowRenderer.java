/*
 * Holds the paints, path and colours used for shadows: an ambient black at alpha 68, a spot black
 * at alpha 20 and a fully transparent umbra.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowRenderer {

  /**
   * Gradient stops: the colour arrays start zero-filled, while the position arrays give three spot
   * stops at 0, 0.5 and 1 and four ambient stops.
   */
  public static final int[] SPOT_COLORS = new int[3];
  public static final float[] SPOT_POSITIONS = new float[]{0.0F, 0.5F, 1.0F};
  public static final int[] AMBIENT_COLORS = new int[4];
  public static final float[] AMBIENT_POSITIONS = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
  public final Paint blurPaint;
  public final Paint cornerPaint;
  public final Path path = new Path();

  public final Paint transparentPaint = new Paint();
  public final Paint ambientPaint = new Paint();
  public final int ambientColor = ColorHelper.withAlpha(Color.BLACK, 68);
  public final int spotColor = ColorHelper.withAlpha(Color.BLACK, 20);
  public final int umbraColor = ColorHelper.withAlpha(Color.BLACK, 0);

  public ShadowRenderer() {
    ambientPaint.setColor(ambientColor);
    transparentPaint.setColor(0);
    blurPaint = new Paint(4);
    blurPaint.setStyle(Paint.Style.FILL);
    // Copied after the fill style is set, so cornerPaint starts with the same flags and style as
    // blurPaint.
    cornerPaint = new Paint(blurPaint);
  }
}
