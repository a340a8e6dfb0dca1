/*
 * Provider contract exposing a session store, supported types, session creation, a cache and a
 * reader. Nested interfaces filter names and build provider instances.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;

public interface FileSystemProvider extends ShutdownAware {

    interface NameFilter {
        List<String> filterNames(List<String> list) throws ProviderInitException;
    }

    interface SessionFactory {
        ProviderInstance create(Context context, CameraThreadConfig cameraThreadConfig, ProviderSelector providerSelector, long j, ProviderOptions providerOptions, UseCaseConfigResolver useCaseConfigResolver) throws ProviderInitException;
    }

    /**
     * The default shutdown does nothing, so implementers override it only when they hold
     * resources.
     */
    default void shutdown() {
    }

    SessionStore getSessionStore();

    Set<String> getSupportedTypes();

    Session createSession(String str);

    ProviderCache getCache();

    DataReader getReader();
}
