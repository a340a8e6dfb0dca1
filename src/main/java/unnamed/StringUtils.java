/*
 * String helpers: concat returns a builder holding both strings so callers can keep appending, and
 * throwUnsupported always throws.
 */
package unnamed;

public final class StringUtils {

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }


    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

}
