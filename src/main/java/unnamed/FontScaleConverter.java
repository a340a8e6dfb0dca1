/*
 * Maps font sizes between sp and dp through two equal-length lookup tables, interpolating linearly
 * between their points. The same interpolation serves both directions by swapping which table is
 * searched, so each table must be sorted in ascending order for the binary search to be valid.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements ScaleConverter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Arrays of different lengths or empty arrays are rejected, because the interpolation
        // indexes both arrays at the same positions and reads their last element.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Preconditions5.fail("Array lengths must match and be nonzero");
            throw null;
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertSpToDp(float f) {
        return Interpolator2.interpolate(f, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final float convertDpToSp(float f) {
        return Interpolator2.interpolate(f, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof FontScaleConverter)) {
            FontScaleConverter fontScaleConverter = (FontScaleConverter) obj;
            // Equality and hashCode compare the array contents, not the array references.
            if (Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(this.fromSpValues) * 31) + Arrays.hashCode(this.toDpValues);
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.fromSpValues);
        arrays.getClass();
        String arrays2 = Arrays.toString(this.toDpValues);
        arrays2.getClass();
        return "FontScaleConverter{fromSpValues=" + arrays + ", toDpValues=" + arrays2 + "}";
    }

    public static final class Interpolator2 {
        // Piecewise-linear lookup between the two tables; past the last point the last ratio is applied.
        public static final float interpolate(float f, float[] fromValues, float[] toValues) {
            float f2;
            float f3;
            float f4;
            float f5;
            // The table is searched with the magnitude, and the sign is put back at the end, so
            // negative sizes mirror positive ones.
            float abs = Math.abs(f);
            float signum = Math.signum(f);
            int binarySearch = Arrays.binarySearch(fromValues, abs);
            if (binarySearch >= 0) {
                return signum * toValues[binarySearch];
            }
            // For a miss, binarySearch returns -(insertionPoint)-1, so i2 is the insertion point
            // and i3 is the index of the table point just below the input.
            int i = binarySearch + 1;
            int i2 = -i;
            int i3 = i2 - 1;
            // Past the last point the input is scaled by the last point's ratio; with tables
            // {10,20} to {10,30}, an input of 25 gives (30/20)*25 = 37.5.
            if (i3 >= fromValues.length - 1) {
                float f6 = fromValues[fromValues.length - 1];
                float f7 = toValues[fromValues.length - 1];
                if (f6 == 0.0f) {
                    return 0.0f;
                }
                return (f7 / f6) * f;
            }
            // Below the first point the segment runs from (0,0) to the first point; with the
            // tables above, an input of 5 gives 5.
            if (i3 == -1) {
                f3 = fromValues[0];
                f2 = toValues[0];
                f4 = 0.0f;
                f5 = 0.0f;
            } else {
                float f8 = fromValues[i3];
                float f9 = fromValues[i2];
                float f10 = toValues[i3];
                f2 = toValues[i2];
                f3 = f9;
                f4 = f8;
                f5 = f10;
            }
            // With the tables above, an input of 15 gives a fraction of (15-10)/(20-10) = 0.5 and
            // a result of 10 + 0.5*(30-10) = 20; the fraction is clamped to 0..1, and equal
            // endpoints give 0.
            return (((f2 - f5) * Math.max(0.0f, Math.min(1.0f, f4 == f3 ? 0.0f : (abs - f4) / (f3 - f4)))) + f5) * signum;
        }
    }
}
