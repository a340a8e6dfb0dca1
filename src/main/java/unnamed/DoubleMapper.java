/*
 * Curve function that maps a double through ColorSpaceCurves' transfer with its fixed
 * TRANSFER_PARAMETERS.
 */
package unnamed;

public final class DoubleMapper implements CurveFunction {
    public DoubleMapper() {
    }

    @Override
    public final double apply(double d) {
        float[] primaries = ColorSpaceCurves.PRIMARIES;
        return ColorSpaceCurves.applyTransfer(ColorSpaceCurves.TRANSFER_PARAMETERS, d);
    }
}
