/*
 * Immutable holder for a window size class, a layout direction, a density and a font scale, each
 * returned unchanged by the DensityScope getter it overrides.
 */
package unnamed;

// Конфигурация представления
public final class ViewportConfig extends DensityHolder.DensityScope {
    /**
     * Holds the constructor's widthSizeClass argument as given.
     */
    public final int windowSizeClass;
    /**
     * Holds the layoutDirection argument and is the value getLayoutDirection returns.
     */
    public final LayoutDirectionMode insets;
    public final float density;
    public final float fontScale;

    public ViewportConfig(int widthSizeClass, LayoutDirectionMode layoutDirection, float density, float fontScale) {
        super();
        this.windowSizeClass = widthSizeClass;
        this.insets = layoutDirection;
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final LayoutDirectionMode getLayoutDirection() {
        return insets;
    }

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final int getWindowSizeClass() {
        return windowSizeClass;
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }
}
