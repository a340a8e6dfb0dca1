package unnamed;

public final class SourceSinkPair {
    public final BackendApi source;
    public final s27 sink;

    public SourceSinkPair(BackendApi source, s27 sink) {
        // Both parts must be non-null, or construction fails.
        source.getClass();
        sink.getClass();
        this.source = source;
        this.sink = sink;
    }
}
