/*
 * Function0 that recomputes the node's brush state from the draw scope's current size and layout
 * direction, also passing the scope itself, and stores the result in node.pendingState before
 * returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutMeasureAction implements Function0<Unit> {
    public final PainterModifierNode node;
    public final DelegatingDrawScope scope;

    public LayoutMeasureAction(PainterModifierNode node, DelegatingDrawScope scope) {
        this.node = node;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.node.pendingState = this.node.brush.createState(this.scope.drawScope.getSize(), this.scope.getLayoutDirection(), this.scope);
        return Unit.INSTANCE;
    }
}
