/*
 * Mixes a float's hash into a seed and then scales the sum: hashCombine(0f, 1, 31) = (0 + 1) * 31
 * = 31.
 */
package unnamed;

public final class HashUtil {
    public static int hashCombine(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }
}
