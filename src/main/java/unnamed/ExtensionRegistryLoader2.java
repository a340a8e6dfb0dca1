package unnamed;

/**
 * Holds the {@code ExtensionRegistry} class if it is present.
 */
public final class ExtensionRegistryLoader2 {

  /** The {@code ExtensionRegistry} class, or null when it cannot be found. */
  public static final Class<?> extensionRegistryClass;

  static {
    // Stays null when the protobuf ExtensionRegistry class is absent. Only ClassNotFoundException
    // is caught.
    Class<?> found = null;
    try {
      found = Class.forName("com.google.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException unused) {
      // not on the classpath
    }
    extensionRegistryClass = found;
  }
}
