/*
 * Holds one static int constant initialized to 0.
 */
package unnamed;

public final class LoaderConstants {

    public static final int zero;

    static {
        zero = 0;
        LoaderConstants.class.getClassLoader();
    }
}
