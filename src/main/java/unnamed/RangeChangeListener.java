/*
 * Callback for item-range changes (changed with a payload, inserted, moved, removed), given by
 * position and count.
 */
package unnamed;

public interface RangeChangeListener {
    void onRangeChanged(int position, int count, Object payload);
    void onRangeInserted(int position, int count);
    void onRangeMoved(int fromPosition, int toPosition);
    void onRangeRemoved(int position, int count);
}
