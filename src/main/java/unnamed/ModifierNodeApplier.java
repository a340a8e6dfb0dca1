/*
 * Two-argument step that merges one RenderState.Change into a RenderState and returns the merged
 * value from combine.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ModifierNodeApplier extends Lambda implements Function2 {
    public final ReactiveStore $composer;

    public ModifierNodeApplier(final ReactiveStore composer) {
        super(2);
        this.$composer = composer;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        RenderState modifier = (RenderState) o;
        RenderState.Change change = (RenderState.Change) o1;
        // The type test must come before combine so such changes never reach it.
        if (change instanceof AbstractConnection) {
            // This element kind ends in a NullPointerException.
            throw null;
        }

        return modifier.combine(change);
    }
}
