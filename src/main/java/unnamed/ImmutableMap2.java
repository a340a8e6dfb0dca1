package unnamed;

import java.util.Map;

/**
 * Map that also serves as a LocalValueSource by resolving each key through
 * CompositionLocalUtils.resolveLocal with itself; builder returns a PersistentMap2.Builder.
 */
public interface ImmutableMap2 extends Map, Sized, LocalValueSource, LocalScope {
    @Override
    default Object getValueFor(LocalKey key) {
        return CompositionLocalUtils.resolveLocal(this, key);
    }

    PersistentMap2.Builder builder();
}
