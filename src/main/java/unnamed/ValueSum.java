/*
 * Adds three ints to Writer.sizeOf(value); int addition wraps silently on overflow.
 */
package unnamed;

import com.google.zxing.Writer;

public final class ValueSum {
    public static int sumValues(int value, int first, int second, int third) {
        return Writer.sizeOf(value) + first + second + third;
    }
}
