/*
 * Holds a constant zero and fetches its own class loader once during class initialization.
 */
package unnamed;

public final class LoaderInit {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        LoaderInit.class.getClassLoader();
    }
}
