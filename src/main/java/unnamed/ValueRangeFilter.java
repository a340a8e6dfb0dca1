/*
 * Stateless filter that accepts only the ints 0, 1 and 2, shared through INSTANCE.
 */
package unnamed;

public final class ValueRangeFilter implements IntFilter {
    public static final ValueRangeFilter INSTANCE = new ValueRangeFilter();

    @Override
    public final boolean isValid(int i) {
        if (i == 0 || i == 1 || i == 2) {
            return true;
        }
        return false;
    }
}
