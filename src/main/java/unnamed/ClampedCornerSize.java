/*
 * Corner size that keeps a fixed size between zero and half the shorter side of the given bounds,
 * and compares equal to any other instance holding the same size.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class ClampedCornerSize implements CornerSizeProvider {

    @Override
    public final float getCornerSize(RectF rectF) {
        // Example: a 100 by 40 rect gives a limit of 20, so a size of 30 yields 20 and a size of
        // -5 yields 0.
        float min = Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f);
        return RangeUtils.clamp(size, 0.0f, min);
    }

    public final float size;

    public ClampedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClampedCornerSize)) {
            return false;
        }
        ClampedCornerSize other = (ClampedCornerSize) obj;
        return size == other.size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{size});
    }
}
