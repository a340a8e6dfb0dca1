/*
 * A Kotlin Sequence that also offers chunked, which returns another sequence for a given size.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface ChunkedSequence<T> extends Sequence<T> {
    Sequence<T> chunked(int size);
}
