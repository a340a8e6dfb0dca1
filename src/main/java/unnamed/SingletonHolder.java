/*
 * Holds a single eagerly created instance of a class that has no state or behavior.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
