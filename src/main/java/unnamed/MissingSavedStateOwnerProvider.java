/*
 * Default for the saved-state owner composition local. Invoking it always throws, so reading the
 * local without a provided value fails at once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MissingSavedStateOwnerProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
    }
}
