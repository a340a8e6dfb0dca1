/*
 * Evaluates a two-piece curve from the seven params: a power law at or above params.e, and a
 * straight line below it.
 */
package unnamed;

public final class PiecewiseCurve implements CurveFunction {
    public final CurveParams params;

    public PiecewiseCurve(CurveParams params) {
        this.params = params;
    }

    @Override
    public final double transform(double velocityAU) {
        double a = this.params.a;
        double velocityBU = this.params.b;
        double constantOffset = this.params.c;
        double linearSlope = this.params.d;
        double minimumVelocity = this.params.e;
        double maximumAllowed = this.params.f;
        double linearOffset = this.params.g;

        // At or above e the result is (b·x + c)^a + f, and below it d·x + g; for example, a=2,
        // b=1, c=0, f=0 and x=3 give 9. A negative base with a fractional a gives NaN from
        // Math.pow.
        if (velocityAU >= minimumVelocity) {
            return Math.pow(velocityBU * velocityAU + constantOffset, a) + maximumAllowed;
        }
        else {
            return linearSlope * velocityAU + linearOffset;
        }
    }
}
