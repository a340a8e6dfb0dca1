package unnamed;

public final class FloatFormatter {
    public static final String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        // decimals is always 1, so one decimal is kept. For example, 2.46f becomes 24.6, rounds to 25
        // and returns 2.5.
        int decimals = Math.max(1, 0);
        float scale = (float) Math.pow(10.0d, decimals);
        float scaled = value * scale;
        int whole = (int) scaled;
        float rounded = whole + (scaled - ((float) whole) >= 0.5f ? 1 : 0);
        float result = rounded / scale;
        return decimals > 0 ? String.valueOf(result) : String.valueOf((int) result);
    }
}
