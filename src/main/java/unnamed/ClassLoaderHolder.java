/*
 * Holds a constant zero, and its static initializer fetches and discards the class's loader.
 */
package unnamed;

public final class ClassLoaderHolder {

    public static final int zero;

    static {
        zero = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
