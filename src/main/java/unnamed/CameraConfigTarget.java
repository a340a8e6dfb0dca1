/*
 * Adds target-name access to a config: the name is read and written through retrieve and store
 * under a String-typed key, and a Class-typed key is declared beside it.
 */
package unnamed;

public interface CameraConfigTarget<T> extends ConfigBase {
    ConfigKey2 NAME_KEY = ConfigOptions.INSTANCE.createKey(String.class, "camerax.core.target.name");
    ConfigKey2 CLASS_KEY = ConfigOptions.INSTANCE.createKey(Class.class, "camerax.core.target.class");

    default String getTargetName() {
        return (String) retrieve(NAME_KEY);
    }

    default String withTargetName(String str) {
        return store(NAME_KEY, str);
    }
}
