/*
 * Provider whose get returns a new SharedState on every call, alongside two named marker constants
 * and two static helpers.
 */
package unnamed;

public final class SharedStateProvider implements q59 {
    public static final vbb PENDING_MARKER;
    public static final vbb NONE_MARKER = new vbb("NONE");

    static {
        PENDING_MARKER = new vbb("PENDING");
    }

    public static final dya wrapNullable(Object obj) {
        // A null argument is replaced by af7.a, so the wrapper is never built around null.
        if (obj == null) {
            obj = af7.a;
        }
        return new dya<>(obj);
    }

    public static final float fastCbrt(float f) {
        // An initial estimate is taken from the float's bits, then refined by two Newton steps,
        // each y - (y - f/y²)/3.
        float intBitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 8589934591L) / 3) + 709952852);
        float f2 = intBitsToFloat - ((intBitsToFloat - (f / (intBitsToFloat * intBitsToFloat))) * 0.33333334f);
        return f2 - ((f2 - (f / (f2 * f2))) * 0.33333334f);
    }

    @Override
    public Object get() {
        return new SharedState();
    }
}
