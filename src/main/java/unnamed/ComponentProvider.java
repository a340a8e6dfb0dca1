/*
 * Lazily creates and caches one process-wide ImageLoader in a shared AtomicReference that holds
 * nothing, a ComponentFactory, or the loader itself. Callers on any thread go through
 * getComponent, which uses compare-and-set without locks, so racing callers all end up returning
 * the first loader stored.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class ComponentProvider {
    /**
     * Raw type so it can hold null, a ComponentFactory or the published ImageLoader.
     */
    public static final AtomicReference componentRef = new AtomicReference(null);

    public interface ComponentFactory {
        ImageLoader createComponent(Context context);
    }

    // Publishes one loader; a factory held in the reference is replaced by the loader it creates.
    public static final ImageLoader getComponent(Context context) {
        AtomicReference atomicReference = componentRef;
        Object obj = atomicReference.get();
        ImageLoader imageLoader = obj instanceof ImageLoader ? (ImageLoader) obj : null;
        // Fast path: a loader that is already published is returned without looping.
        if (imageLoader == null) {
            ImageLoader created = null;
            while (true) {
                Object obj2 = atomicReference.get();
                ImageLoader imageLoader2;
                if (obj2 instanceof ImageLoader) {
                    imageLoader2 = (ImageLoader) obj2;
                } else {
                    // created survives retries, so a failed compare-and-set does not build a
                    // second loader in the same call.
                    if (created == null) {
                        Context applicationContext = context.getApplicationContext();
                        ComponentFactory componentFactory = obj2 instanceof ComponentFactory ? (ComponentFactory) obj2 : null;
                        // Fallback order: the factory in the reference, then the application
                        // context if it implements ComponentFactory, then the default provider; a
                        // factory that returns null also falls through.
                        if (componentFactory == null || (created = componentFactory.createComponent(applicationContext)) == null) {
                            ComponentFactory componentFactory2 = applicationContext instanceof ComponentFactory ? (ComponentFactory) applicationContext : null;
                            created = componentFactory2 != null ? componentFactory2.createComponent(applicationContext) : DefaultImageLoaderProvider.INSTANCE.create(applicationContext);
                        }
                    }
                    imageLoader2 = created;
                }
                // Retries only while the reference still holds obj2; if another thread changed it,
                // the outer loop rereads it and returns that thread's loader instead of ours.
                do {
                    if (atomicReference.compareAndSet(obj2, imageLoader2)) {
                        imageLoader2.getClass();
                        return imageLoader2;
                    }
                } while (atomicReference.get() == obj2);
            }
        }
        return imageLoader;
    }
}
