/*
 * Binds to a given class and adds nothing beyond ClassBoundBase's constructor.
 */
package unnamed;

public final class ClassBoundCache extends ClassBoundBase {

    public ClassBoundCache(Class clazz) {
        super(clazz);
    }
}
