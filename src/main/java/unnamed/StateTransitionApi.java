/*
 * Contract for loading an item, resetting, and saving an item with a continuation.
 */
package unnamed;

import kotlin.Unit;

public interface StateTransitionApi<T> {
    Object loadItem(Object entry, MigrationRunner list);

    Unit reset();

    Object saveItem(Object headers, SuspendContinuation continuation);
}
