/*
 * Zero-argument callback that stops the stored stopper, which must be a StoppableRenderer, and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopCallback extends Lambda implements Function0 {
    public final RenderState.Stopper stopper;

    public StopCallback(RenderState.Stopper stopper, StopSource source) {
        // Arity 0 matches Function0.
        super(0);
        this.stopper = stopper;
    }

    @Override
    public final Object invoke() {
        ((StoppableRenderer) this.stopper).stop();
        return Unit.INSTANCE;
    }
}
