/*
 * Hit test that reports whether a packed point lies inside a node's placed bounds, edges included.
 */
package unnamed;

public final class HitTestUtils {
    public static final boolean containsPoint(NodeBounds bounds, long point) {
        if (!bounds.state.valid) {
            return false;
        }
        Placement coordinator = LayoutLookup.lookup(bounds).nodes.coordinator;
        if (!coordinator.result.valid) {
            return false;
        }
        long packedPosition = coordinator.packedPosition(0L);
        float left = Float.intBitsToFloat((int) (packedPosition >> 32));
        float top = Float.intBitsToFloat((int) (packedPosition & 4294967295L));
        long packedSize = bounds.packedSize;
        // The position is two packed floats, while the two halves of the size are ints. For
        // example, width 100 and height 50 placed at (10, 20) accept x in 10..110 and y in 20..70.
        float bottom = top + ((int) (packedSize & 4294967295L));
        float x = Float.intBitsToFloat((int) (point >> 32));
        if (left <= x && x <= ((int) (packedSize >> 32)) + left) {
            float y = Float.intBitsToFloat((int) (point & 4294967295L));
            if (top <= y && y <= bottom) {
                return true;
            }
        }
        return false;
    }
}
