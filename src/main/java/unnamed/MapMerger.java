/*
 * Merges source into target and returns the result, which may be a new mutable copy of target, so
 * callers must use the return value. An empty source returns target unchanged, even if it is
 * immutable.
 */
package unnamed;

public final class MapMerger {
    public static final ProtoMap merge(Object obj, Object obj2) {
        ProtoMap target = (ProtoMap) obj;
        ProtoMap source = (ProtoMap) obj2;
        if (!source.isEmpty()) {
            if (!target.mutable) {
                target = target.mutableCopy();
            }

            target.ensureMutable();

            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }

        return target;
    }
}
