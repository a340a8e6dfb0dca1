/*
 * Immutable value for a space: a size, a color and a widget flag, with equals, hashCode and
 * toString over all three. The main constructor takes a mask whose set bits swap arguments for
 * fixed defaults. The other constructors call it with preset masks.
 */
package unnamed;

public final class SpaceVO {
    /**
     * Mask 7 replaces every argument, so the 0 and false passed here have no effect.
     */
    public static final SpaceVO DEFAULT = new SpaceVO(0, false, 7);
    public final int size;
    public final int color;
    public final boolean isWidget;

    // Bits in mask select the default for size (1), color (2) and isWidget (4).
    public SpaceVO(int size, boolean isWidget, int mask) {
        if((mask & 1) != 0) {
            size = 2131166560;
        }

        int color;
        // Color has no parameter. Bit 2 picks transparent; otherwise a fixed resource value is
        // used.
        if((mask & 2) != 0) {
            color = android.R.color.transparent;
        } else {
            color = 2131099695;
        }

        if((mask & 4) != 0) {
            isWidget = false;
        }

        this.size = size;
        this.color = color;
        this.isWidget = isWidget;
    }

    /**
     * A space of the given size with the default (transparent) color.
     */
    public SpaceVO(int size) {
        // Mask 6 sets only bits 2 and 4, so the given size is kept and isWidget is forced to
        // false.
        this(size, false, 6);
    }

    public SpaceVO() {
        this(0, false, 7);
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof SpaceVO)) {
            return false;
        } else {
            SpaceVO that = (SpaceVO)other;
            if(this.size != that.size) {
                return false;
            } else if(this.color != that.color) {
                return false;
            } else {
                return this.isWidget == that.isWidget;
            }
        }
    }

    public int hashCode() {
        // Standard 31-multiplier combination of size, color and isWidget, consistent with equals.
        int sizeHash = Integer.hashCode(this.size) * 31;
        int combined = (Integer.hashCode(this.color) + sizeHash) * 31;
        return Boolean.hashCode(this.isWidget) + combined;
    }

    public String toString() {
        return "SpaceVO(size=" + this.size + ", color=" + this.color + ", isWidget=" + this.isWidget + ")";
    }
}
