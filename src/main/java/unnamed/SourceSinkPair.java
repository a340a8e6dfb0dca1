/*
 * Immutable holder pairing a BackendApi with a Moshi instance; a null argument throws
 * NullPointerException during construction.
 */
package unnamed;

import com.squareup.moshi.Moshi;

public final class SourceSinkPair {
    public final BackendApi source;
    public final Moshi sink;

    public SourceSinkPair(BackendApi source, Moshi sink) {
        source.getClass();
        sink.getClass();
        this.source = source;
        this.sink = sink;
    }
}
