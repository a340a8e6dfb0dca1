/*
 * Exposes density, layout direction and a maximum width as a long.
 */
package unnamed;

public interface DensityProvider2 {
    Density getDensity();

    LayoutDirection getLayoutDirection();

    long getMaxWidth();
}
