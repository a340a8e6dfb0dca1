/*
 * No-argument callback that redraws a LayoutNode's content onto its current canvas using the
 * node's drawLayer, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final LayoutNode owner;
    public ReloadAction(LayoutNode owner2) {
        super(0);
        owner = owner2;
    }

    @Override
    public final Object invoke() {
        LayoutNode layoutNode = owner;
        DrawingCanvas drawingCanvas = layoutNode.canvas;
        // The node's canvas must be set before invoke; without one the call fails before anything
        // is drawn.
        if (drawingCanvas == null) {
            throw null;
        }
        layoutNode.drawContent(drawingCanvas, layoutNode.drawLayer);
        return Unit.INSTANCE;
    }
}
