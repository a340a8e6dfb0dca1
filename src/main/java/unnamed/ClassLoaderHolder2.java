/*
 * Holds a constant key of zero and touches its class loader when the class is loaded.
 */
package unnamed;

public final class ClassLoaderHolder2
{
    public static final int DEFAULT_KEY;

    static
    {
        DEFAULT_KEY = 0;
        ClassLoaderHolder2.class.getClassLoader();
    }
}
