/*
 * Text style that wraps a packed long color. Equality, float conversion and the text form all go
 * through ColorUtils2, and getBrush returns null.
 */
package unnamed;

public final class ColorStyle implements TextStyle {
    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        // The field is assigned before this check runs, and only the value 16 is passed on to
        // Preconditions4.requireArgument.
        if (value == 16) {
            Preconditions4.requireArgument("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final long getValue() {
        return this.value;
    }

    @Override
    public final BaseSession getBrush() {
        return null;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ColorStyle)) {
            return false;
        } else {
            ColorStyle other = (ColorStyle)o;
            // Two instances are equal when ColorUtils2.colorEquals accepts their values, not when
            // the raw longs match.
            if (!ColorUtils2.colorEquals(this.value, other.value)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        ColorConstants.Companion constants = ColorConstants.Companion;
        return Long.hashCode(this.value);
    }

    @Override
    public final float getFloat() {
        return ColorUtils2.toFloat(this.value);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ColorStyle(value=");
        builder.append(ColorUtils2.toDisplayString(this.value)).append(")");
        return builder.toString();
    }
}
