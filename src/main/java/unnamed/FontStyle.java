/*
 * Wraps an int font style that compares and hashes by the int alone, so two instances with the
 * same value are equal.
 */
package unnamed;

/**
 * Font style value: 0 is normal, 1 is italic.
 */
public final class FontStyle {

    public final int style;

    @cv2
    public FontStyle(int style) {
        this.style = style;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FontStyle) && this.style == ((FontStyle) obj).style;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(style);
    }

    @Override
    public final String toString() {
        // Only 0 and 1 have names. Any other value, such as 2, is still accepted by the
        // constructor but prints as "Invalid".
        if (this.style == 0) {
            return "Normal";
        } else {
            return this.style == 1 ? "Italic" : "Invalid";
        }
    }
}
