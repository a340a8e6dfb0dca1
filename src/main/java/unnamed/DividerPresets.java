/*
 * Builds, at class load, fill layouts for the horizontal, vertical and both directions, plus six
 * wrap-content layouts. It also offers two padding helpers. horizontalPadding returns a new
 * LayerPropsElement on its own, while withPadding chains one onto an existing RenderState.
 */
package unnamed;

public final class DividerPresets {
    // The presets are built eagerly when the class loads; the instances are not kept.
    static {
        FillDirection horizontal;
        // Each direction is kept in a local while it is passed in, so the wrap-content layouts
        // below reuse the same FillDirection values.
        new FillLayout(horizontal = FillDirection.Horizontal);
        FillDirection vertical;
        new FillLayout(vertical = FillDirection.Vertical);
        FillDirection both;
        new FillLayout(both = FillDirection.Both);
        ContentAlignment.Horizontal centerHorizontally;
        // Each wrap-content layout pairs a direction with an aligner and the same alignment that
        // aligner holds: horizontal with centerHorizontally and start, vertical with
        // centerVertically and top, both with center and topStart.
        new WrapContentLayout(horizontal, new HorizontalAligner(centerHorizontally = AlignmentPresets.Companion.centerHorizontally), centerHorizontally);
        ContentAlignment.Horizontal start;
        new WrapContentLayout(horizontal, new HorizontalAligner(start = AlignmentPresets.Companion.start), start);
        ContentAlignment.Vertical centerVertically;
        new WrapContentLayout(vertical, new VerticalAligner(centerVertically = AlignmentPresets.Companion.centerVertically), centerVertically);
        ContentAlignment.Vertical top;
        new WrapContentLayout(vertical, new VerticalAligner(top = AlignmentPresets.Companion.top), top);
        ContentAlignment center;
        new WrapContentLayout(both, new BoxAligner(center = AlignmentPresets.Companion.center), center);
        ContentAlignment topStart;
        new WrapContentLayout(both, new BoxAligner(topStart = AlignmentPresets.Companion.topStart), topStart);
    }

    public static final RenderState horizontalPadding(final float $this$horizontalPadding) {
        // Puts the value in the first and third slots and NaN in the second and fourth; 8f gives
        // (8, NaN, 8, NaN).
        return new LayerPropsElement(
                (float) $this$horizontalPadding,
                Float.NaN,
                (float) $this$horizontalPadding,
                Float.NaN, LayerDefaults.DEFAULT);
    }

    public static final RenderState withPadding(final RenderState $this$withPadding, final float padX) {
        LayerDefaultInfo defaults = LayerDefaults.DEFAULT;
        // Appends, through then, an element with padX in all four slots, so 4f adds (4, 4, 4, 4)
        // after whatever the receiver already holds.
        return $this$withPadding.then(new LayerPropsElement(
                (float) padX,
                (float) padX,
                (float) padX,
                (float) padX, defaults));
    }
}
