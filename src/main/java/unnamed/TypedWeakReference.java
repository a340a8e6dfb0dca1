package unnamed;

import java.lang.ref.WeakReference;

/**
 * Typed weak reference. The no-argument constructor always throws.
 */
public final class TypedWeakReference<T> extends WeakReference<T> {
    // Not usable without a referent
    public TypedWeakReference() {
        super(null);
        throw null;
    }

    public TypedWeakReference(T t) {
        super(t);
    }
}
