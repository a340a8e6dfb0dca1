/*
 * Sets MIN_PERCENT to 0 at class load and checks a fixed 50 against the [0, 100] percent range.
 */
package unnamed;

public final class PercentUtils {

    static  {
        float min = 0;
        MIN_PERCENT = (int)min;
        float value = 50;
        if (value < min || value > 100.0f) {
            PreconditionsKt2.fail("The percent should be in the range of [0, 100]");
        }
    }

    public static final int MIN_PERCENT;
}
