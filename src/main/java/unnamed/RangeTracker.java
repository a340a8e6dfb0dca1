/*
 * Contract for tracking long-keyed ranges with associated ColorTokens: add, update, remove,
 * membership test and clear.
 */
package unnamed;

public interface RangeTracker {
	
    boolean add(long range, ColorTokens color);
    boolean contains(long range);
    void clear();
	
    boolean remove(long range);
    boolean update(long range, ColorTokens color);
}
