/*
 * Holds one constant, DEFAULT, set to zero when the class loads.
 */
package unnamed;

public final class Defaults3 {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Defaults3.class.getClassLoader();
    }
}
