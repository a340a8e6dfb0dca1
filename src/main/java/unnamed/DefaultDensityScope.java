/*
 * Singleton density scope with fixed defaults: left-to-right direction, a SimpleDensity built from
 * 1.0 and 1.0, and a constant maximum width.
 */
package unnamed;

public final class DefaultDensityScope implements DensityProvider2 {
    public static final DefaultDensityScope INSTANCE = new DefaultDensityScope();
    public static final UiDirection layoutDirection;
    public static final SimpleDensity density;

    @Override
    public DensityScale getDensity() {
        return density;
    }

    @Override
    public UiDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public long getMaxWidth() {
        return 9205357640488583168L;
    }

    static {
        // Both values are set once at class load and shared by every caller.
        layoutDirection = UiDirection.Ltr;
        density = new SimpleDensity(1.0F, 1.0F);
    }
}
