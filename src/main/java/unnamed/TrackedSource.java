package unnamed;

/**
 * A marker interface that adds nothing beyond SourceMarker.
 */
public interface TrackedSource extends SourceMarker {}
