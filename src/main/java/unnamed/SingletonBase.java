/*
 * Open base class whose nested Default subclass supplies one shared instance.
 */
package unnamed;

public class SingletonBase {

    public static final class Default extends SingletonBase {
        public static final Default INSTANCE = new Default();
    }
}
