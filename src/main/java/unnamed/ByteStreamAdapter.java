/*
 * Answers source lookups by converting each location with LocationConverter, resolving it to an
 * index in the delegate SourceLookup, then mapping that index to a source id or a scope node. Both
 * methods share this convert-then-index path and differ only in the final conversion.
 */
package unnamed;

public final class ByteStreamAdapter extends SourceInfoCollector {
    public final SourceLookup delegate;

    public ByteStreamAdapter(SourceLookup sourceLookup) {
        this.delegate = sourceLookup;
    }

    @Override // unnamed.SourceInfoCollector
    public final int getSourceId(LocationHolder location) {
        LocationHolder convertLocation = LocationConverter.convert(location);
        SourceLookup sourceLookup = this.delegate;
        return sourceLookup.toSourceId(sourceLookup.lookupIndex(convertLocation));
    }

    @Override // unnamed.SourceInfoCollector
    public final ScopeNode getChildSourceInfo(LocationHolder location) {
        LocationHolder convertLocation = LocationConverter.convert(location);
        SourceLookup sourceLookup = this.delegate;
        return sourceLookup.toScopeNode(sourceLookup.lookupIndex(convertLocation));
    }
}
