/*
 * Hides a NodeState by calling NodeState.setVisible with false and 7 only when it is visible, so
 * already hidden states are left untouched; returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewStateHideFunction extends Lambda implements Function1 {
    public static final ViewStateHideFunction INSTANCE = new ViewStateHideFunction(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NodeState nodeState = (NodeState) obj;
        if (nodeState.isVisible()) {
            NodeState.setVisible(nodeState, false, 7);
        }
        return Unit.INSTANCE;
    }

    /**
     * The 1 passed to Lambda is the function's arity.
     */
    public ViewStateHideFunction(int i) {
        super(i);
    }
}
