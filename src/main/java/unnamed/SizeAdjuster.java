package unnamed;

public interface SizeAdjuster {
    /**
     * Adjusts a size against the available space. The layout direction allows direction-dependent
     * results.
     */
    long adjust(long size, long space, LayoutDirection layoutDirection);

    /**
     * Shared specs: -1 values form the match-parent presets and 0 values the zero presets.
     */
    final class Presets {
        public static final SizeSpec MATCH_PARENT = new SizeSpec(-1.0f, -1.0f);
        public static final SizeSpec ZERO = new SizeSpec(0.0f, 0.0f);
        public static final SizeSpec.Dimension MATCH_PARENT_AXIS = new SizeSpec.Dimension(-1.0f);
        public static final SizeSpec.Dimension ZERO_AXIS = new SizeSpec.Dimension(0.0f);
        public static final SizeSpec.Ratio MATCH_PARENT_RATIO = new SizeSpec.Ratio(-1.0f);
        public static final SizeSpec.Ratio ZERO_RATIO = new SizeSpec.Ratio(0.0f);
    }
}
