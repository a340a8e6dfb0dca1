/*
 * Unless any element matches ExcludePredicate, folds the modifier through a ModifierNodeApplier on
 * the store, with the store paused during the fold; the store is cleared before returning either
 * way.
 */
package unnamed;

public final class ComposeModifierHelper {
    public static final RenderState applyModifier(ReactiveStore store, RenderState modifier) {
        store.setCapacity(439770924);
        if (!modifier.any(ExcludePredicate.INSTANCE)) {
            store.pause();
            ModifierNodeApplier applier = new ModifierNodeApplier(store);
            modifier = modifier.foldIn(RenderState.Companion.instance, applier);
            store.start();
        }
        store.clear();
        return modifier;
    }
}
