/*
 * Turns a line count into height constraints, using heights measured from one-line and two-line
 * sample paragraphs. Factory.obtain reuses the given mapper or a static cached one when direction,
 * resolved style, density and resolver all match, and otherwise builds and caches a new one.
 * mapOffset measures the samples on first use and keeps the results in the instance.
 */
package unnamed;

public final class TextOffsetMapper {
    /**
     * Holds the most recently created mapper; each new one replaces it.
     */
    public static TextOffsetMapper cachedInstance;
    public final LayoutDirection direction;
    /**
     * NaN until the first mapOffset call; lineStep holds the extra height of one more line, and
     * baseWidth holds the one-line height.
     */
    public float lineStep;
    public float baseWidth;
    public final FontFamilies.FontResolver resolver;
    public final TaskState taskState;
    public final TaskState resolvedTaskState;
    public final FixedDensity density;

    public static final class Factory {

        /** Reuses the given or the cached mapper when all inputs match, otherwise creates and caches a new one. */
        public static TextOffsetMapper obtain(TextOffsetMapper textOffsetMapper, LayoutDirection layoutDirection, TaskState taskState, Density density, FontFamilies.FontResolver resolver) {
            // Direction and resolver are compared by identity, style by equals, and density by its
            // density value only.
            if (textOffsetMapper != null && layoutDirection == textOffsetMapper.direction && TextStyles.resolveDefaults(taskState, layoutDirection).equals(textOffsetMapper.taskState) && density.getDensity() == textOffsetMapper.density.density && resolver == textOffsetMapper.resolver) {
                return textOffsetMapper;
            }
            // The static cache is only checked after the given mapper fails to match.
            TextOffsetMapper cached = TextOffsetMapper.cachedInstance;
            if (cached != null && layoutDirection == cached.direction && TextStyles.resolveDefaults(taskState, layoutDirection).equals(cached.taskState) && density.getDensity() == cached.density.density && resolver == cached.resolver) {
                return cached;
            }
            // The resolved style is what gets stored, so later equals checks compare resolved
            // against resolved.
            TaskState resolvedStyle = TextStyles.resolveDefaults(taskState, layoutDirection);
            FixedDensity fixedDensity = new FixedDensity(density.getDensity(), density.getFontScale());
            TextOffsetMapper created = new TextOffsetMapper(layoutDirection, resolvedStyle, fixedDensity, resolver);
            TextOffsetMapper.cachedInstance = created;
            return created;
        }
    }

    public TextOffsetMapper(LayoutDirection layoutDirection, TaskState taskState, FixedDensity fixedDensity, FontFamilies.FontResolver resolver) {
        this.direction = layoutDirection;
        this.taskState = taskState;
        this.density = fixedDensity;
        this.resolver = resolver;
        // Resolves the already resolved style again for use in measuring.
        this.resolvedTaskState = TextStyles.resolveDefaults(taskState, layoutDirection);
        // NaN marks both heights as not yet measured.
        this.baseWidth = Float.NaN;
        this.lineStep = Float.NaN;
    }

    /**
     * Returns constraints whose height fits the given number of lines, measured once from
     * one- and two-line sample paragraphs and clamped to the maximum height.
     */
    public final long mapOffset(int offset, long constraints) {
        int height;
        float base = this.baseWidth;
        float step = this.lineStep;
        boolean baseMissing = Float.isNaN(base);
        // Both values are measured together, so one NaN forces a full re-measure.
        if (baseMissing || Float.isNaN(step)) {
            String str = LineSamples.ONE_LINE;
            base = ParagraphFactory.create(str, this.resolvedTaskState, ConstraintsBuilder.createDefault(0, 0, 15), this.density, this.resolver, 1).getHeight();
            step = ParagraphFactory.create(LineSamples.TWO_LINES, this.resolvedTaskState, ConstraintsBuilder.createDefault(0, 0, 15), this.density, this.resolver, 2).getHeight() - base;
            this.baseWidth = base;
            this.lineStep = step;
        }
        // A count of 1 keeps the incoming minimum height instead of the measured one.
        if (offset != 1) {
            // Example: base 20, step 18 and 3 lines give 56, then clamped to between 0 and the
            // maximum height, so a maximum of 40 yields 40.
            int rounded = Math.round((offset - 1) * step + base);
            if (rounded < 0) {
                rounded = 0;
            }
            int maxHeight = PackedConstraints.maxHeight(constraints);
            if (rounded > maxHeight) {
                rounded = maxHeight;
            }
            height = rounded;
        } else {
            // Width bounds and maximum height pass through unchanged; only the minimum height
            // changes.
            height = PackedConstraints.minHeight(constraints);
        }
        // Returns the incoming widths and maximum height with the computed minimum height.
        return ConstraintsBuilder.create(PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints), height, PackedConstraints.maxHeight(constraints));
    }
}
