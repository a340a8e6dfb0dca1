/*
 * The static initializer compiles a non-greedy ${...} pattern without keeping it.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PlaceholderRegex {
    public static final int STABLE;

    static {
        STABLE = 0;
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
