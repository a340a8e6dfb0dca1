/*
 * Enum verifier that accepts exactly the values 0 through 4; every other value, negatives
 * included, is out of range.
 */
package unnamed;

public final class KnownValueChecker implements EnumVerifier {
    public static final KnownValueChecker INSTANCE = new KnownValueChecker();

    @Override
    public final boolean isInRange(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
