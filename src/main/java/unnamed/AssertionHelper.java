package unnamed;

public final class AssertionHelper {
    /**
     * Always throws AssertionError with obj as its detail and never returns normally.
     */
    public static void fail(Object obj) {
        throw new AssertionError(obj);
    }
}
