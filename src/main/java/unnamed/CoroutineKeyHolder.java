/*
 * Shared key for finding a CoroutineKey element in a coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKeyHolder implements CoroutineContext.Key<CoroutineKey> {
    public static final CoroutineKeyHolder KEY = new CoroutineKeyHolder();
}
