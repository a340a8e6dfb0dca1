/*
 * Stateless IntProvider singleton whose value is always 2.
 */
package unnamed;

public final class TwoValueProvider implements IntProvider {
    public static final TwoValueProvider INSTANCE = new TwoValueProvider();

    @Override
    public final int getValue() {
        return 2;
    }
}
