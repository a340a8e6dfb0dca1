package unnamed;

public final class FloatFormatter {
    public static final String formatFloat(float f) {
        if (Float.isNaN(f)) {
            return "NaN";
        }
        if (Float.isInfinite(f)) {
            return f < 0.0f ? "-Infinity" : "Infinity";
        }
        // iMax is always 1, so one decimal is kept. For example, 2.46f becomes 24.6, rounds to 25
        // and returns 2.5.
        int iMax = Math.max(1, 0);
        float fPow = (float) Math.pow(10.0d, iMax);
        float f2 = f * fPow;
        int i = (int) f2;
        float f3 = i + (f2 - ((float) i) >= 0.5f ? 1 : 0);
        float f4 = f3 / fPow;
        return iMax > 0 ? String.valueOf(f4) : String.valueOf((int) f4);
    }
}
