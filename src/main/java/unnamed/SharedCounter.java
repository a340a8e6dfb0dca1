/*
 * A singleton holding an ArrayCache and a plain mutable int count.
 */
package unnamed;

public final class SharedCounter {
    public static final SharedCounter INSTANCE = new SharedCounter();
    public final ArrayCache cache = new ArrayCache<>();
    public int count;
}
