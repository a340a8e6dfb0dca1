/*
 * Wraps a measure result so that it reports the lookahead delegate's width and height. Alignment
 * lines, child placement and rulers still come from the wrapped result.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeOverrideMeasureResult implements MeasuredLayout {
    public final MeasuredLayout measureResult;
    public final int width;
    public final int height;

    public SizeOverrideMeasureResult(MeasuredLayout measureResult, LookaheadLayoutNode z) {
        this.measureResult = measureResult;
        // The node's lookaheadDelegate must be non-null. Its size is copied once here, so later
        // changes to it are not reflected.
        EntityEditor p0 = z.lookaheadDelegate;
        this.width = p0.width;
        EntityEditor p0_0 = z.lookaheadDelegate;
        this.height = p0_0.height;
    }

    @Override
    public final Map<AlignmentKey, Integer> getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    @Override
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }

    @Override
    public final Function1<RulerPlacement, Unit> getRulers() {
        return this.measureResult.getRulers();
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
