/*
 * Two integer helpers, each with its rounding mode fixed in a local variable. divideCeiling
 * returns p divided by q rounded toward positive infinity, and log2Exact returns the base-2
 * logarithm of a positive power of two. Each keeps a full switch over RoundingMode, but only the
 * CEILING branch or the UNNECESSARY branch is taken.
 */
package unnamed;

import java.math.RoundingMode;

public final class IntMathUtils {
    public static int divideCeiling(int p, int q) {
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java division truncates toward zero. With a nonzero remainder, div is therefore already
        // the ceiling for a negative quotient but one too small for a positive one.
        // Integer.MIN_VALUE divided by -1 overflows to Integer.MIN_VALUE with rem 0 and is
        // returned unchanged.
        int div = p / q;
        int rem = p - (q * div);
        if (rem != 0) {
            // 1 if p and q have the same sign, else -1
            int signum = (p ^ q) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    if (rem != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    return div;
                case DOWN:
                    return div;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return div;
                case UP:
                    break;
                case CEILING:
                    // Examples: 7 and 2 give div 3, rem 1 and signum 1, so 4 is returned; -7 and 2
                    // give div -3 and signum -1, so -3 is returned.
                    if (signum > 0) {
                        break;
                    }
                    return div;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int absRem = Math.abs(rem);
                    int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                    if (cmpRemToHalfDivisor == 0) {
                        return div;
                    }
                    if (cmpRemToHalfDivisor > 0) {
                        break;
                    }
                    return div;
                }
                default:
                    throw new AssertionError();
            }
            return div + signum;
        }
        return div;
    }

    public static int log2Exact(int x) {
        RoundingMode mode = RoundingMode.UNNECESSARY;
        if (x > 0) {
            switch (mode) {
                case UNNECESSARY:
                    // Clearing the lowest set bit with x & (x - 1) leaves zero only for powers of
                    // two: 8 & 7 is 0, but 12 & 11 is 8, which throws.
                    if (!(x > 0 && (x & (x - 1)) == 0)) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    break;
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    return 32 - Integer.numberOfLeadingZeros(x - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    // Since sqrt(2) is irrational, log2(x) - logFloor cannot be exactly 0.5
                    int leadingZeros = Integer.numberOfLeadingZeros(x);
                    return 31 - leadingZeros + (((-1257966797 >>> leadingZeros) - x) >>> 31);
                }
                default:
                    throw new AssertionError();
            }
            // For a power of two this is the index of its single set bit: 8 has 28 leading zeros,
            // giving 3.
            return 31 - Integer.numberOfLeadingZeros(x);
        } else { // NOTE: x == 0 also fails this test!
            // Negative input takes the same path, with x included in the message; 0 is returned
            // only if Failures.illegalArgument comes back without throwing.
            Failures.illegalArgument(MessageFormatter.surround(x, "x (", ") must be > 0"));
            return 0;
        }
    }
}
