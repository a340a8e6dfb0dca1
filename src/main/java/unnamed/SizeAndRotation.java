/*
 * Mutable holder pairing an android Size with an integer rotation. EMPTY holds a null size and
 * zero rotation.
 */
package unnamed;

import android.util.Size;

public final class SizeAndRotation {

    public static final SizeAndRotation EMPTY;
    public Size size;
    public int rotation;

    static {
        SizeAndRotation empty = new SizeAndRotation();
        empty.size = null;
        empty.rotation = 0;
        EMPTY = empty;
    }

    public SizeAndRotation() {
        super();
    }

    /**
     * Arguments come rotation first, then size.
     */
    public SizeAndRotation(int rotation, final Size size) {
        super();
        this.size = size;
        this.rotation = rotation;
    }
}
