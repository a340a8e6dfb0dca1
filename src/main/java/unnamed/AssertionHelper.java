package unnamed;

public final class AssertionHelper {
    /**
     * Always throws AssertionError with detail as its detail message and never returns normally.
     */
    public static void fail(Object detail) {
        throw new AssertionError(detail);
    }
}
