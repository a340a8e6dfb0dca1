/*
 * Finds a ChannelMode registry. It first loads and instantiates a fixed class by name, which must
 * be a subclass of this loader, and returns that object's createRegistry result. When that class
 * is missing, it falls back to iterating loaders, logging any that fail. It then returns the
 * single result, null when there are none, or a combination of several. Subclasses supply
 * createRegistry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;
import com.google.zxing.Writer;

public abstract class ExtensionRegistryLoader {
    public static ChannelMode load() {
        ClassLoader classLoader = ExtensionRegistryLoader.class.getClassLoader();
        if (ChannelMode.class.equals(ChannelMode.class)) {
            try {
                // Passing true initializes the class while loading it, so its static setup runs
                // before the constructor is looked up.
                Class<?> classRuleRegistry =
                        Class.forName(
                                "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader",
                                /* initialize= */ true,
                                classLoader);
                // The loaded class needs a public no-arg constructor; the instance is cast to this
                // loader type, and its registry is cast to ChannelMode.
                return ChannelMode.class.cast(
                        ((ExtensionRegistryLoader) classRuleRegistry
                                .getConstructor()
                                .newInstance())
                                .createRegistry());
            } catch (ClassNotFoundException e) {
                // Ignore and fall back to the service loader.
            } catch (ReflectiveOperationException e) {
                // Any other reflective failure, such as a missing constructor or an inaccessible
                // one, becomes an IllegalStateException rather than falling back.
                throw new IllegalStateException(e);
            }
        }

        Iterator<ExtensionRegistryLoader> iterator;
        try {
            // The fallback loaders come from this array. It is empty here, so this path yields no
            // registries and load returns null. An error while building the iterator is rethrown
            // as ServiceConfigurationError.
            iterator = Arrays.asList(new ExtensionRegistryLoader[0]).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
        List<ChannelMode> loadedExtensions = new ArrayList<>();
        while (iterator.hasNext()) {
            try {
                // A loader that fails with ServiceConfigurationError is logged at SEVERE and
                // skipped, and the remaining loaders still contribute.
                loadedExtensions.add(ChannelMode.class.cast(iterator.next().createRegistry()));
            } catch (ServiceConfigurationError e) {
                Logger.getLogger(Writer.class.getName())
                        .logp(
                                Level.SEVERE,
                                "com.google.protobuf.GeneratedExtensionRegistryLoader",
                                "load",
                                "Unable to load " + ChannelMode.class.getSimpleName(),
                                e);
            }
        }
        if (loadedExtensions.size() == 1) {
            return loadedExtensions.get(0);
        } else if (loadedExtensions.size() == 0) {
            return null;
        } else {
            try {
                // Several registries are merged through a static combine(Collection) method on
                // ChannelMode, which is found and called reflectively.
                return ChannelMode.class.cast(
                        ChannelMode.class
                                .getMethod("combine", new Class[]{Collection.class})
                                .invoke(null, loadedExtensions));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public abstract ChannelMode createRegistry();
}
