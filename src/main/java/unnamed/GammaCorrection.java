/*
 * Maps a value through x^(1/exponent) after clamping negatives to 0. With exponent 2.2, an input
 * of 0.5 gives about 0.73, and -0.3 gives 0.
 */
package unnamed;

public final class GammaCorrection implements CurveFunction {
    public final double exponent;

    public GammaCorrection(double d) {
        this.exponent = d;
    }

    @Override
    public final double apply(double d) {
        return Math.pow(d < 0.0d ? 0.0d : d, 1.0d / this.exponent);
    }
}
