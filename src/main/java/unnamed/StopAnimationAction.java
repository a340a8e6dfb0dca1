/*
 * Stateless function that sets a NodeState to not running when it is running, and returns Unit.
 * STOP_INSTANCE is a ready arity-1 instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StopAnimationAction extends Lambda implements Function1 {
    public static final StopAnimationAction STOP_INSTANCE = new StopAnimationAction(1);

    public StopAnimationAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        NodeState nodeState = (NodeState) obj;
        // The check skips setRunning when the node is already stopped.
        if (nodeState.isRunning()) {
            nodeState.setRunning(false);
        }
        return Unit.INSTANCE;
    }
}
