/*
 * PersistableClassSource that also exposes a Class object through getType.
 */
package unnamed;

public interface TypeProvider extends PersistableClassSource {
    Class<?> getType();
}
