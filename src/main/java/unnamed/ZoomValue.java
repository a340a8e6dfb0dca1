/*
 * A zoom value whose ratio is the constant 1.0, with stored minimum and maximum ratios. equals,
 * hashCode and toString all cover the constant ratio and both stored fields.
 */
package unnamed;

public final class ZoomValue implements ZoomRatio {
    public final float minZoomRatio;
    public final float maxZoomRatio;

    public ZoomValue(float f, float f2) {
        this.minZoomRatio = f;
        this.maxZoomRatio = f2;
    }

    @Override
    public final float getZoomRatio() {
        return 1.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ZoomValue) {
                ZoomValue zoomValue = (ZoomValue) obj;
                // Float.compare is used instead of ==, so NaN equals NaN and 0.0f is not equal to
                // -0.0f; the first comparison, 1.0f against 1.0f, is always 0.
                if (Float.compare(1.0f, 1.0f) == 0 && Float.compare(this.minZoomRatio, zoomValue.minZoomRatio) == 0 && Float.compare(this.maxZoomRatio, zoomValue.maxZoomRatio) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with 31 times the hash of 1.0f, mixes in minZoomRatio through
        // hashCombine, and then adds maxZoomRatio's hash.
        return Float.hashCode(this.maxZoomRatio) + HashUtil.hashCombine(this.minZoomRatio, Float.hashCode(1.0f) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZoomValue(zoomRatio=1.0, minZoomRatio=");
        sb.append(this.minZoomRatio);
        sb.append(", maxZoomRatio=");
        // The tail of the text, with maxZoomRatio and the closing ')', is passed to
        // StringFormatter.format along with the builder.
        return StringFormatter.format(sb, this.maxZoomRatio, ')');
    }
}
