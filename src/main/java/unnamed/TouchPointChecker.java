package unnamed;

import android.view.MotionEvent;

public final class TouchPointChecker {
    public static final TouchPointChecker INSTANCE = new TouchPointChecker();

    /** Returns whether both raw coordinates of the pointer are finite. */
    public final boolean isValid(MotionEvent motionEvent, int i) {
        // With the sign bit cleared, finite floats sort below infinity's bits; infinities and NaN
        // do not.
        return (Float.floatToRawIntBits(motionEvent.getRawX(i)) & Integer.MAX_VALUE) < 2139095040 && (Float.floatToRawIntBits(motionEvent.getRawY(i)) & Integer.MAX_VALUE) < 2139095040;
    }
}
