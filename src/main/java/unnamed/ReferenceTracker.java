/*
 * Holds a stack of references backed by an initial 16-slot array, next to a ReferenceQueue of the
 * same element type.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public final class ReferenceTracker<T> {
    public final ReferenceStack<Reference<T>> references = new ReferenceStack<>(new Reference[16]);
    public final ReferenceQueue<T> queue = new ReferenceQueue<>();
}
