/*
 * Pairs a source sequence with a predicate and creates a new FilteredIterator on each iterator
 * call. Filtering therefore happens lazily, during iteration.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class FilteredSequence<T> implements Sequence<T> {
    public final SourceSequence source;
    public final NullCheckPredicate predicate;

    public FilteredSequence(SourceSequence sequence, NullCheckPredicate predicate) {
        this.source = sequence;
        this.predicate = predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new FilteredIterator(this);
    }
}
