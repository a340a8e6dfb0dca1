/*
 * Density and measure scope that forwards unit conversions, density, font scale and layout
 * direction to a LookaheadLayoutNode delegate. toDp and toPx work out their results here from the
 * delegate's density instead of forwarding the call. createWithOptions checks that both sizes fit
 * in 24 bits and then builds a DensityScopeResult bound to this scope. create passes its work to
 * the delegate's createWithOptions with no rulers.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DensityScope implements MeasureDensity, SizedBitmapFactory {
    public final LookaheadLayoutNode delegate;
    public boolean attached;
    public LayoutScopeState layoutScope;
    public DensityScope(LookaheadLayoutNode delegate2, LayoutScopeState scope) {
        delegate = delegate2;
        layoutScope = scope;
    }

    @Override
    public final long dpToSp(float y2) {
        return delegate.dpToSp(y2);
    }

    @Override
    public final long dpSizeToSize(long j2) {
        return delegate.dpSizeToSize(j2);
    }

    @Override
    public final int roundToPx(float v) {
        return delegate.roundToPx(v);
    }

    @Override
    public final LayoutResult create(int width, int height, Map<AlignmentKey, Integer> map, Function1<? super PlaceableItem.PlacementScope, Unit> layoutResult) {
        // This goes to the delegate's createWithOptions, not this class's, so the 24-bit range
        // check further down does not run on this path.
        return delegate.createWithOptions(width, height, map, null, layoutResult);
    }

    @Override
    public final long sizeToDpSize(long x2) {
        return delegate.sizeToDpSize(x2);
    }

    @Override
    public final float spToPx(long x2) {
        return delegate.spToPx(x2);
    }

    @Override
    public final float spToDp(long x2) {
        return delegate.spToDp(x2);
    }

    @Override
    public final long pxToSp(float x2) {
        return delegate.pxToSp(x2);
    }

    @Override
    public final float toDp(float x2) {
        // Divides pixels by density: with density 2.5, 10 px gives 4 dp.
        return x2 / delegate.getDensity();
    }

    @Override
    public final float getDensity() {
        return delegate.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return delegate.layoutNode.layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return delegate.getFontScale();
    }

    @Override
    public final float toPx(float x2) {
        // Multiplies dp by density: with density 2.5, 4 dp gives 10 px.
        return delegate.getDensity() * x2;
    }

    @Override
    public final LayoutResult createWithOptions(int width, int height, Map alignmentLines, RulerBuilder rulers, Function1 function) {
        // The mask 0xFF000000 catches any bit above the low 24, including the sign bit, so
        // negative sizes are flagged as well; for example 16777216 (0x1000000) fails and 16777215
        // passes.
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            PreconditionsKt.throwIllegalState("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new DensityScopeResult(width, height, alignmentLines, rulers, function, this);
    }
}
