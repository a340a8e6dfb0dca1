/*
 * Shared condition that accepts only the integers 0 and 1, so 2 or -1 is rejected.
 */
package unnamed;

public final class ZeroOrOneFilter implements IntCondition {

    public static final ZeroOrOneFilter INSTANCE = new ZeroOrOneFilter();

    @Override
    public final boolean accepts(int i) {
        return i == 0 || i == 1;
    }
}
