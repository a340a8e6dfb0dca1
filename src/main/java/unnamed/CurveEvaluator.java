/*
 * Maps an input t through CurveTables' default curve; it also has a helper that wraps a long in a
 * prefix and suffix.
 */
package unnamed;

public final class CurveEvaluator implements CurveFunction {
    public static void appendWrapped(long value, String prefix, String suffix, StringBuilder builder) {
        builder.append(prefix);
        // Appends decimal digits: 42 with "(" and ")" gives "(42)".
        builder.append(value);
        builder.append(suffix);
    }

    @Override
    public double transform(double t) {
        float[] coefficients = CurveTables.samples;
        return CurveTables.interpolate(CurveTables.defaultCurve, t);
    }
}
