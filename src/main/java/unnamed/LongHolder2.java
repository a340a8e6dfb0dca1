/*
 * Mutable holder for one long value, which starts at zero.
 */
package unnamed;

public final class LongHolder2 {
    public long value;
}
