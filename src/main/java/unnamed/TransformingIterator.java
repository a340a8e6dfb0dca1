/*
 * Lazy mapping iterator: each next takes one element from the source sequence and passes it
 * through the owning sequence's transformer, so elements are mapped only when read.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterator<T, R> implements Iterator<R>, KMappedMarker {
    public final Iterator<T> iterator;
    public final TransformingSequence<T, R> this$0;

    public TransformingIterator(TransformingSequence<T, R> sequence) {
        this.this$0 = sequence;
        // Each iterator takes its own source iterator here, so several iterations walk the source
        // independently.
        this.iterator = sequence.sequence.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final R next() {
        return this.this$0.transformer.invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal always fails, so the source cannot be changed through this iterator.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
