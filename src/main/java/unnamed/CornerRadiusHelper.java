/*
 * Static helpers that compare longs, test a Spanned for spans of a class and format a packed
 * corner radius, plus a converter from NumberText to Long.
 */
package unnamed;

import android.text.Spanned;

public final class CornerRadiusHelper implements Converter3 {

    public static final CornerRadiusHelper INSTANCE = new CornerRadiusHelper();

    public static final boolean areLongsEqual(long paramLong1, long paramLong2) {
        return paramLong1 == paramLong2;
    }

    public static final boolean hasSpanOfType(Spanned paramSpanned, Class paramClass) {
        // nextSpanTransition returns the limit, here the length, when no span of the class starts
        // or ends in range, so any other result means such a span exists.
        return paramSpanned.nextSpanTransition(-1, paramSpanned.length(), paramClass) != paramSpanned.length();
    }

    // The value packs the x radius in the high 32 bits and the y radius in the low 32 bits.
    public static String cornerRadiusToString(long paramLong) {
        int x = (int) (paramLong >> 32);
        // The mask 4294967295L keeps only the low 32 bits. Equal floats give the single-value
        // form, e.g. 4.0 and 4.0 print as circular. NaN never equals itself, so it always takes
        // the elliptical form.
        if (Float.intBitsToFloat(x) == Float.intBitsToFloat((int) (4294967295L & paramLong))) {
            StringBuilder builder = new StringBuilder();
            builder.append("CornerRadius.circular(");
            builder.append(FloatFormatter.formatFloat(Float.intBitsToFloat(x)));
            builder.append(")");
            return builder.toString();
        }
        StringBuilder builder = new StringBuilder();
        builder.append("CornerRadius.elliptical(");
        builder.append(FloatFormatter.formatFloat(Float.intBitsToFloat(x)));
        builder.append(", ");
        builder.append(FloatFormatter.formatFloat(Float.intBitsToFloat((int) (paramLong & 4294967295L))));
        builder.append(")");
        return builder.toString();
    }

    @Override
    public Object convert(Object paramObject) {
        // Long.valueOf throws NumberFormatException if the text is not a valid decimal long.
        return Long.valueOf(((NumberText) paramObject).string());
    }
}
