/*
 * Looks up the protobuf ExtensionRegistry class once, at class load, and leaves
 * EXTENSION_REGISTRY_CLASS null when the class is not on the classpath.
 */
package unnamed;

public final class ExtensionRegistryLoader3 {
    public static final Class<?> EXTENSION_REGISTRY_CLASS;

    static {
        Class cls;
        try {
            cls = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            cls = null;
        }
        EXTENSION_REGISTRY_CLASS = cls;
    }
}
